/*
 * Refresh callback; refresh stays enabled and onFinish does nothing unless overridden.
 */
package com.syroto.app.widget.refresh;

public abstract class OnRefreshListener {
  public abstract void onRefresh();

  public boolean enableRefresh() {
    return true;
  }

  public void onFinish() {

  }
}
