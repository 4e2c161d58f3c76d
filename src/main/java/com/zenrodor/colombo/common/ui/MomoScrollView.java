/*
 * A ScrollView whose touch interception can be turned off at runtime through setScrollEnabled.
 * While scrollEnabled is false it never intercepts, so gestures that start over a child stay with
 * that child instead of being taken over for scrolling.
 */
package com.zenrodor.colombo.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MomoScrollView extends ScrollView {
  public boolean scrollEnabled = true;

  public MomoScrollView(Context context) {
    super(context);
  }

  public MomoScrollView(Context context, AttributeSet keyValue) {
    super(context, keyValue);
  }

  public MomoScrollView(Context context, AttributeSet keyValue, int style) {
    super(context, keyValue, style);
  }

  public void setMomoScrollChangedListener(MomoScrollChangedListener listener) {

  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Returning false while disabled means this view never takes a gesture away from its children;
    // when enabled, ScrollView's own interception rules apply.
    if (!scrollEnabled) {
      return false;
    } else {
      return super.onInterceptTouchEvent(event);
    }
  }

  @Override
  public void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);

  }

  public void setScrollEnabled(boolean enabled) {
    scrollEnabled = enabled;
  }

  interface MomoScrollChangedListener {
  }
}
