/*
 * Connects RechargeActivity's view fields and its single click handler to the inflated layout, and
 * undoes both on unbind. The constructor looks up every view by id, casts it to the field's type
 * and stores it in the activity. The eight clickable views all get a debouncing listener that
 * forwards to onViewClicked, so that method's switch tells them apart by id. Those eight views are
 * also kept in this object's own fields, because unbind needs them to detach the listeners after
 * the activity's fields are cleared.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RechargeActivity target;

  /**
   * Kept only so unbind can remove the click listener from each view.
   */
  private View rlAlipayView;
  private View rlWxpayView;
  private View btnRechargeView;
  private View tvTenView;
  private View tvFivetyView;
  private View tvHundredView;
  private View tvThousandView;
  private View tvOtherView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view has the wrong type. The
   * description string names the field, and the method where one applies, in that error.
   */
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    // Rows, button and tiles take this two-step path: find the view once, then both cast it into
    // the field and attach the click listener.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    // A debouncing listener ignores rapid repeat taps, which keeps one recharge tap from starting
    // two order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay' and method 'onViewClicked'");
    target.rlWxpay = Utils.castView(view, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    rlWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons are bound as fields only, with no click listener, so their state changes
    // through the row taps handled in onViewClicked.
    target.rbtSelectAlipay = Utils.findRequiredViewAsType(source, R.id.rbt_select_alipay, "field 'rbtSelectAlipay'", RadioButton.class);
    target.rbtSelectWxpay = Utils.findRequiredViewAsType(source, R.id.rbt_select_wxpay, "field 'rbtSelectWxpay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_ten, "field 'tvTen' and method 'onViewClicked'");
    target.tvTen = Utils.castView(view, R.id.tv_ten, "field 'tvTen'", TextView.class);
    tvTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fivety, "field 'tvFivety' and method 'onViewClicked'");
    target.tvFivety = Utils.castView(view, R.id.tv_fivety, "field 'tvFivety'", TextView.class);
    tvFivetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hundred, "field 'tvHundred' and method 'onViewClicked'");
    target.tvHundred = Utils.castView(view, R.id.tv_hundred, "field 'tvHundred'", TextView.class);
    tvHundredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thousand, "field 'tvThousand' and method 'onViewClicked'");
    target.tvThousand = Utils.castView(view, R.id.tv_thousand, "field 'tvThousand'", TextView.class);
    tvThousandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every activity field and detaches every listener so the views no longer reference the
   * activity. Calling it again throws because target is already null.
   */
  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMoney = null;
    target.rlAlipay = null;
    target.rlWxpay = null;
    target.btnRecharge = null;
    target.rbtSelectAlipay = null;
    target.rbtSelectWxpay = null;
    target.tvTen = null;
    target.tvFivety = null;
    target.tvHundred = null;
    target.tvThousand = null;
    target.tvOther = null;

    // Uses the locally kept view references because the activity's fields were nulled above.
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlWxpayView.setOnClickListener(null);
    rlWxpayView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    tvTenView.setOnClickListener(null);
    tvTenView = null;
    tvFivetyView.setOnClickListener(null);
    tvFivetyView = null;
    tvHundredView.setOnClickListener(null);
    tvHundredView = null;
    tvThousandView.setOnClickListener(null);
    tvThousandView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
  }
}
