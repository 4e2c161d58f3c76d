/*
 * Full-screen image container that lets a ViewDragHelper drag its children and can clip its own
 * and its children's drawing to a rectangle. The touch hooks record the down point and the latest
 * point of each gesture. The static accessors expose those points, the listener and the helper to
 * the separate drag callback. computeScroll keeps redrawing while the helper settles a released
 * view. setClipBound stores a private copy of the clip rectangle and schedules a redraw.
 */
package com.galravan.imagebroswer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

public class SlideImageLayout extends RelativeLayout {

    /**
     * Written only through setSettling and read in computeScroll.
     */
    public boolean settling;
    public boolean supportTransition;

    public int lastX;
    public int lastY;
    public int downX;
    public int downY;
    public ViewDragHelper dragHelper;
    /**
     * Field initializers run before the constructor bodies, so this callback already exists when
     * initDragHelper passes it to ViewDragHelper.create.
     */
    public ViewDragHelper.Callback dragCallback = new image.transition.SlideCallback(this);

    /**
     * Listener that the drag callback reaches through getSlideCallback; it stays null until
     * setCallback is called.
     */
    public SlideImageLayout.SlideCallback callback;
    public Rect clipBound;


    public SlideImageLayout(Context context) {
        super(context);
        initDragHelper();
    }

    public SlideImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public SlideImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDragHelper();
    }

    // Accessors used by the drag callback.
    public static int getLastX(SlideImageLayout layout) {
        return layout.lastX;
    }

    public static int getDownX(SlideImageLayout layout) {
        return layout.downX;
    }

    public static int getLastY(SlideImageLayout layout) {
        return layout.lastY;
    }

    public static int getDownY(SlideImageLayout layout) {
        return layout.downY;
    }

    public static SlideCallback getSlideCallback(SlideImageLayout layout) {
        return layout.callback;
    }

    public static ViewDragHelper getDragHelper(SlideImageLayout layout) {
        return layout.dragHelper;
    }

    public static boolean isSupportTransition(SlideImageLayout layout) {
        return layout.supportTransition;
    }

    /**
     * Returns the value it was given, so a caller can set the flag and test it in one expression.
     */
    public static boolean setSettling(SlideImageLayout layout, boolean settling) {
        layout.settling = settling;
        return settling;
    }

    public final void initDragHelper() {
        float dragSpeedTime = 1f;
        // A sensitivity of 1 keeps ViewDragHelper's default touch slop.
        dragHelper = ViewDragHelper.create(this, dragSpeedTime, dragCallback);
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while a released view is still moving, and each redraw
        // calls computeScroll again until it stops.
        if (dragHelper.continueSettling(true)) {
            postInvalidate();
        } else if (settling) {

        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        if (clipBound != null) {
            canvas.clipRect(clipBound);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        if (clipBound == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // Children are drawn here, so clipping here keeps them inside clipBound.
        int saveCount = canvas.save();
        canvas.clipRect(clipBound);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A down event fixes the gesture origin, and every later event overwrites the latest
        // position.
        if (action == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getX();
            downY = (int) ev.getY();
        } else {
            lastX = (int) ev.getX();
            lastY = (int) ev.getY();
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragHelper.processTouchEvent(ev);
        // Returning true claims every event, so the helper receives the whole gesture after it
        // intercepts.
        return true;
    }

    public void setCallback(SlideImageLayout.SlideCallback callback) {
        this.callback = callback;
    }

    public void setClipBound(final Rect clipBound) {
        // An equal rectangle would trigger a redraw that changes nothing. For example, setting
        // (0,0,100,100) twice returns here the second time.
        if (clipBound == this.clipBound || (clipBound != null && clipBound.equals(this.clipBound))) {
            return;
        }
        if (clipBound != null) {
            if (this.clipBound == null) {
                // A copy is stored so that later changes to the caller's Rect do not move the clip
                // without a redraw.
                this.clipBound = new Rect(clipBound);
            } else {
                // Reuses the existing Rect instead of allocating a new one on each change.
                this.clipBound.set(clipBound);
            }
        } else {
            this.clipBound = null;
        }
        postInvalidate();
    }

    public void setSupportTransition(boolean supportTransition) {
        this.supportTransition = supportTransition;
    }

    public interface SlideCallback {
        boolean isSlideable();

        void onSlide(float progress);

        void onSlideEnd();
    }
}
