/*
 * A single-column grid layout manager that sizes its RecyclerView from its first item. When there
 * are items, it measures item 0 without a parent size limit and stores that width and height in
 * measuredChildSize. Those values stay there between passes, so a pass with no items reuses the
 * previous measurement. The final height is the child height scaled by heightMultiplier, capped by
 * the parent under AT_MOST. Width falls back to the child width only when the parent gives no
 * bound.
 */
package com.zenrodor.colombo.common.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrappingGridLayoutManager extends GridLayoutManager {
  public int[] measuredChildSize;
  public int heightMultiplier;

  @Override
  public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
    int widthMode = View.MeasureSpec.getMode(widthSpec);
    int heightMode = View.MeasureSpec.getMode(heightSpec);
    int widthSize = View.MeasureSpec.getSize(widthSpec);
    int heightSize = View.MeasureSpec.getSize(heightSpec);

    // An UNSPECIFIED parent spec of size 0 lets getChildMeasureSpec give the child its own wrap or
    // fixed size instead of one bounded by the RecyclerView.
    int zeroMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    int width = 0;
    int height = 0;
    int[] measuredChildSize = this.measuredChildSize;

    if (getItemCount() > 0) {
      // Only position 0 is measured; every other item is assumed to have the same size.
      View view = recycler.getViewForPosition(0);
      if (view != null) {
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();

        int childWidthSpec = ViewGroup.getChildMeasureSpec(zeroMeasureSpec, hPadding, p.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(zeroMeasureSpec, vPadding, p.height);
        view.measure(childWidthSpec, childHeightSpec);

        measuredChildSize[0] = view.getMeasuredWidth();
        measuredChildSize[1] = view.getMeasuredHeight();

        // The view is handed back to the recycler so this measurement does not hold on to a view
        // that layout will ask for again.
        recycler.recycleView(view);
      }
    }

    width = measuredChildSize[0];
    height = measuredChildSize[1];

    // The parent's width wins under EXACTLY and AT_MOST; the measured child width is used only
    // when the spec is UNSPECIFIED.
    switch (widthMode) {
      case View.MeasureSpec.EXACTLY:
      case View.MeasureSpec.AT_MOST:
        width = widthSize;
        break;
    }

    switch (heightMode) {
      case View.MeasureSpec.EXACTLY:
        height = heightSize;
        break;
      case View.MeasureSpec.AT_MOST:
        // For example, a child height of 200, heightMultiplier 3 and an AT_MOST size of 500 give
        // min(600, 500) = 500, and that value is used as it stands below.
        height = Math.min(height * heightMultiplier, heightSize);
        break;
    }

    // Height is multiplied, even when it came from an EXACTLY parent spec; under AT_MOST the
    // multiplied child height is capped at the parent's size. A child height of 200
    // with heightMultiplier 3 gives 600; the default multiplier of 0 gives a height of 0.
    setMeasuredDimension(width, heightMode == View.MeasureSpec.AT_MOST ? height : height * heightMultiplier);
  }

  protected WrappingGridLayoutManager() {
    super(null, 1);
  }
}
