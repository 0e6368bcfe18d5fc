/*
 * Finds the grid and background layout in the inflated view, casts each one and stores it in the
 * fragment. unbind clears both fields after the base unbind runs. Both views are required, so a
 * layout missing either id fails when it is bound.
 */
package com.syroto.app.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseFragment_ViewBinding;

public class ElecAnalysisFragment_ViewBinding<T extends ElecAnalysisFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public ElecAnalysisFragment_ViewBinding(T target, View source) {
    super(target, source);
    target.rvAnalysis = Utils.findRequiredViewAsType(source, R.id.rv_analysis, "field 'rvAnalysis'", RecyclerView.class);
    target.llAnalysisBg = Utils.findRequiredViewAsType(source, R.id.ll_analysis_bg, "field 'llAnalysisBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.rvAnalysis = null;
    target.llAnalysisBg = null;
  }
}
