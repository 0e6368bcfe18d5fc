/*
 * Connects EnerOutofBalanceRateActivity's bound fields to the views in its layout, and sends
 * clicks on the device and date labels to onViewClicked. The constructor looks up each view by id
 * with ButterKnife's Utils, which fails when a required view is missing or is of the wrong type.
 * The two clickable views are also kept in private fields, so unbind can remove their listeners
 * after it has set every target field to null.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseListActivity_ViewBinding;
import com.syroto.app.widget.HRecyclerView;

public class EnerOutofBalanceRateActivity_ViewBinding<T extends EnerOutofBalanceRateActivity> extends BaseListActivity_ViewBinding<T> {
    /**
     * Holds the device label view so unbind can remove its click listener.
     */
    private View view2131297344;
    /**
     * Holds the date label view, for the same reason.
     */
    private View view2131297102;

    @UiThread
    public EnerOutofBalanceRateActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_to_device, "field 'tvToDevice' and method 'onViewClicked'");
        target.tvToDevice = Utils.castView(view, R.id.tv_to_device, "field 'tvToDevice'", TextView.class);
        view2131297344 = view;
        // The debouncing listener passes each accepted click to onViewClicked, where the view id
        // chooses between device search and date picking.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEleDay = Utils.findRequiredViewAsType(source, R.id.tv_ele_day, "field 'tvEleDay'", TextView.class);
        target.tvEleMonth = Utils.findRequiredViewAsType(source, R.id.tv_ele_month, "field 'tvEleMonth'", TextView.class);
        target.tvEleYear = Utils.findRequiredViewAsType(source, R.id.tv_ele_year, "field 'tvEleYear'", TextView.class);
        target.llBtnSel = Utils.findRequiredViewAsType(source, R.id.layout_btn_sel, "field 'llBtnSel'", LinearLayout.class);
        target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_ele_real, "field 'tvReal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ele_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_ele_date, "field 'tvDate'", TextView.class);
        view2131297102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvOutofBalance = Utils.findRequiredViewAsType(source, R.id.rv_analy_ele, "field 'rvOutofBalance'", HRecyclerView.class);
        target.llAnalyElecBg = Utils.findRequiredViewAsType(source, R.id.ll_analy_elec_bg, "field 'llAnalyElecBg'", LinearLayout.class);
        target.view = Utils.findRequiredView(source, R.id.view_date, "field 'view'");
    }

    @Override
    public void unbind() {
        // The target is read into a local before the base unbind runs, so the fields below can
        // still be cleared afterwards.
        T target = this.target;
        super.unbind();

        target.ivMenu = null;
        target.tvToDevice = null;
        target.tvEleDay = null;
        target.tvEleMonth = null;
        target.tvEleYear = null;
        target.llBtnSel = null;
        target.tvReal = null;
        target.tvDate = null;
        target.rvOutofBalance = null;
        target.llAnalyElecBg = null;
        target.view = null;

        // Listeners are removed from the stored views so those views no longer call back into the
        // activity after unbinding.
        view2131297344.setOnClickListener(null);
        view2131297344 = null;
        view2131297102.setOnClickListener(null);
        view2131297102 = null;
    }
}
