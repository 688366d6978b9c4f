/*
 * Collects a name, a nickname and up to MAX_PHOTO cropped photos, picked one at a time. initData
 * restores the RegistUserInfoBean from the "UserInfo" JSON extra and wires the back, add and next
 * buttons. Picked photos come back through onActivityResult into mSelectList and a row of
 * thumbnails, and a tap removes each one. next checks the fields and calls upLoadImg, which sends
 * all files in one request.
 */
package com.ixvera.harness.ui.regist;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.reponse.UpLoadImgSuccess;
import com.ixvera.harness.bean.request.RegistUserInfoBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.utils.PhotoSelectSingleUtile;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Registration step 4: name, nickname and album photos. The photos are uploaded, their ids go into
 * the "UserInfo" bean as album, and the bean goes on to InterestingActivity.
 */
public class RegistPictureActivity extends BaseActivity {

    /** Album size limit. */
    private static final int MAX_PHOTO = 9;

    private RegistUserInfoBean mRegistUserInfoBean;
    private EditText edtUserName;
    private EditText edtNickname;
    private LinearLayout llPhotos;
    private ImageView imgAddPic;
    /**
     * Photos chosen so far, in pick order. It is only added to or removed from, and upLoadImg
     * sends the files in this order.
     */
    private final List<LocalMedia> mSelectList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_picture;
    }

    @Override
    protected void initData() {
        initTitle("完善资料");
        // Gson returns null for a null or empty extra; the fallback gives a fresh bean, so the
        // later setters always have a target.
        mRegistUserInfoBean = new Gson().fromJson(getIntent().getStringExtra("UserInfo"), RegistUserInfoBean.class);
        if (mRegistUserInfoBean == null) mRegistUserInfoBean = new RegistUserInfoBean();
        edtUserName = findViewById(R.id.edt_user_name);
        edtNickname = findViewById(R.id.edt_user_nickname);
        llPhotos = findViewById(R.id.ll_photos);
        imgAddPic = findViewById(R.id.img_add_pic);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each pick asks for one photo with cropping; the result arrives in
                // onActivityResult under CHOOSE_REQUEST.
                PhotoSelectSingleUtile.selectSinglePhotoCut(mContext, PictureConfig.CHOOSE_REQUEST);
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    private void next() {
        String userName = edtUserName.getText().toString().trim();
        String nickname = edtNickname.getText().toString().trim();
        // trim runs first, so a name made only of spaces counts as empty.
        if (StringUtils.isEmpty(userName)) {
            toast("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(nickname)) {
            toast("请输入昵称");
            return;
        }
        // At least one photo is required. The checks stop at the first failure, so only one toast
        // shows.
        if (mSelectList.isEmpty()) {
            toast("请至少上传一张照片");
            return;
        }
        mRegistUserInfoBean.setUser_name(userName);
        mRegistUserInfoBean.setUser_nickname(nickname);
        // Name and nickname go into the bean before the upload. If the upload fails they stay set,
        // and a later tap sets them again.
        upLoadImg();
    }

    private void upLoadImg() {
        List<File> files = new ArrayList<>();
        for (LocalMedia media : mSelectList) {
            // The file comes from getRealPath, while the thumbnail path comes from
            // MyApplication.selectPhotoShow, so the uploaded file and the shown picture may
            // differ.
            files.add(new File(media.getRealPath()));
        }
        // Each of the three callbacks dismisses this dialog, so every outcome closes it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .addFiles("file[]", files)
                .url(NetUrlUtils.UPLOAD_IMAGE)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        LogUtils.e("zhefu_regist", "upLoadImg json = " + json + " msg = " + msg);
                        List<UpLoadImgSuccess> data = JSONUtils.jsonString2Beans(json, UpLoadImgSuccess.class);
                        // A null or empty parse result leaves the bean without an album and keeps
                        // this screen in place.
                        if (data == null || data.isEmpty()) {
                            toast("上传图片失败");
                            return;
                        }
                        // Ids 9 and 11 give the album "9,11".
                        StringBuilder album = new StringBuilder();
                        for (int i = 0; i < data.size(); i++) {
                            if (i > 0) album.append(",");
                            album.append(data.get(i).getId());
                        }
                        mRegistUserInfoBean.setAlbum(album.toString());
                        Intent intent = new Intent(mContext, InterestingActivity.class);
                        intent.putExtra("UserInfo", new Gson().toJson(mRegistUserInfoBean));
                        // This screen is not finished here, so Back from InterestingActivity
                        // returns to it with the photos still listed.
                        startActivity(intent);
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
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result == null) return;
            for (LocalMedia media : result) {
                // Stops at the limit even in the middle of a result. For example, with 8 photos
                // held and 3 returned, only the first is added and the other 2 are dropped.
                if (mSelectList.size() >= MAX_PHOTO) break;
                mSelectList.add(media);
                addPhotoView(media);
            }
            // The add button hides exactly when 9 photos are held.
            imgAddPic.setVisibility(mSelectList.size() >= MAX_PHOTO ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A thumbnail before the add button; tapping it removes the photo again.
     */
    private void addPhotoView(final LocalMedia media) {
        // Each thumbnail is a 70dp square with an 8dp gap to its right, converted to pixels for
        // the current screen.
        int size = ScreenUtils.dip2px(mContext, 70);
        final ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = ScreenUtils.dip2px(mContext, 8);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.getPic(MyApplication.selectPhotoShow(mContext, media), imageView, mContext);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by object, so the same LocalMedia leaves the list as the thumbnail
                // leaves the row. The count is then below 9, so the add button always shows
                // afterwards.
                mSelectList.remove(media);
                llPhotos.removeView(imageView);
                imgAddPic.setVisibility(View.VISIBLE);
            }
        });
        // Inserting at the add button's current index keeps that button last, after every
        // thumbnail.
        llPhotos.addView(imageView, llPhotos.indexOfChild(imgAddPic));
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
