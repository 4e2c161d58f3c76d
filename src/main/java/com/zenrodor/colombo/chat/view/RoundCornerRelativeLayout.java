/*
 * A RelativeLayout that clips its content to a rounded rectangle with a radius per corner, and can
 * stroke a border along the same outline. Radii and border width come from styled attributes in
 * the constructor or from the setters. Each change refreshes the border paint or the clip helpers,
 * then rebuilds the two paths from the measured size; onSizeChanged also rebuilds them when the
 * size changes. While a clip helper exists, draw goes through it, and dispatchDraw strokes the
 * border over the children afterward.
 */
package com.zenrodor.colombo.chat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.graphql.StyleableIds;
import app.chat.binder.RoundedClipHelper;
import app.chat.list.ViewClipCallback;

public class RoundCornerRelativeLayout extends RelativeLayout {

    /**
     * Clip outline covering the full view bounds; it is handed to the clip helper whenever one
     * exists.
     */
    public final Path clipPath = new Path();
    /**
     * Border outline, inset by half the stroke width so that a stroke centred on it stays inside
     * the view bounds.
     */
    public final Path borderPath = new Path();
    public int radiusTopLeft = 0;
    public int radiusTopRight = 0;
    public int radiusBottomLeft = 0;
    public int radiusBottomRight = 0;
    public int borderWidth = 0;
    public int borderColor = Color.BLACK;
    public Shader borderShader;
    public Paint borderPaint;
    /**
     * Non-null only while some radius is nonzero or the border width is positive; draw uses it to
     * choose clipped or plain drawing.
     */
    public RoundedClipHelper clipper;
    public RoundedClipHelper.ContentDrawer clipCallback;

