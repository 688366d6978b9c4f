/*
 * Binds the InfoImproveActivity views to its fields and sends clicks on the back image, both
 * invite radio buttons, the man and women rows and the next button to target.OnClick. The
 * constructor resolves each id in the source view and throws IllegalStateException if one is
 * missing. It keeps each clickable view so unbind can remove its listener. unbind clears the
 * activity's fields and listeners, and throws if called a second time.
 */
package com.ixvera.harness.ui.regist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class InfoImproveActivity_ViewBinding implements Unbinder {
  private InfoImproveActivity target;

  private View imgBackClick;
  /**
   * The radio buttons themselves carry listeners. A CompoundButton toggles before its click
   * listener runs, so OnClick reads the new checked state.
   */
  private View rbtInviteCodeClick;
  private View rbtNoCodeClick;
  private View llManClick;
  private View llWomenClick;
  private View btnNextClick;

  public InfoImproveActivity_ViewBinding(InfoImproveActivity target) {
    // Searches from the window's decor view, so this works only once the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public InfoImproveActivity_ViewBinding(final InfoImproveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'OnClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // debounced, so rapid taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_invite_code, "field 'rbtInviteCode' and method 'OnClick'");
    target.rbtInviteCode = Utils.castView(view, R.id.rbt_invite_code, "field 'rbtInviteCode'", RadioButton.class);
    rbtInviteCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The invite code box is only bound, with no listener; its text is read when the next button
    // is clicked.
    target.edtInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_invite_code, "field 'edtInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rbt_no_code, "field 'rbtNoCode' and method 'OnClick'");
    target.rbtNoCode = Utils.castView(view, R.id.rbt_no_code, "field 'rbtNoCode'", RadioButton.class);
    rbtNoCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // rbtMan and rbtWomen get no listener. Gender is chosen through the ll_man and ll_women rows,
    // whose clicks OnClick handles and then checks these buttons in code.
    target.rbtMan = Utils.findRequiredViewAsType(source, R.id.rbt_man, "field 'rbtMan'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_man, "field 'llMan' and method 'OnClick'");
    target.llMan = Utils.castView(view, R.id.ll_man, "field 'llMan'", LinearLayout.class);
    llManClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rbtWomen = Utils.findRequiredViewAsType(source, R.id.rbt_women, "field 'rbtWomen'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_women, "field 'llWomen' and method 'OnClick'");
    target.llWomen = Utils.castView(view, R.id.ll_women, "field 'llWomen'", LinearLayout.class);
    llWomenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'OnClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method clear this.target first, so a second unbind sees null and
    // throws "Bindings already cleared."
    InfoImproveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rbtInviteCode = null;
    target.edtInviteCode = null;
    target.rbtNoCode = null;
    target.rbtMan = null;
    target.llMan = null;
    target.rbtWomen = null;
    target.llWomen = null;
    target.btnNext = null;

    // Removing the listeners breaks the reference that each anonymous listener holds from its view
    // back to the activity.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    rbtInviteCodeClick.setOnClickListener(null);
    rbtInviteCodeClick = null;
    rbtNoCodeClick.setOnClickListener(null);
    rbtNoCodeClick = null;
    llManClick.setOnClickListener(null);
    llManClick = null;
    llWomenClick.setOnClickListener(null);
    llWomenClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
  }
}
