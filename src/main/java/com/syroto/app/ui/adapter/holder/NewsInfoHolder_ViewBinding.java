/*
 * Binds a NewsInfoHolder's image, title, two labels, time and row container by id, and routes taps
 * on the row through a debouncing listener to onViewClicked. The row view is looked up once and
 * used both as the llItem field and as the click source. Its reference is kept so unbind can clear
 * the listener, null every field and then the target.
 */
package com.syroto.app.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class NewsInfoHolder_ViewBinding<T extends NewsInfoHolder> implements Unbinder {
  protected T target;

  private View rlItemView;

  @UiThread
  public NewsInfoHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // castView throws IllegalStateException when the view under rl_item is not a LinearLayout, so
    // the layout and the field type must agree.
    view = Utils.findRequiredView(source, R.id.rl_item, "field 'llItem' and method 'onViewClicked'");
    target.llItem = Utils.castView(view, R.id.rl_item, "field 'llItem'", LinearLayout.class);
    rlItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsLabel = Utils.findRequiredViewAsType(source, R.id.tv_news_label, "field 'tvNewsLabel'", TextView.class);
    target.tvNewsLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_news_label2, "field 'tvNewsLabel2'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llItem = null;
    target.ivNews = null;
    target.tvNewsTitle = null;
    target.tvNewsLabel = null;
    target.tvNewsLabel2 = null;
    target.tvNewsTime = null;

    rlItemView.setOnClickListener(null);
    rlItemView = null;

    this.target = null;
  }
}
