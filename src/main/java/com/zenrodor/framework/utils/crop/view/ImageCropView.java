/*
 * Keeps the crop frame in bitmap pixels and maps it to the screen only when drawing. updateMatrix
 * fits the whole bitmap into the view, centred, and onDraw strokes the frame through that matrix.
 * Touch moves are turned back into bitmap pixels using the matrix scale. setImageBitmap and
 * setAspectRatio both rebuild the frame through resetCropRect, which does nothing until a bitmap
 * is set.
 */
package com.zenrodor.framework.utils.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows the preview bitmap fitted to the view with a crop frame of the given aspect ratio over it.
 * The frame starts as the largest centred one and is moved by dragging. getCroppedInfo returns the
 * frame in bitmap pixels and the bitmap cut to it.
 */
public class ImageCropView extends ImageView {

    private Bitmap bitmap;
    private int aspectX = 1, aspectY = 1;
    // The crop frame in bitmap pixels.
    private final RectF cropRect = new RectF();
    private final Matrix imageMatrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public ImageCropView(Context context) {
        this(context, null);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetCropRect();
    }

    public void setAspectRatio(int x, int y) {
        // Parts of the ratio that are zero or negative fall back to 1, so the frame math never
        // divides by zero.
        aspectX = x > 0 ? x : 1;
        aspectY = y > 0 ? y : 1;
        resetCropRect();
    }

    private void resetCropRect() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        // Tries the full width first, and uses the full height if that width would need too tall a
        // frame. A 400×300 bitmap at 1:1 needs 400 tall, so the frame becomes 300×300 with its
        // left edge at 50.
        float cw = w, ch = w * aspectY / aspectX;
        if (ch > h) {
            ch = h;
            cw = h * aspectX / aspectY;
        }
        cropRect.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        invalidate();
    }

    public Pair<RectF, Bitmap> getCroppedInfo() {
        RectF rect = new RectF(cropRect);
        // Requires setImageBitmap to have run first. Edges are truncated to whole pixels, and the
        // cut is at least 1 px each way.
        Bitmap cropped = Bitmap.createBitmap(bitmap, (int) rect.left, (int) rect.top,
                Math.max(1, (int) rect.width()), Math.max(1, (int) rect.height()));
        return new Pair<>(rect, cropped);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        imageMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(imageMatrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The matrix is refreshed on every draw, because onSizeChanged can run before a bitmap is
        // set.
        updateMatrix();
        super.onDraw(canvas);
        RectF frame = new RectF();
        imageMatrix.mapRect(frame, cropRect);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Gives the screen pixels per bitmap pixel, so dividing by it turns a finger move into
            // bitmap pixels.
            float scale = imageMatrix.mapRadius(1f);
            float dx = (event.getX() - lastX) / scale, dy = (event.getY() - lastY) / scale;
            // Clamps the move so the frame stays inside the bitmap. With left 50 and right 350 on
            // a 400-wide bitmap, dx is held to -50..50.
            dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, dx));
            dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, dy));
            cropRect.offset(dx, dy);
            invalidate();
        }
        // The last position is stored on every event, including DOWN, so the first MOVE measures
        // from the touch point.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
