/*
 * Popup window that lets the user choose one of three map apps. Each option asks MapUtils whether
 * that app's package is installed, then either calls the matching method of the registered
 * listener and closes, or shows a toast. setOnClickListener must be called before any option is
 * tapped, because the handlers call the listener without a null check. Showing through
 * showAtLocation dims the host activity's window, and dismiss restores it.
 */
package com.hyphenate.easeui.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ToastUtils;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.MapUtils;

public class MapPopup extends PopupWindow {
    /**
     * Host activity: it supplies the inflater and toasts, and owns the window whose alpha is
     * dimmed and restored.
     */
    private Activity mContext;
    private onClickListener mOnClickListener;

    public MapPopup(Activity context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_map, null);
        setContentView(view);
        ButterKnife.bind(this, view);


        LinearLayout ll_gaode = getContentView().findViewById(R.id.ll_gaode);
        ll_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the package is missing, the tap only shows a toast, and the popup stays
                // open for another choice.
                if (MapUtils.isInstallPackage( "com.autonavi.minimap")) {
                    mOnClickListener.openGaode();
                    dismiss();
                }else{
                    ToastUtils.show(mContext,"您未安装高德地图");
                }
            }
        });

        LinearLayout ll_baidu = getContentView().findViewById(R.id.ll_baidu);
        ll_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtils.isInstallPackage("com.baidu.BaiduMap")) {
                    mOnClickListener.openBaidu();
                    dismiss();
                }  else{
                    ToastUtils.show(mContext,"您未安装百度地图");
                }

            }
        });

        LinearLayout ll_tenxun = getContentView().findViewById(R.id.ll_tenxun);
        ll_tenxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtils.isInstallPackage("com.tencent.map")) {
                    mOnClickListener.openTenxun();
                    dismiss();
                } else{
                    ToastUtils.show(mContext,"您未安装腾讯地图");
                }
            }
        });

        TextView tv_cancel = getContentView().findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes through the overridden dismiss, so the window brightness is
                // restored as well.
                dismiss();
            }
        });

        //设置弹出窗体的动画效果
        this.setAnimationStyle(R.style.popwindow_anim_style);
        this.setFocusable(true);//点击外部消失
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);      //设置弹出窗体的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);      //设置弹出窗体的高
        // A transparent background drawable is set below, so only the inflated layout's own
        // drawing is visible.
        this.setOutsideTouchable(false);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnClickListener(onClickListener listener) {
        mOnClickListener = listener;
    }

    public interface onClickListener {
        void openGaode();

        void openBaidu();

        void openTenxun();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //背景变暗
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        // Alpha 0.7 applies to the whole activity window, dimming it behind the popup; only this
        // show method is overridden, so other ways of showing do not dim.
        lp.alpha = 0.7f;
        mContext.getWindow().setAttributes(lp);
    }
    @Override
    public void dismiss() {
        super.dismiss();
        //退出后背景变亮
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        // Alpha 1 restores full opacity; option taps and cancel both close through this override,
        // so the brightness change is undone on those paths.
        lp.alpha = 1f;
        mContext.getWindow().setAttributes(lp);
    }

}
