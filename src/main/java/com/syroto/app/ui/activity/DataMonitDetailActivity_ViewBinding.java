/*
 * Connects the activity's view fields and click handling to the inflated layout when constructed,
 * and undoes this in unbind. Each field is looked up by id in source and cast to its declared
 * type. The four clickable views, the three group headers and the check button, also get a
 * listener that forwards to onViewClicked. They are kept in private fields so that unbind can
 * detach those listeners. After unbind, every view field of the activity listed here is null.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.ScaleTextView;

/**
 * Generic over the activity type, so a subclass of DataMonitDetailActivity can reuse the same
 * bindings.
 */
public class DataMonitDetailActivity_ViewBinding<T extends DataMonitDetailActivity>
    extends BaseActivity_ViewBinding<T> {
  /**
   * These four references are kept only so unbind can remove the listeners; the activity's own
   * fields are cleared separately.
   */
  private View tvTerSupView;

  private View tvTerElecfireView;

  private View tvTerChargeView;

  private View tvDevCheckView;

  /**
   * Every lookup is required: a missing id or a wrong view type fails here with the quoted field
   * description, before the activity touches any view.
   */
  @UiThread
  public DataMonitDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvMoniTerName = Utils.findRequiredViewAsType(source, R.id.tv_moni_ter_name, "field 'tvMoniTerName'", TextView.class);
    target.tvMoniTerId = Utils.findRequiredViewAsType(source, R.id.tv_moni_ter_id, "field 'tvMoniTerId'", TextView.class);
    // Clickable views are first found as a plain View and then cast, so the same object becomes
    // the field value, the retained reference and the listener holder.
    view = Utils.findRequiredView(source, R.id.tv_ter_sup, "field 'tvTerSup' and method 'onViewClicked'");
    target.tvTerSup = Utils.castView(view, R.id.tv_ter_sup, "field 'tvTerSup'", TextView.class);
    tvTerSupView = view;
    // The debouncing listener ignores repeat taps that arrive before the current click has been
    // processed and re-enabled on the main thread, so a double tap opens one ChartActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id; all four
        // listeners share that one method.
        target.onViewClicked(p0);
      }
    });
    target.rcMonitSup = Utils.findRequiredViewAsType(source, R.id.rc_monit_sup, "field 'rcMonitSup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ter_elecfire, "field 'tvTerElecfire' and method 'onViewClicked'");
    target.tvTerElecfire = Utils.castView(view, R.id.tv_ter_elecfire, "field 'tvTerElecfire'", TextView.class);
    tvTerElecfireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcMonitElecfire = Utils.findRequiredViewAsType(source, R.id.rc_monit_elecfire, "field 'rcMonitElecfire'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ter_charge, "field 'tvTerCharge' and method 'onViewClicked'");
    target.tvTerCharge = Utils.castView(view, R.id.tv_ter_charge, "field 'tvTerCharge'", TextView.class);
    tvTerChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcMonitCharge = Utils.findRequiredViewAsType(source, R.id.rc_monit_charge, "field 'rcMonitCharge'", RecyclerView.class);
    target.tvSumElc = Utils.findRequiredViewAsType(source, R.id.tv_sum_elc, "field 'tvSumElc'", TextView.class);
    target.tvTodayElc = Utils.findRequiredViewAsType(source, R.id.tv_today_elc, "field 'tvTodayElc'", ScaleTextView.class);
    target.tvYesElc = Utils.findRequiredViewAsType(source, R.id.tv_yes_elc, "field 'tvYesElc'", ScaleTextView.class);
    target.tvMElc = Utils.findRequiredViewAsType(source, R.id.tv_m_elc, "field 'tvMElc'", ScaleTextView.class);
    target.tvLastmElc = Utils.findRequiredViewAsType(source, R.id.tv_lastm_elc, "field 'tvLastmElc'", ScaleTextView.class);
    target.rlTerSup = Utils.findRequiredViewAsType(source, R.id.rl_ter_sup, "field 'rlTerSup'", RelativeLayout.class);
    target.rlTerEle = Utils.findRequiredViewAsType(source, R.id.rl_ter_ele, "field 'rlTerEle'", RelativeLayout.class);
    target.rlTerCharge = Utils.findRequiredViewAsType(source, R.id.rl_ter_charge, "field 'rlTerCharge'", RelativeLayout.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_ter_growth_rate, "field 'tvRate'", ScaleTextView.class);
    target.tvSumEnergy = Utils.findRequiredViewAsType(source, R.id.tv_sum_engry, "field 'tvSumEnergy'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_ter_type, "field 'llType'", LinearLayout.class);
    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_moni_ter_type, "field 'tvDeviceType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dev_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_dev_check, "field 'tvCheck'", TextView.class);
    tvDevCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the clears below still reach the
    // activity whatever the base class does to its own reference.
    T target = this.target;
    super.unbind();

    // Nulling these fields releases the views; any activity code that runs after this would find
    // null views.
    target.tvMoniTerName = null;
    target.tvMoniTerId = null;
    target.tvTerSup = null;
    target.rcMonitSup = null;
    target.tvTerElecfire = null;
    target.rcMonitElecfire = null;
    target.tvTerCharge = null;
    target.rcMonitCharge = null;
    target.tvSumElc = null;
    target.tvTodayElc = null;
    target.tvYesElc = null;
    target.tvMElc = null;
    target.tvLastmElc = null;
    target.rlTerSup = null;
    target.rlTerEle = null;
    target.rlTerCharge = null;
    target.llTotal = null;
    target.tvRate = null;
    target.tvSumEnergy = null;
    target.llType = null;
    target.tvDeviceType = null;
    target.tvCheck = null;

    // Each retained view is dereferenced before it is cleared, so this step depends on the
    // constructor having completed.
    tvTerSupView.setOnClickListener(null);
    tvTerSupView = null;
    tvTerElecfireView.setOnClickListener(null);
    tvTerElecfireView = null;
    tvTerChargeView.setOnClickListener(null);
    tvTerChargeView = null;
    tvDevCheckView.setOnClickListener(null);
    tvDevCheckView = null;
  }
}
