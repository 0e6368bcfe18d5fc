/*
 * Connects AnalysisEnergyActivity to its layout. The constructor finds each view by id and stores
 * it in the matching activity field. The day, month, date and device views also get a listener
 * that forwards clicks to onViewClicked. The year tab is looked up without a listener. The four
 * clickable views are kept so unbind can detach their listeners after clearing the activity's
 * fields.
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

public class AnalysisEnergyActivity_ViewBinding<T extends AnalysisEnergyActivity>
        extends BaseListActivity_ViewBinding<T> {
    /**
     * Each of these four fields holds a clickable view for unbind to detach; the year tab is not
     * among them.
     */
    private View view2131297102;
    private View view2131297103;
    private View view2131297104;
    private View view2131297344;

    /**
     * Runs on the UI thread; every lookup throws if its id is missing from the layout or has the
     * wrong type, so all nine views must exist.
     */
    @UiThread
    public AnalysisEnergyActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.llAnalyElecBg = Utils.findRequiredViewAsType(source, R.id.ll_analy_elec_bg, "field 'llAnalyElecBg'", LinearLayout.class);
        // Each clickable view gets its own local, named after its field, and goes through the same
        // steps: find, cast, store, listen.
        View view2131297103View;
        view2131297103View = Utils.findRequiredView(source, R.id.tv_ele_day, "field 'tvEleDay' and method 'onViewClicked'");
        target.tvEleDay = Utils.castView(view2131297103View, R.id.tv_ele_day, "field 'tvEleDay'", TextView.class);
        view2131297103 = view2131297103View;
        view2131297103View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2131297104View = Utils.findRequiredView(source, R.id.tv_ele_month, "field 'tvEleMonth' and method 'onViewClicked'");
        target.tvEleMonth = Utils.castView(view2131297104View, R.id.tv_ele_month, "field 'tvEleMonth'", TextView.class);
        view2131297104 = view2131297104View;
        view2131297104View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The year tab is only found and cast, with no listener attached, so taps on it do not
        // reach onViewClicked through this binding.
        target.tvEleYear = Utils.findRequiredViewAsType(source, R.id.tv_ele_year, "field 'tvEleYear'", TextView.class);
        View view2131297102View;
        view2131297102View = Utils.findRequiredView(source, R.id.tv_ele_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view2131297102View, R.id.tv_ele_date, "field 'tvDate'", TextView.class);
        view2131297102 = view2131297102View;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap does not open two date dialogs.
        view2131297102View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvAnaly = Utils.findRequiredViewAsType(source, R.id.rv_analy_ele, "field 'rvAnaly'", HRecyclerView.class);
        target.layoutBtnSel = Utils.findRequiredViewAsType(source, R.id.layout_btn_sel, "field 'layoutBtnSel'", LinearLayout.class);
        target.tvEleReal = Utils.findRequiredViewAsType(source, R.id.tv_ele_real, "field 'tvEleReal'", TextView.class);
        View view2131297344View;
        view2131297344View = Utils.findRequiredView(source, R.id.tv_to_device, "field 'tvToDevice' and method 'onViewClicked'");
        target.tvToDevice = Utils.castView(view2131297344View, R.id.tv_to_device, "field 'tvToDevice'", TextView.class);
        view2131297344 = view2131297344View;
        view2131297344View.setOnClickListener(new DebouncingOnClickListener() {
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

        // Only the four views that got listeners are detached here; the year tab needs no such
        // step.
        view2131297103.setOnClickListener(null);
        view2131297103 = null;
        view2131297104.setOnClickListener(null);
        view2131297104 = null;
        view2131297102.setOnClickListener(null);
        view2131297102 = null;
        view2131297344.setOnClickListener(null);
        view2131297344 = null;
    }
}
