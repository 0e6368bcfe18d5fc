/*
 * Binds the six ImageView fields of a DefaultRefreshHeaderView to the views found under a source
 * view, and clears them again on unbind. The constructor looks each view up by id.
 * findRequiredViewAsType throws if a view is missing or of another type, with the quoted field
 * name in the message. unbind nulls every field and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.syroto.app.widget.refresh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class DefaultRefreshHeaderView_ViewBinding<T extends DefaultRefreshHeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public DefaultRefreshHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    target.sunImg = Utils.findRequiredViewAsType(source, R.id.pull_sun, "field 'sunImg'", ImageView.class);
    target.riderImg = Utils.findRequiredViewAsType(source, R.id.pull_rider, "field 'riderImg'", ImageView.class);
    target.leftWheelImg = Utils.findRequiredViewAsType(source, R.id.pull_wheel_left, "field 'leftWheelImg'", ImageView.class);
    target.rightWheelImg = Utils.findRequiredViewAsType(source, R.id.pull_wheel_right, "field 'rightWheelImg'", ImageView.class);
    target.leftBackImg = Utils.findRequiredViewAsType(source, R.id.pull_backImg_left, "field 'leftBackImg'", ImageView.class);
    target.rightBackImg = Utils.findRequiredViewAsType(source, R.id.pull_backImg_right, "field 'rightBackImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise silently pass with no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sunImg = null;
    target.riderImg = null;
    target.leftWheelImg = null;
    target.rightWheelImg = null;
    target.leftBackImg = null;
    target.rightBackImg = null;

    this.target = null;
  }
}
