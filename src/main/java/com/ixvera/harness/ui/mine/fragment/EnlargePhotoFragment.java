package com.ixvera.harness.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.base.LazyBaseFragments;

/**
 * One enlarged photo, from the "url" argument.
 */
public class EnlargePhotoFragment extends LazyBaseFragments {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_save)
    TextView tvSave;

    public static EnlargePhotoFragment newInstance(String url) {
        EnlargePhotoFragment fragment = new EnlargePhotoFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_enlarge_photo, null);
        return mRootView;
    }

    @Override
    public void initView() {
        tvSave.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        String url = getArguments() == null ? null : getArguments().getString("url");
        ImageUtils.getPic(url, ivImage, mContext);
    }
}
