/*
 * Binds the thermal detail activity's views to its fields when constructed and clears them in
 * unbind. Each view is looked up by id in the source view and cast to the declared class, throwing
 * an error that names the field if the view is absent or of another type. None of these views gets
 * a listener here, so unbind only has to null the fields.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;

/**
 * Generic over the target so subclasses of ThermalMoniDetailActivity can share these bindings;
 * super(target, source) runs first.
 */
public class ThermalMoniDetailActivity_ViewBinding<T extends ThermalMoniDetailActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public ThermalMoniDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvTherDetailName = Utils.findRequiredViewAsType(source, R.id.tv_ther_detail_name, "field 'tvTherDetailName'", TextView.class);
        target.tvTherDetailId = Utils.findRequiredViewAsType(source, R.id.tv_ther_detail_id, "field 'tvTherDetailId'", TextView.class);
        target.tvTherDetailArea = Utils.findRequiredViewAsType(source, R.id.tv_ther_detail_area, "field 'tvTherDetailArea'", TextView.class);
        target.tvTherDetailNo = Utils.findRequiredViewAsType(source, R.id.tv_ther_detail_no, "field 'tvTherDetailNo'", TextView.class);
        target.tvTherDetailLocal = Utils.findRequiredViewAsType(source, R.id.tv_ther_detail_local, "field 'tvTherDetailLocal'", TextView.class);
        target.tvTherDetailNet = Utils.findRequiredViewAsType(source, R.id.tv_ther_detail_net, "field 'tvTherDetailNet'", TextView.class);
        target.tvTherDetailYun = Utils.findRequiredViewAsType(source, R.id.tv_ther_detail_yun, "field 'tvTherDetailYun'", TextView.class);

        // The two grids are bound here but only get a layout manager and adapter later, in
        // showPointDetails and showAreaDetails.
        target.rvThePoint = Utils.findRequiredViewAsType(source, R.id.rv_the_point, "field 'rvThePoint'", RecyclerView.class);
        target.rvTheArea = Utils.findRequiredViewAsType(source, R.id.rv_the_area, "field 'rvTheArea'", RecyclerView.class);

        // rlPoint and rlArea sit at ids rl_atd1 and rl_atd2; the activity toggles their visibility
        // according to which data arrives.
        target.rlPoint = Utils.findRequiredViewAsType(source, R.id.rl_atd1, "field 'rlPoint'", RelativeLayout.class);
        target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_atd2, "field 'rlArea'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so clearing the fields below still reaches the activity.
        T target = this.target;
        super.unbind();

        // Nulling the fields drops the activity's references to its views once it is unbound.
        target.tvTherDetailName = null;
        target.tvTherDetailId = null;
        target.tvTherDetailArea = null;
        target.tvTherDetailNo = null;
        target.tvTherDetailLocal = null;
        target.tvTherDetailNet = null;
        target.tvTherDetailYun = null;

        target.rvThePoint = null;
        target.rvTheArea = null;

        target.rlPoint = null;
        target.rlArea = null;


    }
}
