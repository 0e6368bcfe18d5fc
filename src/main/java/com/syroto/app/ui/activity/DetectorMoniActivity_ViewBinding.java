/*
 * Binds the detector screen's name, number, header and grid fields by id from source. The header
 * forwards debounced clicks to the no-argument onViewClicked. unbind nulls those fields and
 * detaches the header's listener.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;

public class DetectorMoniActivity_ViewBinding<T extends DetectorMoniActivity>
    extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the header's listener.
   */
  private View tvDetElecfireView;

  @UiThread
  public DetectorMoniActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvMoniDetName = Utils.findRequiredViewAsType(source, R.id.tv_moni_det_name, "field 'tvMoniDetName'", TextView.class);
    target.tvMoniDetId = Utils.findRequiredViewAsType(source, R.id.tv_moni_det_id, "field 'tvMoniDetId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_det_elecfire, "field 'tvDetElecfire' and method 'onViewClicked'");
    target.tvDetElecfire = Utils.castView(view, R.id.tv_det_elecfire, "field 'tvDetElecfire'", TextView.class);
    tvDetElecfireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcDetElecfire = Utils.findRequiredViewAsType(source, R.id.rc_det_elecfire, "field 'rcDetElecfire'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the field clears below still reach the activity.
    T target = this.target;
    super.unbind();

    target.tvMoniDetName = null;
    target.tvMoniDetId = null;
    target.tvDetElecfire = null;
    target.rcDetElecfire = null;

    tvDetElecfireView.setOnClickListener(null);
    tvDetElecfireView = null;
  }
}
