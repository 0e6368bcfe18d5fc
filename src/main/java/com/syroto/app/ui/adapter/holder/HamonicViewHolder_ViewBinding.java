/*
 * Connects a HamonicViewHolder to its inflated row. The constructor finds the two header labels,
 * the three phase value views and the three date views by resource id. unbind clears all eight
 * references and marks the binding as spent. The holder's bind relies on every one of these fields
 * having been set here first.
 */
package com.syroto.app.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class HamonicViewHolder_ViewBinding<T extends HamonicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HamonicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvHarmoPro1 = Utils.findRequiredViewAsType(source, R.id.tv_harmo_pro1, "field 'tvHarmoPro1'", TextView.class);
    target.tvHarmoAvalue = Utils.findRequiredViewAsType(source, R.id.tv_harmo_avalue, "field 'tvHarmoAvalue'", TextView.class);
    target.tvHarmoBvalue = Utils.findRequiredViewAsType(source, R.id.tv_harmo_bvalue, "field 'tvHarmoBvalue'", TextView.class);
    target.tvHarmoCvalue = Utils.findRequiredViewAsType(source, R.id.tv_harmo_cvalue, "field 'tvHarmoCvalue'", TextView.class);
    target.tvHarmoPro2 = Utils.findRequiredViewAsType(source, R.id.tv_harmo_pro2, "field 'tvHarmoPro2'", TextView.class);
    target.tvHarmoAdate = Utils.findRequiredViewAsType(source, R.id.tv_harmo_adate, "field 'tvHarmoAdate'", TextView.class);
    target.tvHarmoBdate = Utils.findRequiredViewAsType(source, R.id.tv_harmo_bdate, "field 'tvHarmoBdate'", TextView.class);
    target.tvHarmoCdate = Utils.findRequiredViewAsType(source, R.id.tv_harmo_cdate, "field 'tvHarmoCdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first one has already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared in the same order they were bound, and that order differs from their
    // declaration order in the holder.
    target.tvHarmoPro1 = null;
    target.tvHarmoAvalue = null;
    target.tvHarmoBvalue = null;
    target.tvHarmoCvalue = null;
    target.tvHarmoPro2 = null;
    target.tvHarmoAdate = null;
    target.tvHarmoBdate = null;
    target.tvHarmoCdate = null;

    this.target = null;
  }
}
