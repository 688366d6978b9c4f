/*
 * Fragment for one enlarged photo. bindLayout inflates fragment_enlarge_photo into mRootView, and
 * an image view and a save label are bound by annotation. initView and initData do nothing, so no
 * picture is loaded into the image.
 */
package com.ixvera.harness.ui.mine.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.harness.R;
import com.ixvera.harness.base.LazyBaseFragments;

/**
 * One enlarged photo. Nothing shows this fragment; it holds what its binding binds.
 */
public class EnlargePhotoFragment extends LazyBaseFragments {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_enlarge_photo, null);
        return mRootView;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
