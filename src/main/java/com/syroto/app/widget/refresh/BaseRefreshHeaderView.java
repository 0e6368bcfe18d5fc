package com.syroto.app.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * All three constructors are present, so subclasses can be created in code or inflated from XML.
 */
public abstract class BaseRefreshHeaderView extends FrameLayout {

  public BaseRefreshHeaderView(Context context) {
    super(context);
  }

  public BaseRefreshHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Returns the overlay flag and trigger offset for this header. See HeaderConfig.
   */
  public abstract HeaderConfig getConfig();

  /**
   * invoke when refresh ready
   */
  public abstract void onBegin();

  /**
   * invoke when moving now.
   *
   * @param percent percent of drag
   */
  public abstract void onPull(float percent);

  /**
   * invoke when release view
   */
  public abstract void onRelease();

  /**
   * invoke when refreshing
   */
  public abstract void onRefreshing();

  /**
   * invoke when refresh successfully
   */
  public abstract void onComplete();
}
