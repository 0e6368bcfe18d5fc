/*
 * FrameLayout base for footers whose subclasses react when loading more begins and when loading
 * completes.
 */
package com.syroto.app.widget.refresh;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseRefreshFooterView extends FrameLayout {
  public BaseRefreshFooterView(Context context) {
    super(context);
  }

  /**
   * invoke when load data complete.
   */
  public abstract void onComplete();

  public abstract void onLoadMore();

}
