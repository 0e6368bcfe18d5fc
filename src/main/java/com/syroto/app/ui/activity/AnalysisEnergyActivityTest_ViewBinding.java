/*
 * Connects AnalysisEnergyActivityTest to its layout. The constructor finds each view by id and
 * stores it in the matching activity field. For the day, month, year, date and device views, it
 * also installs a listener that forwards clicks to onViewClicked. Those five clickable views are
 * kept here so unbind can detach their listeners after clearing the activity's fields.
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

public class AnalysisEnergyActivityTest_ViewBinding<T extends AnalysisEnergyActivityTest>
    extends BaseListActivity_ViewBinding<T> {
    /**
     * Each of these five fields holds one clickable view, kept only so unbind can remove its
     * listener.
     */
    private View view2131297102;
    private View view2131297104;
    private View view2131297103;
    private View view2131297108;
    private View view2131297344;

    /**
     * Runs on the UI thread; the required-view lookups throw if an id is missing from the layout
     * or has the wrong type, so the layout must contain all nine views.
     */
    @UiThread
    public AnalysisEnergyActivityTest_ViewBinding(final T target, View source) {
        super(target, source);

        target.llAnalyElecBg = Utils.findRequiredViewAsType(source, R.id.ll_analy_elec_bg, "field 'llAnalyElecBg'", LinearLayout.class);
        // One variable is reused for each clickable view, in a fixed sequence: look it up, cast it
        // into the activity field, remember it, then attach the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_ele_day, "field 'tvEleDay' and method 'onViewClicked'");
        target.tvEleDay = Utils.castView(view, R.id.tv_ele_day, "field 'tvEleDay'", TextView.class);
        view2131297103 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap does not start two queries or open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ele_month, "field 'tvEleMonth' and method 'onViewClicked'");
        target.tvEleMonth = Utils.castView(view, R.id.tv_ele_month, "field 'tvEleMonth'", TextView.class);
        view2131297104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ele_year, "field 'tvEleYear' and method 'onViewClicked'");
        target.tvEleYear = Utils.castView(view, R.id.tv_ele_year, "field 'tvEleYear'", TextView.class);
        view2131297108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ele_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_ele_date, "field 'tvDate'", TextView.class);
        view2131297102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvAnaly = Utils.findRequiredViewAsType(source, R.id.rv_analy_ele, "field 'rvAnaly'", HRecyclerView.class);
        target.layoutBtnSel = Utils.findRequiredViewAsType(source, R.id.layout_btn_sel, "field 'layoutBtnSel'", LinearLayout.class);
        target.tvEleReal = Utils.findRequiredViewAsType(source, R.id.tv_ele_real, "field 'tvEleReal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_device, "field 'tvToDevice' and method 'onViewClicked'");
        target.tvToDevice = Utils.castView(view, R.id.tv_to_device, "field 'tvToDevice'", TextView.class);
        view2131297344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind(), so the clears below do not depend on
        // what the superclass does with its own reference.
        T target = this.target;

        super.unbind();

        // Nulling the view fields lets the activity release its references to the views.
        target.llAnalyElecBg = null;
        target.tvEleDay = null;
        target.tvEleMonth = null;
        target.tvEleYear = null;
        target.tvDate = null;
        target.rvAnaly = null;
        target.layoutBtnSel = null;
        target.tvEleReal = null;
        target.tvToDevice = null;

        // Removing the listeners stops the views from calling back into the activity once it is
        // unbound.
        view2131297103.setOnClickListener(null);
        view2131297103 = null;
        view2131297104.setOnClickListener(null);
        view2131297104 = null;
        view2131297108.setOnClickListener(null);
        view2131297108 = null;
        view2131297102.setOnClickListener(null);
        view2131297102 = null;
        view2131297344.setOnClickListener(null);
        view2131297344 = null;
    }
}
