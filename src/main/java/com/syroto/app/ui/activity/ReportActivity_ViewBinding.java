/*
 * Binds the report screen's single container field by id after the base binding runs, and clears
 * it again on unbind, reading the activity into a local before the base unbind.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;

public class ReportActivity_ViewBinding<T extends ReportActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ReportActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Throws at bind time if layout_report is missing or is not a LinearLayout.
    target.layoutReport = Utils.findRequiredViewAsType(source, R.id.layout_report, "field 'layoutReport'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.layoutReport = null;
  }
}
