/*
 * A FrameLayout that passes every touch event it intercepts to its registered touch listener
 * before normal intercept handling. It also gives itself a rectangular outline matching its
 * current size. setOnTouchListener stores the listener in touchListener as well as registering it
 * as usual, so the same listener sees events both as they pass through interception on their way
 * to children and when they reach this view itself.
 */
package com.zenrodor.colombo.common.ui;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class EditPhotoCellView extends FrameLayout {
  public View.OnTouchListener touchListener;

  /**
   * Outline covering the whole view from the top-left corner, built from a fixed width and height
   * that were captured at creation.
   */
  private class RectOutlineProvider extends ViewOutlineProvider {
    public int height;
    public int width;

    public RectOutlineProvider(int w, int h) {
      width = w;
      height = h;
    }

    public void getOutline(View view, Outline outline) {
      outline.setRect(0, 0, width, height);
    }
  }

  public EditPhotoCellView(Context context) {
    super(context);
  }

  public EditPhotoCellView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EditPhotoCellView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * The listener's return value is ignored, so it only observes events headed for children and
   * cannot consume them; whether to intercept is still left to FrameLayout.
   */
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (touchListener != null) {
      touchListener.onTouch(this, event);
    }

    return super.onInterceptTouchEvent(event);
  }

  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // A new provider is created on every size change so the outline always matches the latest w
    // and h rather than the size at first layout.
    this.setOutlineProvider(new RectOutlineProvider(w, h));
  }

  public boolean onTouchEvent(MotionEvent event) {
    return super.onTouchEvent(event);
  }

  public void setOnTouchListener(View.OnTouchListener onTouchListener) {
    super.setOnTouchListener(onTouchListener);
    // Keeping a reference here is what lets onInterceptTouchEvent reach the same listener.
    touchListener = onTouchListener;
  }
}
