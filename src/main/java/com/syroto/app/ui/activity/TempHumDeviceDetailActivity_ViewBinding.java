/*
 * Binds the detail activity's annotated fields to views in its layout and routes clicks on the
 * temperature and humidity rows to onViewClicked; unbind undoes all of it. The constructor runs
 * the base binding first and then looks up each required view. Butter Knife's required-view
 * lookups throw if an id is missing or has the wrong type, so the layout must contain every id
 * listed here.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;

public class TempHumDeviceDetailActivity_ViewBinding<T extends TempHumDeviceDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Keeps references to the two clickable rows so unbind can detach their listeners.
     */
    private View view2131296699;
    private View view2131296720;

    @UiThread
    public TempHumDeviceDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvTempDetailName = Utils.findRequiredViewAsType(source, R.id.tv_temp_detail_name, "field 'tvTempDetailName'", TextView.class);
        target.tvTempDetailId = Utils.findRequiredViewAsType(source, R.id.tv_temp_detail_id, "field 'tvTempDetailId'", TextView.class);
        target.tvTempDetailArea = Utils.findRequiredViewAsType(source, R.id.tv_temp_detail_area, "field 'tvTempDetailArea'", TextView.class);
        target.tvTempDetailType = Utils.findRequiredViewAsType(source, R.id.tv_temp_detail_type, "field 'tvTempDetailType'", TextView.class);
        target.tvTempDetailLocal = Utils.findRequiredViewAsType(source, R.id.tv_temp_detail_local, "field 'tvTempDetailLocal'", TextView.class);
        target.tvTempDetailImei = Utils.findRequiredViewAsType(source, R.id.tv_temp_detail_imei, "field 'tvTempDetailImei'", TextView.class);
        target.tvTempDetailImsi = Utils.findRequiredViewAsType(source, R.id.tv_temp_detail_imsi, "field 'tvTempDetailImsi'", TextView.class);
        target.tvTempData = Utils.findRequiredViewAsType(source, R.id.tv_temp_data, "field 'tvTempData'", TextView.class);
        target.tvHumData = Utils.findRequiredViewAsType(source, R.id.tv_hum_data, "field 'tvHumData'", TextView.class);
        target.tvVolData = Utils.findRequiredViewAsType(source, R.id.tv_vol_data, "field 'tvVolData'", TextView.class);
        // The temperature row is fetched once and used twice: cast into llTemp and given a click
        // listener. The description string only appears in the error raised when the view is
        // absent.
        View view = Utils.findRequiredView(source, R.id.ll_temp, "field 'llTemp' and method 'onViewClicked'");
        target.llTemp = Utils.castView(view, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
        view2131296720 = view;
        // Butter Knife's debouncing listener ignores further clicks until a posted reset runs, so
        // a rapid double tap starts the chart screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The local variable is reused for the humidity row, which gets its own listener that
        // calls the same handler.
        view = Utils.findRequiredView(source, R.id.ll_hum, "field 'llHum' and method 'onViewClicked'");
        target.llHum = Utils.castView(view, R.id.ll_hum, "field 'llHum'", LinearLayout.class);
        view2131296699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }

        });
        // The voltage row is bound as a field only, with no click listener.
        target.llVol = Utils.findRequiredViewAsType(source, R.id.ll_vol, "field 'llVol'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so that clearing the fields below does not rely
        // on this.target afterwards.
        T target = this.target;
        super.unbind();

        target.tvTempDetailName = null;
        target.tvTempDetailId = null;
        target.tvTempDetailArea = null;
        target.tvTempDetailType = null;
        target.tvTempDetailLocal = null;
        target.tvTempDetailImei = null;
        target.tvTempDetailImsi = null;
        target.tvTempData = null;
        target.tvHumData = null;
        target.tvVolData = null;
        target.llTemp = null;
        target.llHum = null;
        target.llVol = null;

        // Removing the listeners stops the rows from keeping a reference to the activity once it
        // is unbound.
        view2131296720.setOnClickListener(null);
        view2131296720 = null;
        view2131296699.setOnClickListener(null);
        view2131296699 = null;
    }
}
