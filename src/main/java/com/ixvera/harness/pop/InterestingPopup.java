/*
 * A focusable popup that lists interest tags fetched from the server in a RecyclerView and sends
 * the user's selection back. The constructor inflates and binds the layout, attaches an
 * InterestingPopAdapter and at once starts the POST request whose result fills the adapter. A
 * caller can preselect items through the five-argument showAtLocation. Pressing sure joins the
 * selected ids, posts them and, on success, passes the adapter's chosen list to the listener.
 * Showing the popup dims the activity window to alpha 0.7, and dismiss restores it to 1.
 */
package com.ixvera.harness.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.InterestingPopAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.bean.reponse.InterestingPopBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class InterestingPopup extends PopupWindow {
    private Activity mContext;
    private View view;
    private onClickListener mOnClickListener;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancle;

    @BindView(R.id.rec_interesting)
    RecyclerView recInteresting;
    private InterestingPopAdapter mPopAdapter;

    /**
     * Order matters: initView must bind recInteresting before the layout manager and adapter are
     * set. The adapter must also exist before getInterestList, whose callback writes into it.
     */
    public InterestingPopup(Activity context) {
        super(context);
        this.mContext = context;
        initView();
        recInteresting.setLayoutManager(new LinearLayoutManager(mContext));
        mPopAdapter = new InterestingPopAdapter(mContext);
        recInteresting.setAdapter(mPopAdapter);
        getInterestList();
    }

    private void initView() {

        view = LayoutInflater.from(mContext).inflate(R.layout.pop_interesting, null);
        ButterKnife.bind(this, view);//绑定
        setContentView(view);
        setAnimationStyle(R.style.popwindow_anim_style);
        setFocusable(true);
        // Multiplying before dividing stops integer math from rounding 93/100 down to zero: a
        // 1080-pixel display gives 93 * 1080 / 100 = 1004.
        setWidth(93 * mContext.getWindowManager().getDefaultDisplay().getWidth() / 100);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup do not close it, so the cancel button and the outcomes of
        // changeInterest are what dismiss it.
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void getInterestList() {
        // A loading dialog is shown before the request, and each of the three callbacks dismisses
        // it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_INTERESTING_TAG_NEW)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                LogUtils.e("zhefu_TAG_getInterestList", "result = " + result + " msg = " + msg);

                // If parsing returns null, the method returns and the adapter keeps its current
                // contents.
                List<InterestingPopBean> interestingPopBeans = JSONUtils.jsonString2Beans(result, InterestingPopBean.class);
                if (interestingPopBeans == null) return;
                mPopAdapter.setList(interestingPopBeans);

            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, "连接服务器失败");
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.7f;
        mContext.getWindow().setAttributes(params);

    }

    /**
     * Works like the override, but also passes the caller's earlier selection to the adapter so
     * those items show as chosen. The selection is handed over after the window is shown.
     */
    public void showAtLocation(View parent, int gravity, int x, int y, List<InterestingPopBean.ListBean> chosedList) {
        super.showAtLocation(parent, gravity, x, y);
        mPopAdapter.setChosedList(chosedList);
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.7f;
        mContext.getWindow().setAttributes(params);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 1f;
        mContext.getWindow().setAttributes(params);
    }

    public void setOnClickListener(InterestingPopup.onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Without a listener, pressing sure does nothing: no request is sent and the popup
                // stays open.
                if (mOnClickListener != null) {
                    changeInterest();
                }
                break;
        }
    }

    private void changeInterest() {

        List<InterestingPopBean.ListBean> chosedList = mPopAdapter.getChosedList();
        // A null or empty selection shows a prompt toast and returns without sending a request.
        if (chosedList == null || chosedList.size() == 0) {
            Toast.makeText(mContext, "请选择兴趣爱好", Toast.LENGTH_SHORT).show();
            return;
        }
        // Builds a comma-separated list of aid values: ids 3, 7 and 12 become "3,7,12". A comma
        // goes before every item except the first, so neither end has one.
        String interest = "";
        for (int i = 0; i < chosedList.size(); i++) {
            if (i == 0) {
                interest = interest + chosedList.get(i).getAid();
            } else {
                interest = interest + "," + chosedList.get(i).getAid();
            }
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHANGE_INTEREST)
                .addParam("interest", interest)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Every outcome dismisses the popup and shows a toast, but only success calls the
                // listener. At that point it reads the adapter's chosen list again rather than
                // reusing the list that was sent.
                dismiss();
                ToastUtils.show(mContext, msg);
                LogUtils.e("zhefu_TAG_changeInterest", "result = " + result + " msg = " + msg);
                mOnClickListener.onClickListener(mPopAdapter.getChosedList());
            }

            @Override
            public void onError(int code, String msg) {
                dismiss();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                dismiss();
                ToastUtils.show(mContext, "连接服务器失败");
            }
        });
    }

    public interface onClickListener {

        /**
         * Receives the selection after the server has accepted it.
         */
        void onClickListener(List<InterestingPopBean.ListBean> chosedList);
    }
}
