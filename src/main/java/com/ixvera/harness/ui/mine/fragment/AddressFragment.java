/*
 * Fragment for one delivery address. bindLayout inflates fragment_address and keeps the result as
 * mRootView. Nine text views and one click handler for the default, delete and edit labels are
 * bound by annotation. initView, initData and onViewClicked have empty bodies, so the screen shows
 * only what the layout itself holds.
 */
package com.ixvera.harness.ui.mine.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.harness.R;
import com.ixvera.harness.base.LazyBaseFragments;

/**
 * One delivery address. Nothing shows this fragment; it holds what its binding binds.
 */
public class AddressFragment extends LazyBaseFragments {

    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_zip_code)
    TextView tvZipCode;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_setting_default)
    TextView tvSettingDefault;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_editor)
    TextView tvEditor;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflating with a null parent drops the layout root's own layout params; the view is also
        // stored in the inherited mRootView field.
        mRootView = inflater.inflate(R.layout.fragment_address, null);
        return mRootView;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.tv_setting_default, R.id.tv_delete, R.id.tv_editor})
    public void onViewClicked(View view) {
    }
}
