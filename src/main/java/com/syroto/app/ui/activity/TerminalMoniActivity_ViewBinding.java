/*
 * Binds the terminal monitoring screen's views onto the activity's fields when constructed, and
 * undoes that binding in unbind. The constructor looks up each view by resource id in the source
 * view and writes it into a package-visible field of the target. Four of the text views also get a
 * debouncing click listener that forwards to the target's onViewClicked, and those four views are
 * kept in private fields so unbind can detach their listeners. The constructor must run before the
 * activity reads any bound field, and unbind leaves every bound field null.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.ScaleTextView;

/**
 * Generic over the target so subclasses of TerminalMoniActivity can share these bindings;
 * super(target, source) runs before any of the lookups below.
 */
public class TerminalMoniActivity_ViewBinding<T extends TerminalMoniActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Raw views that carry click listeners, kept only so unbind can remove those listeners; the
     * other bound views need no such reference.
     */
    private View viewTvTerSup;
    private View viewTvTerElecfire;
    private View viewTvTerCharge;
    private View viewTvDevCheck;

    @UiThread
    public TerminalMoniActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup throws, naming the field in the message, if the id is absent from the layout
        // or the view is not of the given class, so the layout and the activity's fields must stay
        // in step.
        target.tvMoniTerName = Utils.findRequiredViewAsType(source, R.id.tv_moni_ter_name, "field 'tvMoniTerName'", TextView.class);
        target.tvMoniTerId = Utils.findRequiredViewAsType(source, R.id.tv_moni_ter_id, "field 'tvMoniTerId'", TextView.class);
        // Clickable views are found once untyped and then cast for the field, so the same instance
        // is both stored and given a listener; the description names both the field and the method
        // for error messages.
        viewTvTerSup = Utils.findRequiredView(source, R.id.tv_ter_sup, "field 'tvTerSup' and method 'onViewClicked'");
        target.tvTerSup = Utils.castView(viewTvTerSup, R.id.tv_ter_sup, "field 'tvTerSup'", TextView.class);
        // Debouncing drops a second click that arrives before the first has been dispatched, so a
        // quick double tap calls onViewClicked once; all four clickable views share that one
        // handler, which receives the clicked view to tell them apart.
        viewTvTerSup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rcMonitSup = Utils.findRequiredViewAsType(source, R.id.rc_monit_sup, "field 'rcMonitSup'", RecyclerView.class);
        viewTvTerElecfire = Utils.findRequiredView(source, R.id.tv_ter_elecfire, "field 'tvTerElecfire' and method 'onViewClicked'");
        target.tvTerElecfire = Utils.castView(viewTvTerElecfire, R.id.tv_ter_elecfire, "field 'tvTerElecfire'", TextView.class);
        viewTvTerElecfire.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rcMonitElecfire = Utils.findRequiredViewAsType(source, R.id.rc_monit_elecfire, "field 'rcMonitElecfire'", RecyclerView.class);
        viewTvTerCharge = Utils.findRequiredView(source, R.id.tv_ter_charge, "field 'tvTerCharge' and method 'onViewClicked'");
        target.tvTerCharge = Utils.castView(viewTvTerCharge, R.id.tv_ter_charge, "field 'tvTerCharge'", TextView.class);
        viewTvTerCharge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rcMonitCharge = Utils.findRequiredViewAsType(source, R.id.rc_monit_charge, "field 'rcMonitCharge'", RecyclerView.class);
        target.tvSumElc = Utils.findRequiredViewAsType(source, R.id.tv_sum_elc, "field 'tvSumElc'", TextView.class);
        // These four fields are typed ScaleTextView, so the layout must declare that widget class
        // at these ids, not a plain TextView, or the lookup throws.
        target.tvTodayElc = Utils.findRequiredViewAsType(source, R.id.tv_today_elc, "field 'tvTodayElc'", ScaleTextView.class);
        target.tvYesElc = Utils.findRequiredViewAsType(source, R.id.tv_yes_elc, "field 'tvYesElc'", ScaleTextView.class);
        target.tvMElc = Utils.findRequiredViewAsType(source, R.id.tv_m_elc, "field 'tvMElc'", ScaleTextView.class);
        target.tvLastmElc = Utils.findRequiredViewAsType(source, R.id.tv_lastm_elc, "field 'tvLastmElc'", ScaleTextView.class);
        target.rlTerSup = Utils.findRequiredViewAsType(source, R.id.rl_ter_sup, "field 'rlTerSup'", RelativeLayout.class);
        target.rlTerEle = Utils.findRequiredViewAsType(source, R.id.rl_ter_ele, "field 'rlTerEle'", RelativeLayout.class);
        target.rlTerCharge = Utils.findRequiredViewAsType(source, R.id.rl_ter_charge, "field 'rlTerCharge'", RelativeLayout.class);
        target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
        // Field names differ from their ids here (tvRate at tv_ter_growth_rate, tvSumEnergy at
        // tv_sum_engry), so search by id when changing the layout.
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_ter_growth_rate, "field 'tvRate'", ScaleTextView.class);
        target.tvSumEnergy = Utils.findRequiredViewAsType(source, R.id.tv_sum_engry, "field 'tvSumEnergy'", TextView.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_ter_type, "field 'llType'", LinearLayout.class);
        target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_moni_ter_type, "field 'tvDeviceType'", TextView.class);
        viewTvDevCheck = Utils.findRequiredView(source, R.id.tv_dev_check, "field 'tvCheck' and method 'onViewClicked'");
        target.tvCheck = Utils.castView(viewTvDevCheck, R.id.tv_dev_check, "field 'tvCheck'", TextView.class);
        viewTvDevCheck.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() so the fields below can still be cleared
        // whatever the base class does with its own reference.
        T target = this.target;
        super.unbind();

        // Nulling each field lets the activity drop its references to the views after unbind; any
        // use of these fields afterwards sees null.
        target.tvMoniTerName = null;
        target.tvMoniTerId = null;
        target.tvTerSup = null;
        target.rcMonitSup = null;
        target.tvTerElecfire = null;
        target.rcMonitElecfire = null;
        target.tvTerCharge = null;
        target.rcMonitCharge = null;
        target.tvSumElc = null;
        target.tvTodayElc = null;
        target.tvYesElc = null;
        target.tvMElc = null;
        target.tvLastmElc = null;
        target.rlTerSup = null;
        target.rlTerEle = null;
        target.rlTerCharge = null;
        target.llTotal = null;
        target.tvRate = null;
        target.tvSumEnergy = null;
        target.llType = null;
        target.tvDeviceType = null;
        target.tvCheck = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the target and would otherwise keep the activity reachable through its view.
        viewTvTerSup.setOnClickListener(null);
        viewTvTerSup = null;
        viewTvTerElecfire.setOnClickListener(null);
        viewTvTerElecfire = null;
        viewTvTerCharge.setOnClickListener(null);
        viewTvTerCharge = null;
        viewTvDevCheck.setOnClickListener(null);
        viewTvDevCheck = null;
    }
}
