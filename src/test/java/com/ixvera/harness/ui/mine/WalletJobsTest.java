/*
 * Robolectric tests for the wallet: its balance and VIP plans, buying a plan from the balance or
 * by Alipay or WeChat, topping up, cashing out, and the VIP page reached from the blind box. Each
 * test seeds the server-side user through user(uid), logs in, opens a screen through the Mine tab
 * or builds it directly, and drives it with clicks and typed amounts. Results are checked both on
 * screen and in the server store's users, ledger and orders lists, where lastLedger() and
 * lastOrder() give the newest records. pay() opens the payment popup for whichever plan is
 * selected and taps one of its rows.
 */
package com.ixvera.harness.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.harness.JobTestBase;
import com.ixvera.harness.MainActivity;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.ui.date.BlindBoxActivity;
import com.ixvera.harness.ui.date.VipShowActivity;
import com.ixvera.harness.ui.home.HomeJobsTest;
import com.ixvera.harness.ui.mine.activity.CashOutActivity;
import com.ixvera.harness.ui.mine.activity.MyWalletActivity;
import com.ixvera.harness.ui.mine.activity.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** Wallet, VIP plans and purchase, top-up, records, cash out, the standalone VIP page. */
public class WalletJobsTest extends JobTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Mine tab ▸ 我的钱包, as user uid. */
    private MyWalletActivity wallet(int uid) {
        MainActivity main = start(loginAs(uid));
        click(main, R.id.rl_main_mine);
        settle();
        click(main, R.id.tv_wallet);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWalletActivity.class.getName(), next.getComponent().getClassName());
        MyWalletActivity w = start(next);
        // Returns only after the wallet request has filled in the balance label.
        waitFor(() -> text(w, R.id.tv_balance).length() > 0);
        return w;
    }

    /** Opens the pay chooser of the selected plan and taps one of its rows. */
    private static void pay(Activity a, int row) {
        click(a, R.id.tv_bay_vip);
        // Read from the application shadow, so this is the newest popup of any screen.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // performClick returns true only when the row has a click listener, so a row with none
        // fails here.
        assertTrue(pop.getContentView().findViewById(row).performClick());
        settle();
    }

    private JSONObject lastLedger(int uid) {
        JSONObject last = null;
        // Walks the whole list and keeps the last match, so the result is the newest row for uid,
        // or null when it has none.
        for (Object o : server.store.list("ledger")) {
            if (((JSONObject) o).getIntValue("uid") == uid) last = (JSONObject) o;
        }
        return last;
    }

    private JSONObject lastOrder() {
        List<Object> orders = server.store.list("orders");
        // Null when there are no orders, instead of an index error.
        return orders.isEmpty() ? null : (JSONObject) orders.get(orders.size() - 1);
    }

    @Test
    public void walletShowsBalanceVipAndPlans() {
        user(102).put("balance", "500.00");
        MyWalletActivity w = wallet(102);
        settle();
        assertEquals("￥500.00", text(w, R.id.tv_balance));
        assertEquals("非会员", text(w, R.id.tv_limit_time));
        assertEquals(View.VISIBLE, w.findViewById(R.id.tv_vip_no).getVisibility());
        RecyclerView plans = w.findViewById(R.id.rlv_vip_list);
        assertEquals(3, plans.getAdapter().getItemCount());
        assertEquals("会员特权：活动门票会员价；查看更多推荐会员；随缘盲盒不限次数。", text(w, R.id.tv_vip_info));
    }

    @Test
    public void buyVipWithBalance() {
        user(102).put("balance", "500.00");
        MyWalletActivity w = wallet(102);
        settle();
        // 季度 ▸ 立即开通 ▸ close, then 年度 ▸ 立即开通: the chooser shows the plan chosen now
        RecyclerView plans = w.findViewById(R.id.rlv_vip_list);
        // Plan 1 shows ￥80.00 in the popup; after closing, plan 2 must change the same popup's
        // price to ￥298.00.
        HomeJobsTest.item(plans, 1).performClick();
        click(w, R.id.tv_bay_vip);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("￥80.00", ((TextView) pop.getContentView().findViewById(R.id.tv_price)).getText().toString());
        pop.getContentView().findViewById(R.id.iv_close).performClick();
        HomeJobsTest.item(plans, 2).performClick();
        pay(w, R.id.tv_pay_money);
        assertEquals("￥298.00", ((TextView) pop.getContentView().findViewById(R.id.tv_price)).getText().toString());
        waitFor(() -> "开通会员成功".equals(lastToast()));
        // 500.00 minus 298.00 leaves 202.00, with a matching ledger row of -298.00.
        assertEquals("202.00", user(102).getString("balance"));
        assertEquals(1, user(102).getIntValue("is_vip"));
        assertEquals("-298.00", lastLedger(102).getString("change_money"));
        waitFor(() -> text(w, R.id.tv_balance).equals("￥202.00"));
        assertEquals("年度会员", text(w, R.id.tv_vip));
        Calendar until = Calendar.getInstance();
        // The expiry is twelve months from today, formatted the way the label shows it.
        until.add(Calendar.MONTH, 12);
        assertEquals("有效期：" + new SimpleDateFormat("yyyy-MM-dd").format(until.getTime()), text(w, R.id.tv_time));
        // The local preference is set too, not only the server user.
        assertEquals(1, MyApplication.mPreferenceProvider.getIsVip());
    }

    @Test
    public void insufficientBalanceChangesNothing() {
        user(102).put("balance", "100.00");
        MyWalletActivity w = wallet(102);
        settle();
        // With no plan tapped the selected plan costs 298.00, as the next test's order shows, more
        // than the 100.00 balance.
        pay(w, R.id.tv_pay_money);
        waitFor(() -> "余额不足，请先充值".equals(lastToast()));
        assertEquals("100.00", user(102).getString("balance"));
        assertEquals(0, user(102).getIntValue("is_vip"));
        assertEquals(null, lastLedger(102));
        assertEquals("非会员", text(w, R.id.tv_limit_time));
    }

    @Test
    public void buyVipByAlipayOrWechatStaysUnpaid() {
        MyWalletActivity w = wallet(102);
        settle();
        pay(w, R.id.tv_pay_ali);
        // The Alipay route stores an order and then ends in a cancel toast, as no payment
        // completes here.
        waitFor(() -> "支付取消！".equals(lastToast()));
        JSONObject ali = lastOrder();
        assertEquals("vip", ali.getString("type"));
        assertEquals("298.00", ali.getString("money"));
        assertEquals("alipay", ali.getString("pay_type"));
        pay(w, R.id.tv_pay_wechat);
        // lastOrder() != ali compares objects, so it waits for a newly stored order and then for
        // its pay_type.
        waitFor(() -> lastOrder() != ali && "wechat".equals(lastOrder().getString("pay_type")));
        assertNotNull(lastOrder().getString("prepayid"));
        // The WeChat order gets a prepayid yet stays status 0, and VIP is not granted.
        assertEquals(0, lastOrder().getIntValue("status"));
        assertEquals(0, user(102).getIntValue("is_vip"));
        assertEquals(0, MyApplication.mPreferenceProvider.getIsVip());
    }

    @Test
    public void topUpCreatesOrderAndEmptyOrZeroIsRefused() {
        MyWalletActivity w = wallet(102);
        click(w, R.id.tv_recharge);
        RechargeActivity r = start(shadowOf(w).getNextStartedActivity());
        click(r, R.id.btn_recharge);
        // An empty amount is refused before any request.
        assertEquals("请输入充值金额", lastToast());
        ((EditText) r.findViewById(R.id.edt_money)).setText("0");
        click(r, R.id.btn_recharge);
        // Zero gets the same toast; the wait also needs the orders list still empty, and the
        // settle lets any late request land before the final check.
        waitFor(() -> "请输入充值金额".equals(lastToast()) && server.store.list("orders").isEmpty());
        settle();
        assertTrue(server.store.list("orders").isEmpty());
        // tv_fivety selects 50, stored as 50.00.
        click(r, R.id.tv_fivety);
        click(r, R.id.rl_alipay);
        click(r, R.id.btn_recharge);
        waitFor(() -> "支付取消！".equals(lastToast()));
        assertEquals("recharge", lastOrder().getString("type"));
        assertEquals("50.00", lastOrder().getString("money"));
        assertEquals("alipay", lastOrder().getString("pay_type"));
        // The balance stays 0.00 because the order is never paid.
        assertEquals("0.00", user(102).getString("balance"));
    }

    @Test
    public void cashOutOfTheBalance() {
        user(102).put("balance", "80.00");
        MyWalletActivity w = wallet(102);
        settle();
        click(w, R.id.tv_cash_out);
        Intent next = shadowOf(w).getNextStartedActivity();
        // The wallet passes its balance to the cash-out screen as the string extra allMoney.
        assertEquals("80.00", next.getStringExtra("allMoney"));
        CashOutActivity c = start(next);
        assertEquals("账户余额：￥80.00", text(c, R.id.tv_all_money));
        ((EditText) c.findViewById(R.id.edt_money)).setText("100");
        click(c, R.id.btn_cash_out);
        // 100 is more than 80.00, so nothing is submitted.
        assertEquals("提现金额不能大于账户余额", lastToast());
        // Fills in the whole balance, 80.00.
        click(c, R.id.tv_cash_all);
        click(c, R.id.btn_cash_out);
        waitFor(c::isFinishing);
        assertEquals("提现申请已提交", lastToast());
        assertEquals("0.00", user(102).getString("balance"));
        // The balance is debited at once and the ledger row is marked pending.
        assertEquals("审核中", lastLedger(102).getString("check"));
    }

    @Test
    public void cashOutWaitsForTheBalance() {
        user(102).put("balance", "80.00");
        loginAs(102);
        // Only created, so the wallet request has not answered and the balance is unknown.
        ActivityController<MyWalletActivity> c = Robolectric.buildActivity(MyWalletActivity.class).create();
        MyWalletActivity w = c.get();
        click(w, R.id.tv_cash_out); // before the wallet request answers
        // A tap before the balance arrives starts nothing.
        assertNull(shadowOf(w).getNextStartedActivity());
        c.start().resume().visible();
        waitFor(() -> text(w, R.id.tv_balance).length() > 0);
        settle(); // the click gate the first tap closed opens again
        click(w, R.id.tv_cash_out);
        assertEquals("80.00", shadowOf(w).getNextStartedActivity().getStringExtra("allMoney"));
    }

    @Test
    public void vipPageFromTheBlindBoxShowsExpiry() {
        loginAs(102);
        BlindBoxActivity box = Robolectric.buildActivity(BlindBoxActivity.class).setup().get();
        click(box, R.id.tv_open);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's positive button leads to the VIP page; performClick returns true only if it
        // has a listener.
        assertTrue(d.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        // Runs the work the button click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(box).getNextStartedActivity();
        assertEquals(VipShowActivity.class.getName(), next.getComponent().getClassName());

        // a VIP until a known day: the page shows the plan and its expiry
        Calendar until = Calendar.getInstance();
        until.add(Calendar.DAY_OF_MONTH, 10);
        user(102).put("is_vip", 1);
        user(102).put("vip_id", 2);
        // vip_last_time is in seconds, as a string, ten days ahead; vip_id 2 shows as 季度会员.
        user(102).put("vip_last_time", String.valueOf(until.getTimeInMillis() / 1000));
        VipShowActivity v = start(next);
        waitFor(() -> text(v, R.id.tv_balance).length() > 0);
        settle();
        assertEquals("季度会员", text(v, R.id.tv_vip));
        assertEquals("有效期：" + new SimpleDateFormat("yyyy-MM-dd").format(until.getTime()), text(v, R.id.tv_time));
        assertEquals(View.VISIBLE, v.findViewById(R.id.img_back).getVisibility());
        click(v, R.id.img_back);
        assertTrue(v.isFinishing());

        // expired: no longer VIP
        user(102).put("vip_last_time", String.valueOf(System.currentTimeMillis() / 1000 - 60));
        VipShowActivity v2 = start(new Intent(box, VipShowActivity.class));
        waitFor(() -> text(v2, R.id.tv_balance).length() > 0);
        settle();
        assertEquals("非会员", text(v2, R.id.tv_limit_time));
        // isShown is false when the view or any ancestor is not visible.
        assertFalse(v2.findViewById(R.id.tv_time).isShown());
    }

    @Test
    public void vipPageSurvivesRecreation() {
        ActivityController<VipShowActivity> c = Robolectric.buildActivity(VipShowActivity.class).setup();
        settle();
        // The activity is destroyed and rebuilt; each fragment restored by the manager must still
        // show its back button.
        c.recreate();
        settle();
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            assertEquals(View.VISIBLE, f.getView().findViewById(R.id.img_back).getVisibility());
        }
    }
}
