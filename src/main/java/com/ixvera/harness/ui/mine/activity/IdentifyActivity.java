/*
 * Collects a real name, an 18-character ID card number and one picked certificate photo, and
 * submits them as a single multipart request. On open it loads the example image from stored
 * preferences and asks the server for any earlier submission to prefill the form. A photo picked
 * through the picture selector is kept as a file for upload and shown in the photo slot. The
 * right-hand title text acts as the submit button. A loading dialog is opened before the upload
 * and closed in each of its three callbacks.
 */
package com.ixvera.harness.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.utils.PhotoSelectSingleUtile;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 认证: name, ID card number and a certificate photo, uploaded together. img_top shows the example
 * picture the config gave (getIdentifyImg).
 */
public class IdentifyActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.img_education_pic)
    ImageView imgEducationPic;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard_number)
    EditText etIdcardNumber;
    @BindView(R.id.img_top)
    ImageView imgTop;

    /**
     * Photo file to upload. It stays null until onActivityResult receives a pick, so an image
     * prefilled by getCardInfo alone does not pass the submit check.
     */
    private File mPicture;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identify;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.center_title)).setText("认证");
        rightTitle.setText("提交");
        ImageUtils.getPic(MyApplication.mPreferenceProvider.getIdentifyImg(), imgTop, mContext);
        getCardInfo();
    }

    @OnClick({R.id.rl_back, R.id.right_title, R.id.img_education_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.right_title:
                upLoadIdCard();
                break;
            case R.id.img_education_pic:
                // The request code must match the case in onActivityResult.
                PhotoSelectSingleUtile.selectSinglePhotoCut(mContext, PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    /**
     * Fills in what was submitted before, if anything.
     */
    private void getCardInfo() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_CARD_INFO)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // An empty reply and each empty field are skipped, so only values the
                        // server actually returned overwrite what the layout shows.
                        if (StringUtils.isNullOrEmpty(result)) return;
                        String name = JSONUtils.getNoteJson(result, "name");
                        String idCard = JSONUtils.getNoteJson(result, "id_card");
                        String image = JSONUtils.getNoteJson(result, "image");
                        if (!StringUtils.isNullOrEmpty(name)) etName.setText(name);
                        if (!StringUtils.isNullOrEmpty(idCard)) etIdcardNumber.setText(idCard);
                        if (!StringUtils.isNullOrEmpty(image)) {
                            ImageUtils.getPic(image, imgEducationPic, mContext);
                        }
                    }

                    // Both failure paths stay silent, leaving the form blank for a first-time
                    // submission.
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    private void upLoadIdCard() {
        String name = etName.getText().toString().trim();
        String idCard = etIdcardNumber.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        // matches() tests the whole string: seventeen digits, then a digit or X/x. So
        // "12345678901234567X" passes, while a 15-digit number or one with inner spaces fails.
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            toast("请输入正确的身份证号");
            return;
        }
        if (mPicture == null) {
            toast("请上传证件照片");
            return;
        }
        // addFiles takes a list, so the single photo is wrapped in a one-element list sent under
        // file[].
        List<File> files = new ArrayList<>();
        files.add(mPicture);
        // The dialog is dismissed on success, error and failure alike, so no outcome leaves it
        // showing.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPLOAD_IDCARD)
                .addParam("name", name)
                .addParam("id_card", idCard)
                .addFiles("file[]", files)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, "~连接服务器失败~");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the request code used when launching the picker is handled;
        // a cancelled pick keeps any earlier photo.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used; an empty selection returns without touching
            // mPicture.
            if (result == null || result.isEmpty()) return;
            LocalMedia media = result.get(0);
            // The upload uses the media's real path, while the preview goes through
            // MyApplication.selectPhotoShow, so what is displayed and what is sent come from
            // separate path choices.
            mPicture = new File(media.getRealPath());
            ImageUtils.getPic(MyApplication.selectPhotoShow(mContext, media), imgEducationPic, mContext);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
