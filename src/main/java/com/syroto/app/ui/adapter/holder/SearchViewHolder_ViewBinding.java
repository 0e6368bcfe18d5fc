/*
 * Binds the generic search row. It stores the row container and its name label into the target and
 * loads the location icon. It attaches a debounced click listener on the container that calls the
 * target's no-argument onViewClicked. unbind clears the two view fields and removes that listener,
 * and it may run only once, since the second call finds target null and throws.
 */
package com.syroto.app.ui.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;

/**
 * Bound on the raw SearchViewHolder type, so one binding serves every item type the holder is used
 * with.
 */
public class SearchViewHolder_ViewBinding<T extends SearchViewHolder> implements Unbinder {
  protected T target;

  private View layoutSearchView;

  @UiThread
  public SearchViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // The container is looked up once and cast, so the field and the listener share one view; a
    // missing id or a non-LinearLayout fails at bind time.
    View view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    // Kept so unbind can remove the listener.
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvItemSeName = Utils.findRequiredViewAsType(source, R.id.tv_item_se_name, "field 'tvItemSeName'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.drawa = Utils.getDrawable(res, theme, R.drawable.ic_local);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutSearch = null;
    target.tvItemSeName = null;

    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;

    this.target = null;
  }
}
