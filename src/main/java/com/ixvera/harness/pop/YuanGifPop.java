package com.ixvera.harness.pop;

import android.app.Activity;

import com.ixvera.harness.R;

/**
 * Full-screen waiting animation shown while a match is being looked for. The host dismisses it
 * when its request returns.
 */
public class YuanGifPop extends BasePopup {

    public YuanGifPop(Activity context) {
        super(context, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_yuan_gif;
    }
}
