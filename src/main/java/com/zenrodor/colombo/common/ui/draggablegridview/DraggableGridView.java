/*
 * A ViewGroup that lays out photo thumbnails in a three-column grid of square cells, scrolls them
 * with its own touch handling, and lets a long press drag a cell to a new slot. The images list
 * and the child views are kept index-aligned, with an optional add button as the last child.
 * onTouch records the last touch point, which getLastIndex uses for clicks and long presses.
 * ACTION_MOVE either scrolls by changing scrollOffset or moves the dragged view and animates its
 * neighbours through shiftItems. ACTION_UP then calls commitRearrange to reorder images and
 * children for real.
 */
package com.zenrodor.colombo.common.ui.draggablegridview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galravan.imagebroswer.ImageBrowserActivity;
import com.zenrodor.colombo.im.view.ReportCheatActivity;
import com.zenrodor.framework.domain.Image;

import image.loader.ImageLoader;
import image.request.ImageRequestBuilder;

import app.chat.im.report.CheatCallbackHolder;
import app.chat.im.report.NeverInterceptListener;

import ui.draggrid.AutoScrollTask;
import ui.draggrid.OnDragListener;
import ui.draggrid.OnDropListener;
import ui.draggrid.OnItemMoveListener;
import ui.draggrid.OnLongPressListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sg.olaa.chat.R;

