/*
 * A PopupWindow that shows the refund instructions layout at 70% of the display width and dims the
 * owning activity while open. The constructor inflates and binds the layout. showAtLocation lowers
 * the activity window's alpha to 0.7 and dismiss restores it to 1, so the two calls must be paired
 * for the screen to return to full brightness.
 */
package com.ixvera.harness.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.harness.R;

public class InstructionsPop extends PopupWindow {
    private Activity mContext;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * The activity is kept because the inflater, the display width and the window alpha all come
     * from it.
     */
    public InstructionsPop(Activity context) {
        mContext = context;
        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_instructions_refund, null);
        // Binding must come before the listener setup below, because ivClose is only filled in by
        // this call.
        ButterKnife.bind(this, view);//绑定
        setContentView(view);
        // The product is truncated to int: a display 1080 pixels wide gives 756.
        setWidth((int) (mContext.getWindowManager().getDefaultDisplay().getWidth() * 0.7));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击外部可隐藏弹窗
        setOutsideTouchable(true);
        // A transparent drawable gives the window a background without covering the layout's own
        // drawing.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击关闭弹窗
        ivClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.7f;
        mContext.getWindow().setAttributes(params);

    }

    @Override
    public void dismiss() {
        // The base dismiss runs first and then alpha returns to 1. The alpha is reset even when
        // the popup was not showing.
        super.dismiss();
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 1f;
        mContext.getWindow().setAttributes(params);
    }
}
