/*
 * Binds the views of the voltage-analysis screen into AnalysisElectricActivity's fields by
 * resource id and sends taps on the date and device views to onViewClicked. The constructor must
 * finish before the activity uses those fields. unbind reverses all of it: it nulls each field and
 * removes both click listeners.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseListActivity_ViewBinding;
import com.syroto.app.widget.HRecyclerView;

public class AnalysisElectricActivity_ViewBinding<T extends AnalysisElectricActivity> extends BaseListActivity_ViewBinding<T> {
    /**
     * Held only so unbind can detach the listeners from these two views.
     */
    private View dateView;
    private View toDeviceView;
    @UiThread
    public AnalysisElectricActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the
        // view has another type, and the quoted text names the field in that error.
        target.llAnalyElecBg = Utils.findRequiredViewAsType(source, R.id.ll_analy_elec_bg, "field 'llAnalyElecBg'", LinearLayout.class);
        target.tvEleDay = Utils.findRequiredViewAsType(source, R.id.tv_ele_day, "field 'tvEleDay'", TextView.class);
        // The view is fetched once and then cast, because it serves both as a bound field and as a
        // click source.
        View view = Utils.findRequiredView(source, R.id.tv_ele_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_ele_date, "field 'tvDate'", TextView.class);
        dateView = view;
        // ButterKnife's debouncing listener suppresses a second click that arrives before the
        // first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvAnaly = Utils.findRequiredViewAsType(source, R.id.rv_analy_ele, "field 'rvAnaly'", HRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_device, "field 'tvToDevice' and method 'onViewClicked'");
        target.tvToDevice = Utils.castView(view, R.id.tv_to_device, "field 'tvToDevice'", TextView.class);
        toDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvReal=Utils.findRequiredViewAsType(source, R.id.tv_ele_real, "field 'tvReal'", TextView.class);
        target.llBtnSel=Utils.findRequiredViewAsType(source, R.id.layout_btn_sel, "field 'llBtnSel'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the base unbind runs, so this method can still
        // clear its fields afterwards.
        T target = this.target;
        super.unbind();
        target.llAnalyElecBg = null;
        target.tvEleDay = null;
        target.tvDate = null;
        target.rvAnaly = null;
        target.tvToDevice = null;
        target.tvReal = null;
        target.llBtnSel = null;
        // Removing the listeners stops the views from holding a reference to the activity after
        // unbind.
        dateView.setOnClickListener(null);
        dateView = null;
        toDeviceView.setOnClickListener(null);
        toDeviceView = null;
    }
}