public class DraggableGridView extends ViewGroup implements
        View.OnTouchListener, View.OnClickListener, View.OnLongClickListener {

  /**
   * Shared by all instances: the duration in milliseconds of both the neighbour-shift and the
   * drag-start animations.
   */
  public static int animDuration = 150;
  public final int columnCount;
  public final int gap;
  public View.OnTouchListener touchListener;
  public View.OnClickListener clickListener;
  public OnItemMoveListener deleteClickListener;
  public AdapterView.OnItemClickListener itemClickListener;
  public OnLongPressListener rearrangeListener;
  public ui.draggrid.OnDragListener canDragListener;
  /**
   * Vertical scroll in pixels. getItemPosition subtracts it from each cell's y, and touch lookups
   * add it back. While stretching it can go below 0 or above getMaxScroll by up to half the view
   * height.
   */
  public int scrollOffset = 0;
  public float scrollVelocity = 0;
  public Handler handler = new Handler();
  /**
   * -1 means no drag is in progress. Otherwise it is the index of the dragged child, which
   * onLayout and onMeasure skip so the child keeps the bounds set from the finger.
   */
  public int draggedPosition = -1;
  // Size of a single (square) cell
  public int itemSize;
  /**
   * Overwritten on every DOWN and MOVE, so during and after a gesture these hold the most recent
   * touch point, not where it began.
   */
  public int touchStartX = -1;
  public int touchStartY = -1;
  /**
   * Slot the dragged item will move to when released; it stays -1 until the finger crosses a valid
   * target, and ACTION_UP resets it.
   */
  public int dropPosition = -1;
  public boolean clickEnabled = true;
  public boolean isTouching = false;
  // Position each child is currently animated to, or -1 if it is at its own index
  public ArrayList<Integer> targetPositions = new ArrayList<Integer>();
  public boolean scrollEnabled = true;
  public boolean showDeleteIcon = true;
  /**
   * Posted by the constructor and removed in onDetachedFromWindow.
   */
  public Runnable layoutRunnable = new AutoScrollTask(this);
  public List<Image> images = new ArrayList<Image>();
  public ImageView addImageView;

  public DraggableGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupListeners();
    // Removing first ensures only one copy of the task is pending.
    handler.removeCallbacks(layoutRunnable);
    handler.postAtTime(layoutRunnable, SystemClock.uptimeMillis() + 500);
    // Without this, getChildDrawingOrder is not consulted and the enlarged dragged view could be
    // drawn under its neighbours.
    this.setChildrenDrawingOrderEnabled(true);

    DisplayMetrics metrics = new DisplayMetrics();
    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
    int dpi = metrics.densityDpi;
    columnCount = 3;
    // Gap is 5dp converted to pixels and rounded, e.g. 15 px on a screen with density 3.0.
    gap = Math.round(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5,
            metrics));
  }

  /**
   * Snapshot of the children in index order, handed to the image browser alongside the URLs.
   */
  private List<View> getChildViews() {
    List<View> v = new ArrayList<View>(getChildCount());
    for (int i = 0; i < getChildCount(); i++) {
      v.add(getChildAt(i));
    }
    return v;
  }

  public void addImage(Image image) {
    // The child count includes the add button. With five images plus the button, adding a sixth
    // removes the button first, which keeps the grid at six cells.
    if (getChildCount() >= 6) {
      removeAddButton();
    }
    images.add(image);
    addImageItem(image);
  }

  /**
   * Each inserted child appends a -1 to targetPositions so that its length follows the child
   * count; removeViewAt drops the matching entry.
   */
  @Override
  public void addView(View v, int index, LayoutParams params) {
    super.addView(v, index, params);
    targetPositions.add(-1);
  }

  public final void addImageItem(Image image) {
    View thumb = LayoutInflater.from(getContext()).inflate(R.layout.view_edit_imageitem,
            null);
    // The delete view is tagged with the Image itself, so the handler finds its current index with
    // images.indexOf instead of a captured index that reordering would make stale.
    thumb.setTag(image.hashCode());
    ImageView img = thumb.findViewById(R.id.avatar);
    ProgressBar pb = thumb.findViewById(R.id.progressBar);
    final View delete = thumb.findViewById(R.id.delete);
    delete.setTag(image);
    delete.setOnClickListener(v -> {
      // Deletion is refused when exactly two images exist and the second is still uploading or has
      // failed to upload, and also for any image that is itself uploading.
      if (images.size() == 2 && (images.get(1).isUploading() || images.get(1).isUploadFailed())) {
        return;
      }
      Image clickedImage = (Image) v.getTag();
      if (clickedImage.isUploading()) {
        return;
      }
      int i = images.indexOf(clickedImage);
      if (i >= 0) {
        // The child and the image are removed at the same index because the two lists are aligned;
        // deleteClickListener must be set before a delete is clicked.
        removeViewAt(i);
        images.remove(i);
        deleteClickListener.removePhoto(i);
        // After a removal the grid has room again, so the add button is restored if it is not
        // currently a child.
        if ((addImageView != null ? indexOfChild(addImageView) : -1) < 0) {
          addAddButton();
        }
      }

    });
    // An uploading image is shown from its local file with a progress bar; otherwise its thumbnail
    // is loaded.
    if (image.isUploading()) {
      delete.setVisibility(GONE);
      pb.setVisibility(VISIBLE);
      ImageRequestBuilder request = (ImageRequestBuilder) ImageLoader.with(getContext());
      request.setModel(image.getFilePath());
      request.into(img);
    } else {
      delete.setVisibility(VISIBLE);
      ImageRequestBuilder request = (ImageRequestBuilder) ImageLoader.with(getContext());
      request.setModel(image.getThumbnail());
      request.into(img);
    }
    // This overrides the visibility chosen above, including the GONE set for uploading images.
    if (showDeleteIcon) {
      delete.setVisibility(VISIBLE);
    } else {
      delete.setVisibility(INVISIBLE);
    }
    // if last position item is add image view
    if ((addImageView != null ? indexOfChild(addImageView) : -1) < 0) {
      addView(thumb);
    } else {
      addView(thumb, getChildCount() - 1);
    }
  }

  /**
   * Example with gap 15, itemSize 300 and scrollOffset 0: i = 4 gives column 1 and row 1, so x = 1
   * * 315 + 15 = 330 and y = 15 + 315 = 330.
   */
  public Point getItemPosition(int i) {
    int col = i % columnCount;
    int row = i / columnCount;

    return new Point(col * (gap + itemSize) + gap, gap
            + (row * (itemSize + gap))
            - scrollOffset);
  }

  public void removeAddButton() {
    if (addImageView != null) {
      removeView(addImageView);
    }
  }

  /**
   * Needs both draggedPosition and dropPosition to be valid. It moves the image in the selection
   * held by rearrangeListener, which must be a CheatCallbackHolder or the cast fails, then in
   * images, then rebuilds the child order to match.
   */
  public void commitRearrange() {
    if (rearrangeListener != null) {
      CheatCallbackHolder holder = (CheatCallbackHolder) rearrangeListener;
      Image moved = (Image) holder.getActivity().getSelectedImages().remove(draggedPosition);
      holder.getActivity().getSelectedImages().add(dropPosition, moved);
    }
    images.add(dropPosition, images.remove(draggedPosition));

    ArrayList<View> children = new ArrayList<View>();
    for (int i = 0; i < getChildCount(); i++) {
      // Clearing animations drops the fill-after translations from shiftItems, which would
      // otherwise stay applied on top of the new layout.
      getChildAt(i).clearAnimation();
      children.add(getChildAt(i));
    }
    removeAllViews();

    // The dragged view moves one step at a time. Dragged 0 and drop 2 swaps 0 and 1, then 1 and 2,
    // so A, B, C becomes B, C, A. A drop equal to the size moves it to the end. The loop leaves
    // draggedPosition equal to dropPosition.
    while (draggedPosition != dropPosition) {
      if (dropPosition == children.size()) {
        children.add(children.remove(draggedPosition));
        draggedPosition = dropPosition;
      } else if (draggedPosition < dropPosition) {
        Collections.swap(children, draggedPosition, draggedPosition + 1);
        draggedPosition++;
      } else if (draggedPosition > dropPosition) {
        Collections.swap(children, draggedPosition, draggedPosition - 1);
        draggedPosition--;
      }
    }

    for (int i = 0; i < children.size(); i++) {
      targetPositions.set(i, -1);

      View child = children.get(i);
      // Delete buttons are re-tagged with the image now at their index so deletion keeps matching.
      // The add button has no delete view and is skipped.
      View delete = child.findViewById(R.id.delete);
      if (delete != null) {
        delete.setTag(images.get(i));
      }
      addView(child);
    }

    invalidate();
  }

  /**
   * Should be called in the constructor to set up touch/click listeners
   */
  public void setupListeners() {
    // These go to super because the overrides below only store the caller's listeners, which keeps
    // this view's own handlers in place.
    super.setOnTouchListener(this);
    super.setOnClickListener(this);
    super.setOnLongClickListener(this);
  }

  /**
   * Catch child views' clicks.
   */
  @Override
  public void setOnClickListener(View.OnClickListener l) {
    clickListener = l;
  }

  /**
   * Catch child views' touches.
   */
  @Override
  public void setOnTouchListener(View.OnTouchListener l) {
    touchListener = l;
  }

  public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
    itemClickListener = l;
  }

  /**
   * Changes the draw order of child views. The dragged view should always be drawn last.
   */
  @Override
  public int getChildDrawingOrder(int childCount, int i) {
    // Example with childCount 4 and draggedPosition 1: draw steps 0, 1, 2 and 3 map to children 0,
    // 2, 3 and 1, so the dragged child is drawn last.
    if (draggedPosition == -1) {
      return i;
    } else if (i == childCount - 1) {
      return draggedPosition;
    } else if (i >= draggedPosition) {
      return i + 1;
    }

    return i;
  }

  /**
   * Gets the index of the dragged view.
   */
  public int getDraggedPosition() {
    return draggedPosition;
  }

  /**
   * Gets the dragged view (or null if not dragging).
   */
  public View getDraggedView() {
    if (draggedPosition != -1) {
      return getChildAt(draggedPosition);
    } else {
      return null;
    }
  }

  public int getLastIndex() {
    // Uses the most recent touch point, so for a click or long press it is the cell under the
    // finger at that moment.
    return getIndexAt(touchStartX, touchStartY);
  }

  public int getMaxScroll() {
    // Example with 7 children: 3 rows, and with itemSize 300 and gap 15 the content is 900 + 60 =
    // 960 px tall, minus the view height. The result can be negative; clampScroll raises it to 0.
    int rows = (int) Math.ceil((double) getChildCount() / columnCount);
    int height = rows * itemSize + (rows + 1) * gap;
    return height - getHeight();
  }

  /**
   * When a child is clicked, only handle it if it wasn't a drag event.
   */
  @Override
  public void onClick(View v) {
    // The image browser opens when an image cell is hit and the gesture was not a scroll. The
    // add-button cell is excluded by the images.size() check.
    int index = getLastIndex();
    if (clickEnabled && index != -1 && index < images.size()) {
      // Each image uses its middle URL when present and otherwise its local file path, so images
      // that have no URL can still be previewed.
      List<String> urls = new ArrayList<String>(images.size());
      for (Image it : images) {
        if (!TextUtils.isEmpty(it.getMiddleUrl())) {
          urls.add(it.getMiddleUrl());
          continue;
        }
        urls.add(it.getFilePath());
      }
      ImageBrowserActivity.launch((Activity) getContext(), urls, index, getChildViews());
    }
    if (clickEnabled) {
      if (clickListener != null) {
        clickListener.onClick(v);
      }
      if (itemClickListener != null && getLastIndex() != -1) {
        // The listener receives the cell view, its index, and its row as the id.
        itemClickListener.onItemClick(null, getChildAt(index), index, index
                / columnCount);
      }
    }
  }

  @Override
  public void onDetachedFromWindow() {
    // Removes the pending task so it does not run after the view is detached.
    handler.removeCallbacks(layoutRunnable);
    super.onDetachedFromWindow();
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Example: 975 px wide with gap 15 gives (975 - 60) / 3 = 305 px cells.
    itemSize = (right - left - (columnCount + 1) * gap) / columnCount;
    int childCount = getChildCount();

    for (int i = 0; i < childCount; i++) {
      if (i != draggedPosition) {
        Point xy = getItemPosition(i);
        getChildAt(i).layout(xy.x, xy.y, xy.x + itemSize, xy.y + itemSize);
      }
    }
  }

  /**
   * Begin dragging on long press, if enabled.
   */
  @Override
  public boolean onLongClick(View v) {
    // clickEnabled is cleared by a scroll of more than 2 px, so a scroll cannot turn into a drag.
    if (!clickEnabled) {
      return false;
    }
    int index = getLastIndex();
    // The add button and points outside any image cell cannot start a drag. When canDragListener
    // is set, it is only told the index, no drag starts, and false is returned.
    if (index != -1 && index < images.size()) {
      if (canDragListener != null) {
        ((NeverInterceptListener) canDragListener).onIntercept(index);
      } else {
        draggedPosition = index;
        startDragAnimation();
        // Returning true consumes the long press so that onClick does not also fire.
        return true;
      }
    }
    return false;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // The height is forced to EXACTLY whatever the parent allows. Example: 4 children round up to
    // 6 and give 2 rows, so with gap 15 and itemSize 300 the height is 15 + 2 * 315 = 645.
    itemSize = (width - (columnCount + 1) * gap) / columnCount;
    // Round child count up to next multiple of numColumns
    int count = (int) Math.ceil((getChildCount() * 1.0) / columnCount)
            * columnCount;
    int height = gap + ((int) Math.ceil((double) count / columnCount))
            * (itemSize + gap);
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    for (int i = 0; i < getChildCount(); i++) {
      if (i != draggedPosition) {
        Point xy = getItemPosition(i);
        // Children are laid out here as well as in onLayout and measured as exact itemSize
        // squares, whatever their own layout params say.
        getChildAt(i).layout(xy.x, xy.y, xy.x + itemSize, xy.y + itemSize);
        getChildAt(i).measure(MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY));
      }
    }
  }

  /**
   * Handles dragging, scrolling, and normal touch events.
   */
  public boolean onTouch(View v, MotionEvent event) {
    // Events arrive here because setupListeners registered this view as its own touch listener.
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        clickEnabled = true;
        touchStartX = (int) event.getX();
        touchStartY = (int) event.getY();
        isTouching = true;
        break;
      case MotionEvent.ACTION_UP:
        if (draggedPosition != -1) {
          // Eliminate current drag/drop
          View draggedView = getChildAt(draggedPosition);
          if (dropPosition != -1) {
            commitRearrange();
          } else {
            // With no valid target, the dragged view snaps back to its own cell.
            Point xy = getItemPosition(draggedPosition);
            draggedView
                    .layout(xy.x, xy.y, xy.x + itemSize, xy.y + itemSize);
          }
          draggedView.clearAnimation();
          // Restores full opacity only for children that are ImageViews; clearAnimation above has
          // already removed the fill-after fade.
          if (draggedView instanceof ImageView) {
            ((ImageView) draggedView).setAlpha(255);
          }
          dropPosition = -1;
          draggedPosition = -1;
        }
        isTouching = false;
        break;
      case MotionEvent.ACTION_MOVE:
        // dY is positive when the finger moves up, which raises scrollOffset and moves the content
        // up.
        int dY = touchStartY - (int) event.getY();
        if (draggedPosition != -1) {
          int xTouch = (int) event.getX();
          int yTouch = (int) event.getY();
          View draggedView = getChildAt(draggedPosition);
          // The dragged view is laid out at 1.5 times the cell size, centred on the finger; with
          // itemSize 300 that is a 450 px square extending 225 px each way.
          int xOffset = itemSize * 3 / 4;
          int yOffset = itemSize * 3 / 4;
          draggedView.layout(xTouch - xOffset, yTouch - yOffset, xTouch
                          - xOffset + itemSize * 3 / 2, yTouch - yOffset
                          + itemSize * 3 / 2);
          int target = getDropTarget(xTouch, yTouch);
          // Targets at or past the end of images, such as the add button slot, are ignored. When
          // canDragListener is set it receives the target and nothing shifts.
          if (dropPosition != target && target != -1 && target < images.size()) {
            if (canDragListener != null) {
              ((NeverInterceptListener) canDragListener).onIntercept(target);
            } else {
              shiftItems(target);
              dropPosition = target;
            }
          }
        } else {
          if (scrollEnabled) {
            scrollOffset += dY;
            clampScroll();
            // A move of more than 2 px in one event disables click and long press until the next
            // DOWN.
            if (Math.abs(dY) > 2) {
              clickEnabled = false;
            }
            // Re-laying out with the same bounds makes onLayout place children at the new
            // scrollOffset.
            layout(getLeft(), getTop(), getRight(), getBottom());
          }
        }
        scrollVelocity = dY;
        // The start point is moved to this event, so the next dY is the change since the last
        // move, not since the DOWN.
        touchStartX = (int) event.getX();
        touchStartY = (int) event.getY();
        break;
    }

    if (touchListener != null) {
      touchListener.onTouch(v, event);
    }

    // Returns true only while a drag is in progress.
    return (draggedPosition != -1);
  }

  @Override
  public void removeViewAt(int position) {
    super.removeViewAt(position);
    targetPositions.remove(position);
  }

  public void setCanDragListener(ui.draggrid.OnDragListener l) {
    canDragListener = l;
  }

  public void setDeleteClickListener(OnItemMoveListener l) {
    deleteClickListener = l;
  }

  public void setImageList(List<Image> images) {
    removeAllViews();
    this.images.clear();
    this.images.addAll(images);
    for (Image image : images) {
      addImageItem(image);
    }
    if (images.size() < 6) {
      addAddButton();
    }
  }

  public void setOnItemDragListener(OnDropListener l) {
  }

  public void setOnRearrangeListener(OnLongPressListener l) {
    rearrangeListener = l;
  }

  /**
   * Set to false to disable scrolling.
   */
  public void setScrollEnabled(boolean scrollEnabled) {
    this.scrollEnabled = scrollEnabled;
  }

  public void setShowDeleteIcon(boolean showDeleteIcon) {
    this.showDeleteIcon = showDeleteIcon;
  }

  public void clampScroll() {
    // The offset is held to half the view height past either end, with velocity zeroed there.
    // Within 3 px of an edge it snaps to the edge. Beyond that, when not touching, it eases back a
    // third of the distance per call; e.g. -90 becomes -90 - (-30) = -60.
    int stretch = 3;
    int overreach = getHeight() / 2;
    int max = getMaxScroll();
    max = Math.max(max, 0);

    if (scrollOffset < -overreach) {
      scrollOffset = -overreach;
      scrollVelocity = 0;
      return;
    } else if (scrollOffset > max + overreach) {
      scrollOffset = max + overreach;
      scrollVelocity = 0;
      return;
    }

    if (scrollOffset < 0) {
      if (scrollOffset >= -stretch) {
        scrollOffset = 0;
      } else if (!isTouching) {
        scrollOffset -= scrollOffset / 3;
      }
    } else if (scrollOffset > max) {
      if (scrollOffset <= max + stretch) {
        scrollOffset = max;
      } else if (!isTouching) {
        scrollOffset += (max - scrollOffset) / 3;
      }
    }
  }

  public void addAddButton() {
    // The add button is created once and reused each time it is re-added.
    if (addImageView == null) {
      addImageView = new ImageView(getContext());
      addImageView.setBackgroundResource(R.drawable.bg_editprofile_addphoto);
      addImageView.setImageResource(R.drawable.icon_imageitem_add);
      addImageView.setScaleType(ImageView.ScaleType.CENTER);
    }
    addView(addImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  /**
   * Gets the row or column index for a coordinate. Returns -1 if it lies in a gap or before the first cell.
   */
  public int getCellIndex(int touchPos) {
    // Example with gap 15 and itemSize 300: 20 gives offset 5, so cell 0; 320 gives 305, then -10
    // after one step, so -1 (in the gap); 340 gives 325, then 10, so cell 1.
    int offset = touchPos - gap;
    int cellIndex = 0;

    while (offset > 0) {
      if (offset < itemSize) {
        return cellIndex;
      }
      offset -= itemSize + gap;
      cellIndex++;
    }

    return -1;
  }

  /**
   * Gets the item index at a certain (x, y). Returns -1 if the point lies between items, or outside the gridview bounds.
   */
  public int getIndexAt(int x, int y) {
    int col = getCellIndex(x);
    // scrollOffset is added to turn a view coordinate into a content coordinate.
    int row = getCellIndex(y + scrollOffset);

    if (col != -1 && row != -1) {
      int index = (row * columnCount) + col;
      // Points in empty cells past the last child count as no item.
      if (index >= getChildCount()) {
        return -1;
      } else {
        return index;
      }
    } else {
      return -1;
    }
  }

  public void shiftItems(int position) {
    // Each non-dragged child is given the slot it would take if the dragged item moved to
    // position. Example: dragged 0 and position 2 moves children 1 and 2 to slots 0 and 1. The
    // animation starts from the slot the child is already animated to, kept in targetPositions,
    // rather than its laid-out slot.
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (i != draggedPosition) {
        int newPos = i;

        if (draggedPosition < position && (i >= draggedPosition + 1 && i <= position)) {
          newPos--;
        } else if (position < draggedPosition && i >= position && i < draggedPosition) {
          newPos++;
        }

        int oldPos = i;
        if (targetPositions.get(i) != -1) {
          oldPos = targetPositions.get(i);
        }

        if (oldPos != newPos) {
          Point oldXY = getItemPosition(oldPos);
          Point newXY = getItemPosition(newPos);
          // Translate animations are relative to the child's laid-out bounds, so both slots are
          // expressed as offsets from getLeft and getTop.
          Point oldOffset = new Point(oldXY.x - child.getLeft(), oldXY.y
                  - child.getTop());
          Point newOffset = new Point(newXY.x - child.getLeft(), newXY.y
                  - child.getTop());

          TranslateAnimation translate = new TranslateAnimation(
                  Animation.ABSOLUTE, oldOffset.x, Animation.ABSOLUTE,
                  newOffset.x, Animation.ABSOLUTE, oldOffset.y,
                  Animation.ABSOLUTE, newOffset.y);
          translate.setDuration(animDuration);
          translate.setFillEnabled(true);
          // Fill-after keeps the child drawn at its new slot until commitRearrange clears the
          // animation.
          translate.setFillAfter(true);
          child.clearAnimation();
          child.startAnimation(translate);

          targetPositions.set(i, newPos);
        }
      }
    }
  }

  public int getDropTarget(int x, int y) {
    int row = getCellIndex(y + scrollOffset);
    if (row == -1) {
      return -1;
    }
    int left, right;
    // Probes a quarter cell to each side. A finger in the middle of a cell finds the same index on
    // both sides and yields -1. Near a boundary, e.g. left in cell 0 and right in the gap, the
    // result is 0 + 1 = 1; right landing in cell 1 also gives 1.
    left = getIndexAt(x - itemSize / 4, y);
    right = getIndexAt(x + itemSize / 4, y);

    if (left == -1 && right == -1) {
      return -1;
    }
    if (left == right) {
      return -1;
    }
    if (right > -1) {
      return right;
    } else if (left > -1) {
      return left + 1;
    }
    return -1;
  }

  public void startDragAnimation() {
    View v = getChildAt(draggedPosition);
    // Centre of the dragged cell, used as the finger position for the first enlarged layout.
    Point touchPoint = getItemPosition(draggedPosition);
    touchPoint.x += itemSize / 2;
    touchPoint.y += itemSize / 2;

    int xOffset = itemSize * 3 / 4;
    int yOffset = itemSize * 3 / 4;

    v.layout(touchPoint.x - xOffset, touchPoint.y - yOffset, touchPoint.x
            - xOffset + itemSize * 3 / 2, touchPoint.y - yOffset + itemSize
            * 3 / 2);

    AnimationSet animSet = new AnimationSet(true);
    // The layout is 1.5 times the cell size, so scaling from 0.667 starts it at about cell size
    // and grows it about its centre (itemSize * 3 / 4). Fill-after keeps it enlarged and at half
    // opacity until ACTION_UP clears the animation.
    ScaleAnimation scale = new ScaleAnimation(0.667f, 1.0f, 0.667f, 1.0f,
            itemSize * 3 / 4, itemSize * 3 / 4);
    scale.setDuration(animDuration);
    AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.5f);
    alpha.setDuration(animDuration);
    animSet.addAnimation(scale);
    animSet.addAnimation(alpha);
    animSet.setFillEnabled(true);
    animSet.setFillAfter(true);
    v.clearAnimation();
    v.startAnimation(animSet);
  }
}
