/*
 * Only single taps confirmed as not the start of a double tap reach the listener; a double tap
 * does nothing here, unlike PhotoView, where it zooms.
 */
package com.galravan.imagebroswer.view.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.imagebrowser.view.photo.PhotoViewListeners;

/**
 * Stand-in for the photo viewer library's PhotoView (renamed copy, not served): an ImageView that
 * fits its image and reports single taps; pinch zoom is not rebuilt.
 */
public class PhotoView extends AppCompatImageView {
    private PhotoViewListeners.ViewTapListener viewTapListener;
    private final GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setOnViewTapListener(PhotoViewListeners.ViewTapListener listener) {
        viewTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
