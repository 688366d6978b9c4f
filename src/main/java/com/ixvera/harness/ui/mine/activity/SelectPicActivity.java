/*
 * Lets the user edit their profile album: it shows the pictures cached in preferences in a
 * three-column grid, appends pictures returned by the picker, and on submit sends the final list
 * of picture ids to the server. Album pictures already have server ids, so only newly picked files
 * are uploaded first, and the ids from the upload response are appended to the kept ids in mPhoto
 * before changeMyPic saves that comma-separated list. mSelectList holds every shown picture, with
 * the album pictures first, while the adapter's pic list holds the album entries that are kept, so
 * positions link the two lists. On a successful save the activity returns RESULT_OK with the first
 * picture's path and closes.
 */
package com.ixvera.harness.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.reponse.UpLoadImgSuccess;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.ui.mine.adapter.GridImageAdapter;
import com.ixvera.harness.ui.mine.bean.UserInfoBean;
import com.ixvera.harness.utils.PhotoSelectSingleUtile;
import com.ixvera.harness.widget.CustomRecyclerView;
import com.ixvera.harness.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SelectPicActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlv_photo)
    CustomRecyclerView rlvPhoto;
    @BindView(R.id.iv_add_photo)
    ImageView ivAddPhoto;

    /**
     * Grid adapter; besides the shown items it carries the album entries that already exist on the
     * server, which submit and changeMyPic read back through getPicList.
     */
    private GridImageAdapter mPhotoAdapter;//照片上传
    /**
     * All pictures shown in the grid, in display order: album pictures loaded in initData come
     * first and picker results are appended after them, which submit relies on when it slices off
     * the new ones by index.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    /**
     * Comma-separated id list sent as the album parameter; it is reset at the start of each submit
     * and built up across submit and the upload callback.
     */
    private String mPhoto = "";    // 照片
    /**
     * Album as it was loaded from preferences when the screen opened; submit compares its size
     * with the current lists to tell whether anything changed.
     */
    private List<UserInfoBean.AlbumBean> userPicList;//用户相册

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler through SelectPicActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        //******************************上传照片******************************
        // 3 列，纵向排列
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3
                , 1, false) {
            // Vertical scrolling is turned off, so the grid does not scroll on its own inside its
            // parent.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvPhoto.setLayoutManager(manager);
        // The adapter is given onAddPicClickListener, which launches the picker with
        // CHOOSE_REQUEST.
        mPhotoAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        mPhotoAdapter.setIsShowDelete(0);
        mPhotoAdapter.setSelectMax(9);
        mPhotoAdapter.setList(mSelectList);

        //******************************显示p相册照片******************************
        String album = MyApplication.mPreferenceProvider.getAlbum();
        // The cached album is a JSON array string; a null or empty result leaves the grid empty,
        // so the screen starts as a plain upload screen.
        userPicList = JSONUtils.jsonString2Beans(album, UserInfoBean.AlbumBean.class);

        List<UserInfoBean.AlbumBean> picList = new ArrayList<>();
        //如果相册不为空，则默认显示已存在的照片,否则为上传照片界面
        if (userPicList != null && userPicList.size() > 0) {
            // Each album entry becomes a LocalMedia that holds only its path for display, while
            // the entry itself, with its server id, goes into picList at the same index.
            for (int i = 0; i < userPicList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(userPicList.get(i).getPath());
                picList.add(userPicList.get(i));
                mSelectList.add(localMedia);
            }
            mPhotoAdapter.setList(mSelectList);
            mPhotoAdapter.setPicList(picList);
            mPhotoAdapter.notifyDataSetChanged();
        }
        // The adapter is attached after the lists are filled, so the first layout already shows
        // the cached pictures.
        rlvPhoto.setAdapter(mPhotoAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_pic;

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this,true);
    }

    @OnClick({R.id.rl_back, R.id.right_title, R.id.iv_add_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.right_title:
                // Submitting with no pictures in the grid only shows a prompt to choose one.
                if (mSelectList != null && mSelectList.size() > 0) {
                    submit();
                } else {
                    toast("请选择图片");
                }
                break;
        }
    }

    /**
     * Chooses what to send from the list sizes. Example: an album of 3 with one picture deleted
     * leaves both lists at 2, which differs from 3, so the two remaining ids go straight to
     * changeMyPic; an album of 2 with two new picks gives 2 kept and 4 shown, so the 2 ids are
     * joined and items 2 and 3 are uploaded; with no album entries left, every shown picture is
     * uploaded.
     */
    private void submit() {
        mPhoto = "";
        //是否有相册中原有的图片
        if (mPhotoAdapter.getPicList().size() > 0) {
            //如果size一样，表示 不是是更换就是删除
            if (mSelectList.size() == mPhotoAdapter.getPicList().size()) {
                //如果原来有图片
                if (mSelectList.size() != userPicList.size()) {//更换图片
                    // Joins the remaining album ids with commas; no upload is needed in this case.
                    for (int i = 0; i < mPhotoAdapter.getPicList().size(); i++) {
                        if (StringUtils.isEmpty(mPhoto)) {
                            mPhoto = mPhoto + mPhotoAdapter.getPicList().get(i).getId();
                        } else {
                            mPhoto = mPhoto + "," + mPhotoAdapter.getPicList().get(i).getId();
                        }
                    }
                    changeMyPic(mPhoto);
                } else {
                    // The count equals the album the screen opened with, so nothing counts as
                    // changed and no request is sent.
                    toast("请先修改图片");
                }
            } else {
                //原图之外还有新选的图片，只上传新选的图片
                List<LocalMedia> upLoadImg = new ArrayList<>();
                // Kept album ids go first in mPhoto, and the upload callback appends the new ids
                // after them.
                for (int i = 0; i < mPhotoAdapter.getPicList().size(); i++) {
                    if (i == 0) {
                        mPhoto = mPhoto + mPhotoAdapter.getPicList().get(i).getId();
                    } else {
                        mPhoto = mPhoto + "," + mPhotoAdapter.getPicList().get(i).getId();
                    }
                }
                // New picks sit after the kept album pictures in mSelectList, so they start at the
                // index equal to the kept count.
                for (int i = mPhotoAdapter.getPicList().size(); i < mSelectList.size(); i++) {
                    upLoadImg.add(mSelectList.get(i));
                }
                upLoadImg(upLoadImg);
            }
        } else {
            // There are no server ids to keep, so every picture in the grid is uploaded and mPhoto
            // starts empty.
            upLoadImg(mSelectList);
        }
    }

    /**
     * 上传图片
     */
    private void upLoadImg(List<LocalMedia> mediaList) {
        // The loading dialog stays up through both the upload and the album save; the callbacks of
        // the two requests dismiss it.
        StyledDialogUtils.getInstance().loading(mContext);
        List<File> files = new ArrayList<>();
        for (int i = 0; i < mediaList.size(); i++) {
            // Uses each picker result's real file path; all files go out in one multipart request
            // under the file[] field.
            files.add(new File(mediaList.get(i).getRealPath()));
        }
        BaseOkHttpClient.newBuilder()
                .addFiles("file[]", files)
                .url(NetUrlUtils.UPLOAD_IMAGE)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        LogUtils.e("zhefu_*******", "upLoadImg json = " + json + " msg = " + msg);
                        // An empty upload list is treated as a failure before the response is
                        // parsed.
                        if (mediaList == null || mediaList.size() == 0) {
                            toast("上传图片失败");
                            return;
                        }
                        // The response is parsed as a JSON array of uploaded pictures, each
                        // carrying one id.
                        List<UpLoadImgSuccess> data = JSONUtils.jsonString2Beans(json, UpLoadImgSuccess.class);
                        if (data != null && data.size() > 0) {
                            // The first new id gets a leading comma only when mPhoto already holds
                            // kept ids. For example, kept "5,7" plus new ids 9 and 10 gives
                            // "5,7,9,10".
                            for (int i = 0; i < data.size(); i++) {
                                if (i == 0) {
                                    if (!StringUtils.isNullOrEmpty(mPhoto)) {
                                        mPhoto = mPhoto + "," + data.get(i).getId();
                                    } else {
                                        mPhoto = data.get(i).getId();
                                    }
                                } else {
                                    mPhoto = mPhoto + "," + data.get(i).getId();
                                }
                            }
                            // Saves the combined list; changeMyPic's callbacks then close the
                            // loading dialog.
                            changeMyPic(mPhoto);
                        }
                    }


                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("zhefu_*******", "upLoadImg  msg = " + msg);
                        toast(msg);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("zhefu_*******", "upLoadImg  onFailure ");
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * Posts the comma-separated id list as the album parameter to replace the user's album.
     */
    private void changeMyPic(String album) {
        BaseOkHttpClient.newBuilder()
                .addParam("album", album)
                .url(NetUrlUtils.CHANGE_PICTURE)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                        // Records in preferences that the album was changed.
                        MyApplication.mPreferenceProvider.setAlbumChange(true);
                        // When album entries are kept, the result carries the first one's server
                        // path; otherwise it carries the local real path of the first shown
                        // picture, under a different extra key.
                        if (mPhotoAdapter.getPicList() != null && mPhotoAdapter.getPicList().size() > 0) {
                            setResult(RESULT_OK, new Intent().putExtra("img_url", mPhotoAdapter.getPicList().get(0).getPath()));
                        } else {
                            setResult(RESULT_OK, new Intent().putExtra("img_uri", mSelectList.get(0).getRealPath()));
                        }
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("zhefu_*******", "upLoadImg  msg = " + msg);
                        toast(msg);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("zhefu_*******", "upLoadImg  onFailure ");
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //图片选择结果
                    mSelectList.addAll(PictureSelector.obtainMultipleResult(data));
                    for (LocalMedia media : mSelectList) {
                        Log.e("TAG", "图片集合---->" + JSONUtils.toJsonString(mSelectList));
                    }
                    // New picks are appended after the existing items, which keeps the album
                    // pictures first, as submit expects.
                    mPhotoAdapter.setList(mSelectList);
                    mPhotoAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }
    //******************************用户照片设置******************************

    //选择图片路径
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener
            = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The request code must match the case handled in onActivityResult.
            PhotoSelectSingleUtile.selectSinglePhotoCut(mContext, PictureConfig.CHOOSE_REQUEST);
        }
    };

}
