package com.ixvera.harness.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.base.LazyBaseFragments;

/**
 * One delivery address, from its arguments, with the default/delete/edit actions reported to the
 * host through onAddressListener.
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

    private onAddressListener mListener;

    public void setOnAddressListener(onAddressListener listener) {
        mListener = listener;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_address, null);
        return mRootView;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        tvReceiverName.setText(StringUtils.getString(args.getString("name")));
        tvPhone.setText(StringUtils.getString(args.getString("phone")));
        tvDetailAddress.setText(StringUtils.getString(args.getString("address")));
        tvZipCode.setText(StringUtils.getString(args.getString("zip_code")));
        tvArea.setText(StringUtils.getString(args.getString("area")));
        tvState.setText(args.getBoolean("is_default") ? "默认地址" : "");
    }

    @OnClick({R.id.tv_setting_default, R.id.tv_delete, R.id.tv_editor})
    public void onViewClicked(View view) {
        if (mListener == null) return;
        switch (view.getId()) {
            case R.id.tv_setting_default:
                mListener.onSetDefault();
                break;
            case R.id.tv_delete:
                mListener.onDelete();
                break;
            case R.id.tv_editor:
                mListener.onEdit();
                break;
        }
    }

    public interface onAddressListener {
        void onSetDefault();

        void onDelete();

        void onEdit();
    }
}
