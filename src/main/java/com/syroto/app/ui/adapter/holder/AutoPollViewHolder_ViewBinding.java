/*
 * Assigns AutoPollViewHolder's dot and name views from the item layout and clears them on unbind,
 * which throws if called a second time.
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

public class AutoPollViewHolder_ViewBinding<T extends AutoPollViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AutoPollViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong view class makes the constructor throw.
    target.ivPoll = Utils.findRequiredViewAsType(source, R.id.iv_poll, "field 'ivPoll'", ImageView.class);
    target.tvPoll = Utils.findRequiredViewAsType(source, R.id.tv_poll, "field 'tvPoll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPoll = null;
    target.tvPoll = null;

    // Clearing target is what makes the next unbind call fail.
    this.target = null;
  }
}
