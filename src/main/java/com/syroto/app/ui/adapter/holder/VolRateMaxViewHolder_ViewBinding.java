/*
 * Connects a VolRateMaxViewHolder to its row layout. The constructor looks up eight text views by
 * id and stores them in the holder's fields. None of them has a click listener. unbind clears
 * those fields and the target, and throws if it is called a second time.
 */
package com.syroto.app.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class VolRateMaxViewHolder_ViewBinding<T extends VolRateMaxViewHolder> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. If any id is missing from source or is not a TextView, the lookup fails
   * immediately, and the description string names the field in the message.
   */
  @UiThread
  public VolRateMaxViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvVolDes1 = Utils.findRequiredViewAsType(source, R.id.tv_vol_des1, "field 'tvVolDes1'", TextView.class);
    target.tvVolMaxvalue = Utils.findRequiredViewAsType(source, R.id.tv_vol_maxvalue, "field 'tvVolMaxvalue'", TextView.class);
    target.tvVolMaxdate = Utils.findRequiredViewAsType(source, R.id.tv_vol_maxdate, "field 'tvVolMaxdate'", TextView.class);
    target.tvVolDes2 = Utils.findRequiredViewAsType(source, R.id.tv_vol_des2, "field 'tvVolDes2'", TextView.class);
    target.tvVolMinvalue = Utils.findRequiredViewAsType(source, R.id.tv_vol_minvalue, "field 'tvVolMinvalue'", TextView.class);
    target.tvVolMindate = Utils.findRequiredViewAsType(source, R.id.tv_vol_mindate, "field 'tvVolMindate'", TextView.class);
    target.tvVolDes3 = Utils.findRequiredViewAsType(source, R.id.tv_vol_des3, "field 'tvVolDes3'", TextView.class);
    target.tvVolRate = Utils.findRequiredViewAsType(source, R.id.tv_vol_rate, "field 'tvVolRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the holder's references to the row's views. No listeners were
    // attached, so only fields and the target need clearing.
    target.tvVolDes1 = null;
    target.tvVolMaxvalue = null;
    target.tvVolMaxdate = null;
    target.tvVolDes2 = null;
    target.tvVolMinvalue = null;
    target.tvVolMindate = null;
    target.tvVolDes3 = null;
    target.tvVolRate = null;

    this.target = null;
  }
}
