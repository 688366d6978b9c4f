/*
 * Shows the splash screen, then picks the next screen from the stored login and certification
 * state and closes itself. initData either loads a splash image from splashUrl or, when that
 * string is empty, posts toMainPager to run after 2000 ms. Routing reads shared values from
 * MyApplication.mPreferenceProvider. A second routing method differs only in asking a server,
 * through loginType, which login screen to open. Every navigation path starts one activity and
 * then calls finish, so back navigation skips the splash.
 */
package com.ixvera.harness;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.pop.WornPopup;
import com.ixvera.harness.ui.login.LoginActivity;
import com.ixvera.harness.ui.login.LoginIdentifyActivity;
import com.ixvera.harness.ui.login.OneKeyLoginActivity;
import com.ixvera.harness.utils.LoginCheckUtils;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    private WornPopup mWornPopup;

    private ImageView mIvSplash;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        mIvSplash = findViewById(R.id.iv_splash);
        String splashUrl = "";
        if (!StringUtils.isEmpty(splashUrl)) {
            // The image is decoded at the screen's width and height, and a null bitmap leaves the
            // view unchanged.
            Bitmap bitmap = ImageUtils.getImageThumbnail(splashUrl, ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenHeight(mContext));
            if (bitmap != null && mIvSplash != null) {
                mIvSplash.setImageBitmap(bitmap);
            }
        } else {
            // new Handler() uses the calling thread's looper, so toMainPager runs on that thread
            // after 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toMainPager();
                }
            }, 2000);
        }
    }



    private void toMainPager() {
        Intent intent;
        // Logged-in users are routed by certification. getCertify() of 0 goes to one-key login,
        // getIsCertify() of 0 (pending review) goes to the identification screen, -1 (rejected)
        // goes back to one-key login, and any other value goes to the main screen. Users who are
        // not logged in also land on the main screen.
        if (LoginCheckUtils.checkUserIsLogin(mContext)) {
            if (MyApplication.mPreferenceProvider.getCertify()==0){
                intent = new Intent(mContext, OneKeyLoginActivity.class);
            }else if (MyApplication.mPreferenceProvider.getIsCertify() == 0){  // 待审核
                intent = new Intent(mContext, LoginIdentifyActivity.class);
            }else if (MyApplication.mPreferenceProvider.getIsCertify() == -1){  // 审核未通过
                intent = new Intent(mContext, OneKeyLoginActivity.class);
            }else {
                intent = new Intent(mContext, MainActivity.class);
            }
        } else {
            intent = new Intent(mContext, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }


    private void toMainPagerHuaWei() {
        if (LoginCheckUtils.checkUserIsLogin(mContext)) {
            if (MyApplication.mPreferenceProvider.getCertify()==0){ // 登录页
                // Where toMainPager opens one-key login directly, this asks the server through
                // loginType which login screen to show.
                loginType();
            }else if (MyApplication.mPreferenceProvider.getIsCertify() == 0){  // 待审核
                startActivity(new Intent(mContext, LoginIdentifyActivity.class));
                finish();
            }else if (MyApplication.mPreferenceProvider.getIsCertify() == -1){  // 审核未通过
                loginType();
            } else {
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    private void loginType() {
        BaseOkHttpClient.newBuilder()
                .url("https://www.harness.example/index/index/huawei")
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String message) {
                        Intent intent;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing key defaults to "1", so a response without the flag still
                            // opens one-key login, while any other value opens the regular login
                            // screen.
                            if ("1".equals(jsonObject.optString("huawei", "1"))) {
                                intent = new Intent(mContext, OneKeyLoginActivity.class);
                            } else {
                                intent = new Intent(mContext, LoginActivity.class);
                            }
                        } catch (JSONException e) {
                            // Unparseable JSON falls back to the regular login screen.
                            intent = new Intent(mContext, LoginActivity.class);
                            e.printStackTrace();
                        }
                        startActivity(intent);
                        finish();

                        // finish only schedules the close, so this log line still runs after
                        // navigation has started.
                        LogUtils.e("zhefu_TAG_******", "getCode() result = " + response + " msg = " + message);
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        // Server errors and network failures both fall back to the regular login
                        // screen.
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                });
    }

    /**
     * Overrides of BaseActivity hooks: a transparent status bar color and dark status bar text for
     * the splash screen.
     */
    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }


}
