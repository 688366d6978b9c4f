package com.ixvera.harness.pop;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.VipListAdapter;
import com.ixvera.harness.bean.reponse.VipListBean;

import java.util.List;

/**
 * Lets the user pick a VIP plan and a way to pay. Each pay choice reports the chosen plan's id
 * and price; the hosts dismiss the popup themselves in their callbacks.
 */
public class SendMsgPayPopup extends BasePopup {
    RecyclerView rvVip;
    TextView tvPayMoney;
    TextView tvPayWechat;
    TextView tvPayAli;
    ImageView ivClose;
    private Activity mContext;
    private VipListAdapter mAdapter;
    private onClickListener onClickListener;

    public SendMsgPayPopup(Activity context, List<VipListBean> listBeans) {
        super(context, 1);
        mContext = context;
        rvVip = view.findViewById(R.id.rv_vip);
        tvPayMoney = view.findViewById(R.id.tv_pay_money);
        tvPayWechat = view.findViewById(R.id.tv_pay_wechat);
        tvPayAli = view.findViewById(R.id.tv_pay_ali);
        ivClose = view.findViewById(R.id.iv_close);
        rvVip.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new VipListAdapter(context);
        rvVip.setAdapter(mAdapter);
        // The list may be null or empty when the plan request found nothing.
        mAdapter.setListBeans(listBeans);
        ivClose.setOnClickListener(v -> dismiss());
        tvPayMoney.setOnClickListener(v -> {
            VipListBean bean = getChosen();
            if (bean != null && onClickListener != null) {
                onClickListener.payByMoney("" + bean.getId(), "" + bean.getMonth_price());
            }
        });
        tvPayWechat.setOnClickListener(v -> {
            VipListBean bean = getChosen();
            if (bean != null && onClickListener != null) {
                onClickListener.payByWX("" + bean.getId(), "" + bean.getMonth_price());
            }
        });
        tvPayAli.setOnClickListener(v -> {
            VipListBean bean = getChosen();
            if (bean != null && onClickListener != null) {
                onClickListener.payByAli("" + bean.getId(), "" + bean.getMonth_price());
            }
        });
    }

    /**
     * The plan chosen in the list, or null after a toast when none is chosen.
     */
    private VipListBean getChosen() {
        VipListBean bean = mAdapter.getVipListBean();
        if (bean == null) {
            ToastUtils.show(mContext, "请选择会员类型");
        }
        return bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_send_msg_pay;
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        void payByMoney(String vipId, String money);

        void payByWX(String vipId, String money);

        void payByAli(String vipId, String money);
    }
}
