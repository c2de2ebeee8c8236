/*
 * Scroller that multiplies every startScroll duration by scaleFactor, which starts at 1 and so
 * leaves durations unchanged until setScaleFactor is called.
 */
package com.welribex.home;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class ScaledScroller extends Scroller {

  // Multiplier applied to every scroll duration.
  double scaleFactor = 1D;

  private ScaledScroller(Context context) {
    super(context);
  }

  public ScaledScroller(Context context, Interpolator interpolator) {
    super(context, interpolator);
  }

  void setScaleFactor(double factor) {
    this.scaleFactor = factor;
  }

  @Override
  public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
    // The product is truncated to int: a 250 ms scroll with factor 2.5 becomes 625 ms, and with
    // factor 0.3 it becomes 75 ms.
    super.startScroll(startX, startY, dx, dy, (int) ((double) duration * this.scaleFactor));
  }

}
