/*
 * Connects a VolRateWarnViewHolder to its row layout. The constructor looks up two text views and
 * one image view by id and stores them in the holder. unbind clears those three fields and the
 * target.
 */
package com.syroto.app.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class VolRateWarnViewHolder_ViewBinding<T extends VolRateWarnViewHolder> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. A missing or wrongly typed view fails the lookup here, and the
   * description string names the field.
   */
  @UiThread
  public VolRateWarnViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvVolwarnDate = Utils.findRequiredViewAsType(source, R.id.tv_volwarn_date, "field 'tvVolwarnDate'", TextView.class);
    target.tvVolwarnRange = Utils.findRequiredViewAsType(source, R.id.tv_volwarn_range, "field 'tvVolwarnRange'", TextView.class);
    target.ivVolwarnState = Utils.findRequiredViewAsType(source, R.id.iv_volwarn_state, "field 'ivVolwarnState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVolwarnDate = null;
    target.tvVolwarnRange = null;
    target.ivVolwarnState = null;

    this.target = null;
  }
}
