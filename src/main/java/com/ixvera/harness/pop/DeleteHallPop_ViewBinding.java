/*
 * Connects a DeleteHallPop to its layout. The two menu TextViews are looked up, stored in the
 * popup and given click listeners that both call onViewClicked, while vView is stored without a
 * listener. unbind may run once: it nulls the popup's three view fields and removes both
 * listeners, and a second call throws IllegalStateException.
 */
package com.ixvera.harness.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class DeleteHallPop_ViewBinding implements Unbinder {
    private DeleteHallPop target;

    private View view7f09062a;
    private View view7f090603;

    public DeleteHallPop_ViewBinding(final DeleteHallPop target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_delete_friend, "field 'tvDeleteFriend' and method 'onViewClicked'");
        target.tvDeleteFriend = Utils.castView(view, R.id.tv_delete_friend, "field 'tvDeleteFriend'", TextView.class);
        view7f09062a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_black_list, "field 'tvBlackList' and method 'onViewClicked'");
        target.tvBlackList = Utils.castView(view, R.id.tv_black_list, "field 'tvBlackList'", TextView.class);
        view7f090603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Stored as a plain View with no cast and no listener, so it needs no field in this class
        // and unbind only nulls it.
        target.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
    }

    @Override
    public void unbind() {
        DeleteHallPop target = this.target;
        // A null target means unbind already ran. The two listener fields are null by then, so
        // this check stops the call before they are used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeleteFriend = null;
        target.tvBlackList = null;
        target.vView = null;

        view7f09062a.setOnClickListener(null);
        view7f09062a = null;
        view7f090603.setOnClickListener(null);
        view7f090603 = null;
    }
}
