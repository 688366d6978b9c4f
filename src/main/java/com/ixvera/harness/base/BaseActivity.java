/*
 * Base screen that subclasses extend. onCreate registers the activity with AppManager, applies the
 * status bar style, inflates the subclass layout, binds views with ButterKnife, registers on the
 * event bus if the subclass asks, then calls initData. It also registers a receiver for the
 * "MsgInfo" action, which shows each message in a popup at the top of the window. For a user
 * logged in at creation, it adds an IM listener that, on forced offline, clears the stored user
 * info and offers a way back to login. onDestroy undoes each of these registrations: it asks
 * isRegisteredEventBus again and checks the IM listener for null.
 */
package com.ixvera.harness.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.AppManager;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.pop.TopTipPopup;
import com.ixvera.harness.ui.login.OneKeyLoginActivity;
import com.ixvera.harness.utils.LoginCheckUtils;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Title: Activity抽象类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate before setStatusBar runs, because the status bar helpers and the
     * popup read it; it is null until then.
     */
    protected Activity mContext;
    Unbinder unbinder;

    /**
     * Created and registered in every onCreate, so onDestroy can unregister it without a check.
     */
    private MsgBroadcastReceiver mMsgBroadcastReceiver;
    /**
     * Stays null when no user was logged in at creation; onDestroy relies on that to skip removal.
     */
    private IMEventListener mIMEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        mContext = this;

        // Runs before setContentView but after mContext is assigned; moving it above that
        // assignment would pass null to StatusBarUtils.
        setStatusBar();
        setContentView(getLayoutId());
        // Binding must follow setContentView so the annotated views exist to be found.
        unbinder = ButterKnife.bind(this, BaseActivity.this);

        // onDestroy asks the same hook again, so an override must return the same value for the
        // whole lifetime, or registration and unregistration fall out of step.
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
        // initData runs after binding and event bus registration, so a subclass can use bound
        // views there; the message receiver is only registered afterwards.
        initData();

        mMsgBroadcastReceiver = new MsgBroadcastReceiver();
        registerReceiver(mMsgBroadcastReceiver, new IntentFilter("MsgInfo"));

        // The force-offline listener is only added when a user is logged in; guests never see the
        // conflict dialog. It is removed in onDestroy.
        if (LoginCheckUtils.checkUserIsLogin(this)) {
            // 账号在别处登录时被踢下线
            TUIKit.addIMEventListener(mIMEventListener = new IMEventListener() {
                @Override
                public void onDisconnected(int code, String desc) {
                    super.onDisconnected(code, desc);
                }

                @Override
                public void onForceOffline() {
                    super.onForceOffline();
                    // onDisconnected only forwards to super, so only the forced offline case
                    // reaches onConnectionConflict.
                    onConnectionConflict();
                }

            });
        }

    }

    /**
     * The popup of the latest broadcast; each broadcast closes it and builds one with its own text.
     */
    private TopTipPopup topTipPopup;

    /**
     * An inner class, not a static one, so it can reach the enclosing activity's popup field,
     * mContext and window.
     */
    public class MsgBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Dismissing the previous popup first keeps broadcasts that arrive quickly from
            // stacking popups on screen.
            if (topTipPopup != null) {
                topTipPopup.dismiss();
            }
            // Concatenating with an empty string turns a missing msg extra into the text "null"
            // instead of passing null to the popup.
            topTipPopup = new TopTipPopup(mContext, "" + intent.getStringExtra("msg"));
            // Below KitKat the popup is still created and stored but never shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                topTipPopup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
            }
        }
    }

    /**
     * User info is cleared before the dialog appears, so the login state is gone even if the user
     * never taps OK. The cast holds because mContext is this activity.
     */
    private void onConnectionConflict() {
        LoginCheckUtils.clearUserInfo(mContext);

        MessageDialog.show((AppCompatActivity) mContext, "提示", "您的账号已在别处登录，请重新登录！",
                "确定", "取消")
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    // Starts the login screen without finishing this activity.
                    startActivity(new Intent(mContext, OneKeyLoginActivity.class));//重新登录
                    return false;
                })
                .show();
    }

    /**
     * 清除焦点并关闭键盘
     */
    protected void clearFocus() {
        View currentFouce = getWindow().getDecorView().getRootView().findFocus();
        // Only an EditText that holds focus has its keyboard closed; any other focused view is
        // left as it is.
        if (currentFouce != null && currentFouce instanceof EditText) {
            EditText edit = (EditText) currentFouce;
            ScreenUtils.closeKeybord(edit, mContext);
        }
    }

    private void showMsg(String msg) {
        toast(msg);
    }

    /**
     * 初始化标题
     */
    protected void initTitle(String title) {
        ((TextView) findViewById(R.id.center_title)).setText(title);
        // Requires the layout to contain center_title and rl_back; without them findViewById
        // returns null and this method throws.
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the activity from ActivityManagerUtils before finishing; onDestroy
                // separately calls AppManager.finishActivity.
                ActivityManagerUtils.remove(BaseActivity.this);
                finish();
            }
        });
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * Called from onCreate before the layout is set, so overrides must not touch views.
     */
    protected void setStatusBar() {
        //状态栏颜色
        StatusBarUtils.setStatusBarColor(mContext, getStatusBarColor());
        //状态栏字体颜色
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, needStatusBarDarkText());
    }

    /**
     * Passed unchanged to setAndroidNativeLightStatusBar; subclasses override it to return true.
     */
    protected boolean needStatusBarDarkText() {
        return false;
    }

    /**
     * Returns a color resource id, not a color value.
     */
    protected int getStatusBarColor() {
        return R.color.theme;
    }


    /**
     * 以下为公共的方法
     */

    /**
     * 带进度条
     */
    public void showProgress() {

    }

    /**
     * 关闭进度条
     */
    public void closeProgress() {

    }

    /**
     * 显示提示
     *
     * @param message 信息
     */
    public void toast(String message) {
        ToastUtils.show(this, message);
    }

    public void toast(int msgResId) {
        ToastUtils.show(this, msgResId);
    }

    /**
     * 是否注册事件分发
     *
     * @return true绑定EventBus事件分发，默认不绑定，子类需要绑定的话复写此方法返回true.
     */
    protected boolean isRegisteredEventBus() {
        // With the default false, the activity never registers on the event bus, so neither
        // subscriber method is called.
        return false;
    }

    /**
     * 接收到分发到事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MessageEvent event) {
    }

    /**
     * Because it is sticky, it also receives, at registration, the latest sticky MessageEvent
     * already posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(MessageEvent event) {
    }

    protected boolean needFitsSystemWindows() {
        return true;
    }

    /**
     * finishActivity pairs with addActivity in onCreate; the receiver, the event bus and the
     * force-offline listener are released here to match their registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().finishActivity(this);
        // No check is needed, because every onCreate registers this receiver.
        unregisterReceiver(mMsgBroadcastReceiver);
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (mIMEventListener != null) {
            TUIKit.removeIMEventListener(mIMEventListener);
        }
    }
}
