/*
 * Binds the eight views of a TicketSignAdapter.MyHolder row by id into the holder's fields when
 * constructed, and clears them in unbind. Seven lookups also check the view's class. vView is
 * fetched as a plain View, so any view type with that id fits.
 */
package com.ixvera.harness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class TicketSignAdapter$MyHolder_ViewBinding implements Unbinder {
  private TicketSignAdapter.MyHolder target;

  public TicketSignAdapter$MyHolder_ViewBinding(TicketSignAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout, quoting the field name, so a
    // layout without one of these views fails as soon as the holder is built.
    target.imgTicket = Utils.findRequiredViewAsType(source, R.id.img_ticket, "field 'imgTicket'", ImageView.class);
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    target.tvTicketState = Utils.findRequiredViewAsType(source, R.id.tv_ticket_state, "field 'tvTicketState'", TextView.class);
    target.tvTicketType = Utils.findRequiredViewAsType(source, R.id.tv_ticket_type, "field 'tvTicketType'", TextView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tvTicketPrice'", TextView.class);
    target.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
    target.tvTicketCode = Utils.findRequiredViewAsType(source, R.id.tv_ticket_code, "field 'tvTicketCode'", TextView.class);
    target.tvTicketDetail = Utils.findRequiredViewAsType(source, R.id.tv_ticket_detail, "field 'tvTicketDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketSignAdapter.MyHolder target = this.target;
    // unbind may run once: target is nulled before the fields, so a repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTicket = null;
    target.tvTicketName = null;
    target.tvTicketState = null;
    target.tvTicketType = null;
    target.tvTicketPrice = null;
    target.vView = null;
    target.tvTicketCode = null;
    target.tvTicketDetail = null;
  }
}
