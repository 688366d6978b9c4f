/*
 * Connects a ConditionPopup to its layout. The constructor looks up twelve clickable views and ten
 * label TextViews under source and stores each one in the popup's fields. Every click on the
 * twelve clickable views goes to the single target.onViewClicked(View), which tells them apart
 * only by the view passed in. This object keeps its own reference to each clickable view so that
 * unbind can detach the listeners later. The constructor must finish before any click can arrive,
 * and unbind may run only once, because a second call throws.
 */
package com.ixvera.harness.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

/**
 * Implements Unbinder, so whoever holds the binding can release all twenty-two popup fields and
 * twelve listeners with one unbind call.
 */
public class ConditionPopup_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null afterwards, and unbind treats null as the sign
     * that the bindings were already cleared.
     */
    private ConditionPopup target;

    /**
     * There is one field per clickable view, kept only so unbind can remove that view's listener.
     * The ten label TextViews get no such field because no listener is ever set on them.
     */
    private View view7f090337;
    private View view7f090351;
    private View view7f090343;
    private View view7f090359;
    private View view7f09032c;
    private View view7f09032b;
    private View view7f09034d;
    private View view7f09034c;
    private View view7f09034f;
    private View view7f09034e;
    private View view7f09060e;
    private View view7f0906f5;

    /**
     * Every lookup is required. If source lacks one of the ids, or the view found is not the class
     * the field expects, ButterKnife's Utils throws IllegalStateException, and the message names
     * the field from the description string.
     */
    public ConditionPopup_ViewBinding(final ConditionPopup target, View source) {
        this.target = target;

        // Reused for each clickable view, because the same instance must go to the typed popup
        // field, the listener field here and setOnClickListener.
        View view;
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        // The description names both the field and onViewClicked, so an error for a missing
        // ll_city reports both uses of that view.
        view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout before it is stored, so a layout
        // change to another view class fails here rather than at a later cast.
        target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        // Saved before the listener is attached, so unbind detaches the listener from exactly this
        // instance.
        view7f090337 = view;
        // A DebouncingOnClickListener drops a click that arrives before the previous click has
        // been handled, so a quick double tap on a row reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the constructor's final parameter captured by this anonymous class, so
                // the view keeps the popup reachable until unbind replaces the listener with null.
                target.onViewClicked(p0);
            }
        });
        // The same pattern repeats for each row. The TextView is only stored, while the enclosing
        // LinearLayout is stored, saved for unbind and given the shared click handler.
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'onViewClicked'");
        target.llIncome = Utils.castView(view, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
        view7f090351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_education, "field 'llEducation' and method 'onViewClicked'");
        target.llEducation = Utils.castView(view, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
        view7f090343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_marry, "field 'llMarry' and method 'onViewClicked'");
        target.llMarry = Utils.castView(view, R.id.ll_marry, "field 'llMarry'", LinearLayout.class);
        view7f090359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Minimum and maximum age are separate clickable rows, and height below follows the same
        // split, so onViewClicked receives two distinct ids for one range.
        target.tvAgeMin = Utils.findRequiredViewAsType(source, R.id.tv_age_min, "field 'tvAgeMin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_age_min, "field 'llAgeMin' and method 'onViewClicked'");
        target.llAgeMin = Utils.castView(view, R.id.ll_age_min, "field 'llAgeMin'", LinearLayout.class);
        view7f09032c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAgeMax = Utils.findRequiredViewAsType(source, R.id.tv_age_max, "field 'tvAgeMax'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_age_max, "field 'llAgeMax' and method 'onViewClicked'");
        target.llAgeMax = Utils.castView(view, R.id.ll_age_max, "field 'llAgeMax'", LinearLayout.class);
        view7f09032b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHeightMin = Utils.findRequiredViewAsType(source, R.id.tv_height_min, "field 'tvHeightMin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_height_min, "field 'llHeightMin' and method 'onViewClicked'");
        target.llHeightMin = Utils.castView(view, R.id.ll_height_min, "field 'llHeightMin'", LinearLayout.class);
        view7f09034d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHeightMax = Utils.findRequiredViewAsType(source, R.id.tv_height_max, "field 'tvHeightMax'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_height_max, "field 'llHeightMax' and method 'onViewClicked'");
        target.llHeightMax = Utils.castView(view, R.id.ll_height_max, "field 'llHeightMax'", LinearLayout.class);
        view7f09034c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHuji = Utils.findRequiredViewAsType(source, R.id.tv_huji, "field 'tvHuji'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_huji, "field 'llHuji' and method 'onViewClicked'");
        target.llHuji = Utils.castView(view, R.id.ll_huji, "field 'llHuji'", LinearLayout.class);
        view7f09034f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_house, "field 'llHouse' and method 'onViewClicked'");
        target.llHouse = Utils.castView(view, R.id.ll_house, "field 'llHouse'", LinearLayout.class);
        view7f09034e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvCancel and tvSure are clickable TextViews themselves, so unlike the rows they have no
        // separate label lookup, and the one view serves as both field and listener holder.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f09060e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Goes to the same onViewClicked as cancel and every row, so only the view's id separates
        // confirming from the other clicks.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view7f0906f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the popup's view fields first and then detaches each listener, so after this call
     * neither the popup nor the views are reachable through this binding.
     */
    @Override
    public void unbind() {
        ConditionPopup target = this.target;
        // Copying target to a local and nulling the field makes a second call fail here, instead
        // of failing later on the already-nulled listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, popup code that touches a view gets a NullPointerException rather than a
        // view from a layout that is no longer bound.
        target.tvCity = null;
        target.llCity = null;
        target.tvIncome = null;
        target.llIncome = null;
        target.tvEducation = null;
        target.llEducation = null;
        target.tvMarry = null;
        target.llMarry = null;
        target.tvAgeMin = null;
        target.llAgeMin = null;
        target.tvAgeMax = null;
        target.llAgeMax = null;
        target.tvHeightMin = null;
        target.llHeightMin = null;
        target.tvHeightMax = null;
        target.llHeightMax = null;
        target.tvHuji = null;
        target.llHuji = null;
        target.tvHouse = null;
        target.llHouse = null;
        target.tvCancel = null;
        target.tvSure = null;

        // Removing the listener drops the anonymous class that captured target. The field is then
        // nulled so this binding no longer holds the view either.
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f090351.setOnClickListener(null);
        view7f090351 = null;
        view7f090343.setOnClickListener(null);
        view7f090343 = null;
        view7f090359.setOnClickListener(null);
        view7f090359 = null;
        view7f09032c.setOnClickListener(null);
        view7f09032c = null;
        view7f09032b.setOnClickListener(null);
        view7f09032b = null;
        view7f09034d.setOnClickListener(null);
        view7f09034d = null;
        view7f09034c.setOnClickListener(null);
        view7f09034c = null;
        view7f09034f.setOnClickListener(null);
        view7f09034f = null;
        view7f09034e.setOnClickListener(null);
        view7f09034e = null;
        view7f09060e.setOnClickListener(null);
        view7f09060e = null;
        view7f0906f5.setOnClickListener(null);
        view7f0906f5 = null;
    }
}
