package com.syroto.app.widget.refresh;

/**
 * Mutable holder. The fields stay false and 0 until set.
 */
public class HeaderConfig {

  /** if header overlay on view */
  public boolean isOverlay;
  /** max offset to trigger onRefreshing */
  public int maxOffset;
}
