/*
 * Looks up the five views of a TicketAdapter.MyHolder row by id and stores them in the holder's
 * fields when constructed, then clears those fields in unbind. Every lookup is required: a missing
 * view, or one of the wrong type, makes construction throw with the field named in the message.
 */
package com.ixvera.harness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class TicketAdapter$MyHolder_ViewBinding implements Unbinder {
  private TicketAdapter.MyHolder target;

  public TicketAdapter$MyHolder_ViewBinding(TicketAdapter.MyHolder target, View source) {
    this.target = target;

    target.imgTicket = Utils.findRequiredViewAsType(source, R.id.img_ticket, "field 'imgTicket'", ImageView.class);
    target.tvMineTicket = Utils.findRequiredViewAsType(source, R.id.tv_mine_ticket, "field 'tvMineTicket'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.tvUseed = Utils.findRequiredViewAsType(source, R.id.tv_useed, "field 'tvUseed'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketAdapter.MyHolder target = this.target;
    // A second unbind throws, because the first one nulls the stored target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTicket = null;
    target.tvMineTicket = null;
    target.tvUse = null;
    target.tvUseed = null;
    target.tvPrice = null;
  }
}
