/*
 * Looks up the three views of ElecAnalysisViewHolder and attaches the row click that calls
 * onViewClicked. The clickable view is kept in its own field so unbind can still detach the
 * listener after the holder's fields are cleared.
 */
package com.syroto.app.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class ElecAnalysisViewHolder_ViewBinding<T extends ElecAnalysisViewHolder> implements Unbinder {
  protected T target;

  private View relativeLayoutView;

  @UiThread
  public ElecAnalysisViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a RelativeLayout and throws with the quoted text if it is not.
    view = Utils.findRequiredView(source, R.id.rl_analy_item, "field 'relativeLayout' and method 'onViewClicked'");
    target.relativeLayout = Utils.castView(view, R.id.rl_analy_item, "field 'relativeLayout'", RelativeLayout.class);
    relativeLayoutView = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until the main
    // thread runs the re-enable step it posts. A fast double tap therefore reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivItemAnaly = Utils.findRequiredViewAsType(source, R.id.iv_item_analy, "field 'ivItemAnaly'", ImageView.class);
    target.tvItemAnaly = Utils.findRequiredViewAsType(source, R.id.tv_item_analy, "field 'tvItemAnaly'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeLayout = null;
    target.ivItemAnaly = null;
    target.tvItemAnaly = null;

    // Removing the listener stops a later tap from calling onViewClicked on a holder whose views
    // are cleared.
    relativeLayoutView.setOnClickListener(null);
    relativeLayoutView = null;

    this.target = null;
  }
}
