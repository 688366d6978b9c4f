/*
 * Looks up the image view MyCodeActivity needs under a root view and assigns it to imgUserCode;
 * unbind clears both the field and the target, so calling it twice throws.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class MyCodeActivity_ViewBinding implements Unbinder {
    private MyCodeActivity target;

    @UiThread
    public MyCodeActivity_ViewBinding(MyCodeActivity target) {
        // Defaults the search root to the window's decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCodeActivity_ViewBinding(MyCodeActivity target, View source) {
        this.target = target;

        target.imgUserCode = Utils.findRequiredViewAsType(source, R.id.img_user_code, "field 'imgUserCode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCodeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgUserCode = null;
    }
}