    public RoundCornerRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundCornerRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.RoundCornerLayout);
        // The value at index 4 is the shared fallback for all four corner radii; each corner index
        // overrides it only when that attribute is present.
        final int defRadius = ta.getDimensionPixelOffset(4, 0);
        radiusTopLeft = ta.getDimensionPixelOffset(5, defRadius);
        radiusTopRight = ta.getDimensionPixelOffset(6, defRadius);
        radiusBottomLeft = ta.getDimensionPixelOffset(2, defRadius);
        radiusBottomRight = ta.getDimensionPixelOffset(3, defRadius);
        borderWidth = ta.getDimensionPixelOffset(1, 0);
        borderColor = ta.getColor(0, Color.TRANSPARENT);
        ta.recycle();
        // No paths are built here; they stay empty until onSizeChanged supplies the first real
        // size.
        updateClipHelpers();
        updateBorderPaint();
    }

    // Lets the clip callback run RelativeLayout's own draw for this layout
    public static void callSuperDraw(RoundCornerRelativeLayout layout, Canvas canvas) {
        layout.superDraw(canvas);
    }

    private void superDraw(Canvas canvas) {
        super.draw(canvas);
    }

    public final void updateClipPaths(int w, int h) {
        // Clip radii grow by half the stroke, rounded up, so the clip curve roughly follows the
        // outer edge of the stroke. For example, borderWidth 3 and radius 10 give ceil(1.5) = 2,
        // so the clip radius is 12. A corner with radius 0 stays square at 0.
        final float halfStrokeWidth = (int) Math.ceil(borderWidth * 1.0f / 2);
        float dTopLeftRadius = radiusTopLeft > 0 ? radiusTopLeft + halfStrokeWidth : 0;
        float dTopRightRadius = radiusTopRight > 0 ? radiusTopRight + halfStrokeWidth : 0;
        float dBottomLeftRadius = radiusBottomLeft > 0 ? radiusBottomLeft + halfStrokeWidth : 0;
        float dBottomRightRadius = radiusBottomRight > 0 ? radiusBottomRight + halfStrokeWidth : 0;

        {
            clipPath.reset();
            // The radii go in x,y pairs, clockwise from the top-left: top-left, top-right,
            // bottom-right, bottom-left.
            clipPath.addRoundRect(new RectF(0, 0, w, h), new float[] {
                    dTopLeftRadius, dTopLeftRadius, dTopRightRadius, dTopRightRadius,// 顺时针
                    dBottomRightRadius, dBottomRightRadius, dBottomLeftRadius, dBottomLeftRadius
            }, Path.Direction.CW);
            // With no radii and no border, clipper is null, so the path is built but not passed
            // on.
            if (clipper != null) {
                clipper.setPath(clipPath);
            }
        }

        {
            // This half stroke is not rounded: width 3 insets the rectangle by 1.5 on each side,
            // so the stroke ends exactly at the view edges, and the corner radii stay as set.
            float dHalfStrokeWidth = borderWidth * 1.0f / 2;
            borderPath.reset();
            borderPath.addRoundRect(new RectF(dHalfStrokeWidth, dHalfStrokeWidth, w - dHalfStrokeWidth, h - dHalfStrokeWidth), new float[] {
                    radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight,// 顺时针
                    radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft
            }, Path.Direction.CW);
        }
    }

    public final boolean updateClipHelpers() {
        // Any nonzero radius or positive border turns drawing on, so that draw and dispatchDraw
        // run. The helpers are created once and then reused. Otherwise both are dropped and draw
        // falls back to RelativeLayout's own drawing.
        if (radiusTopLeft != 0 || radiusTopRight != 0 || radiusBottomLeft != 0 || radiusBottomRight != 0 || borderWidth > 0) {
            setWillNotDraw(false);
            if (clipper == null) {
                clipper = new RoundedClipHelper();
            }
            if (clipCallback == null) {
                clipCallback = new ViewClipCallback(this);
            }
            return true;
        } else {
            clipper = null;
            clipCallback = null;
            return false;
        }
    }

    public final boolean updateBorderPaint() {
        if (borderWidth > 0) {
            // A new paint is made on each call, and a shader, if one is set, takes priority over
            // borderColor. A width of 0 or less clears the paint, which turns the border off in
            // dispatchDraw.
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeJoin(Paint.Join.ROUND);
            borderPaint.setStrokeCap(Paint.Cap.ROUND);
            if (borderShader != null) {
                borderPaint.setShader(borderShader);
            } else {
                borderPaint.setColor(borderColor);
            }
            return true;
        }
        borderPaint = null;
        return false;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The border is drawn after the children so it sits on top; it is skipped while borderPath
        // is still empty before the first size change.
        super.dispatchDraw(canvas);
        if (borderPaint != null && !borderPath.isEmpty()) {
            canvas.drawPath(borderPath, borderPaint);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (clipper != null) {
            clipper.draw(canvas, clipCallback,
                    RoundedClipHelper.hasSurfaceView(this, true));
        } else {
            // With no clip helper, the content is drawn unclipped.
            super.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipPaths(w, h);
    }

    /**
     * 设置边框颜色
     *
     * @param color 边框颜色
     */
    public void setBorderColor(int color) {
        this.borderColor = color;
        // Setting a colour discards any shader so the colour takes effect.
        borderShader = null;
        if (updateBorderPaint()) {
            updateClipPaths(getMeasuredWidth(), getMeasuredHeight());
        }
        invalidate();
    }

    /**
     * 设置边框宽度
     *
     * @param w 线条宽度
     */
    public void setBorderWidth(int w) {
        // Only the border paint is refreshed here; a width change does not create or remove
        // clipper or clipCallback.
        this.borderWidth = w;
        if (updateBorderPaint()) {
            updateClipPaths(getMeasuredWidth(), getMeasuredHeight());
        }
        invalidate();
    }

    /**
     * 设置边框着色器
     *
     * @param shader 边框着色器
     */
    public void setBorderShader(Shader shader) {
        this.borderShader = shader;
        if (updateBorderPaint()) {
            updateClipPaths(getMeasuredWidth(), getMeasuredHeight());
        }
        invalidate();
    }

    public void setRadius(int radius) {
        setRadii(radius, radius, radius, radius);
    }

    public void setRadii(int radiusTopLeft, int radiusTopRight, int radiusBottomLeft, int radiusBottomRight) {
        this.radiusTopLeft = radiusTopLeft;
        this.radiusTopRight = radiusTopRight;
        this.radiusBottomLeft = radiusBottomLeft;
        this.radiusBottomRight = radiusBottomRight;
        // The paths are rebuilt only while the clip helpers exist; once all radii are 0 and there
        // is no border, nothing is clipped.
        if (updateClipHelpers()) {
            updateClipPaths(getMeasuredWidth(), getMeasuredHeight());
        }
        invalidate();
    }
}
