package com.ixvera.harness.ui.mine.activity;

import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.ixvera.harness.R;
import com.ixvera.harness.base.BaseActivity;

/**
 * 选择地区. Nothing starts this screen; it holds what its binding binds.
 */
public class SelectAreaActivity extends BaseActivity {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.lv_area)
    ListView lvArea;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_area;
    }

    @Override
    protected void initData() {
    }
}
