/*
 * LinearLayout that can round each corner separately and stroke a border around its edge. Radii
 * and border come from XML attributes or from setters. Each setter stores its value, refreshes the
 * helper pair or the border paint, rebuilds the content and border paths for the measured size,
 * and then invalidates. draw clips through a RoundedClipHelper when initHelpers has enabled one,
 * and dispatchDraw strokes the border on top of the children. With every radius zero and no
 * border, draw falls back to plain LinearLayout drawing.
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
import android.widget.LinearLayout;

import app.graphql.StyleableIds;
import app.chat.binder.RoundedClipHelper;
import app.chat.list.LinearClipCallback;

public class RoundCornerLinearLayout extends LinearLayout {

    public final Path path = new Path();
    public final Path borderPath = new Path();
    public RoundedClipHelper roundHelper;
    public RoundedClipHelper.ContentDrawer roundStrategy;

    public int topLeftRadius = 0;
    public int topRightRadius = 0;
    public int bottomLeftRadius = 0;
    public int bottomRightRadius = 0;
    public int borderWidth = 0;
    public int borderColor = Color.BLACK;
    /**
     * When set, borderPaint uses this shader instead of borderColor.
     */
    public Shader borderShader;
    /**
     * Null whenever borderWidth is 0 or less; dispatchDraw treats null as no border.
     */
    public Paint borderPaint;

    public RoundCornerLinearLayout(Context context) {
        this(context, null, 0);
    }

    public RoundCornerLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.RoundCornerLayout);
        // This single radius is only the default for each corner, so a per-corner attribute
        // overrides it for that corner alone.
        int radius = ta.getDimensionPixelOffset(4, 0);
        this.topLeftRadius = ta.getDimensionPixelOffset(5, radius);
        this.topRightRadius = ta.getDimensionPixelOffset(6, radius);
        this.bottomLeftRadius = ta.getDimensionPixelOffset(2, radius);
        this.bottomRightRadius = ta.getDimensionPixelOffset(3, radius);
        this.borderWidth = ta.getDimensionPixelOffset(1, 0);
        // Replaces the field's black default; without a colour attribute the border is
        // transparent.
        this.borderColor = ta.getColor(0, Color.TRANSPARENT);
        ta.recycle();
        this.initHelpers();
        this.updateBorderPaint();
    }

    // Draws the layout with the default View.draw, bypassing the rounded clipping
    public static void drawSuper(RoundCornerLinearLayout layout, Canvas canvas) {
        layout.superDraw(canvas);
    }

    public final boolean initHelpers() {
        // no rounded corners and no border, disable behavior
        if (this.topLeftRadius == 0 && this.topRightRadius == 0
                && this.bottomLeftRadius == 0 && this.bottomRightRadius == 0 && borderWidth <= 0) {
            this.roundHelper = null;
            this.roundStrategy = null;
            return false;
        }

        // ViewGroups skip draw by default, so this call is needed for the draw override and its
        // clipping to run.
        this.setWillNotDraw(false);

        // The helper and strategy are reused across calls and are created only when missing.
        if (this.roundHelper == null) {
            this.roundHelper = new RoundedClipHelper();
        }

        if (this.roundStrategy == null) {
            this.roundStrategy = new LinearClipCallback(this);
        }

        return true;
    }

    public void setRadius(int radius) {
        this.setRadii(radius, radius, radius, radius);
    }

    public final boolean updateBorderPaint() {
        if (borderWidth > 0) {
            // A fresh Paint is built on each call, so width, colour or shader changes take effect
            // here. Round joins and caps soften the stroke at the corners.
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeJoin(Paint.Join.ROUND);
            borderPaint.setStrokeCap(Paint.Cap.ROUND);
            if (this.borderShader != null) {
                borderPaint.setShader(borderShader);
            } else {
                borderPaint.setColor(borderColor);
            }
            return true;
        }
        borderPaint = null;
        return false;
    }

    public void setRadii(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        // When initHelpers disables rounding the paths are not rebuilt: draw then uses plain
        // LinearLayout drawing, and no border exists because borderWidth is 0 or less.
        if (this.initHelpers()) {
            this.updatePaths(this.getMeasuredWidth(), this.getMeasuredHeight());
        }

        this.invalidate();
    }

    public final void updatePaths(int w, int h) {
        float topLeftContentRadius;
        // Half the stroke width, rounded up. A 3 px border gives 2, so a 10 px top-left corner
        // clips content at 12 px. Zero corners stay 0, so a border alone never rounds them.
        int borderOffset = (int) Math.ceil(borderWidth * 1.0f / 2);
        if (topLeftRadius > 0) {
            topLeftContentRadius = topLeftRadius + borderOffset;
        } else {
            topLeftContentRadius = 0.0F;
        }
        float topRightContentRadius;
        if (topRightRadius > 0) {
            topRightContentRadius = topRightRadius + borderOffset;
        } else {
            topRightContentRadius = 0.0F;
        }
        float bottomLeftContentRadius;
        if (bottomLeftRadius > 0) {
            bottomLeftContentRadius = bottomLeftRadius + borderOffset;
        } else {
            bottomLeftContentRadius = 0.0F;
        }
        float bottomRightContentRadius;
        if (bottomRightRadius > 0) {
            bottomRightContentRadius = bottomRightRadius + borderOffset;
        } else {
            bottomRightContentRadius = 0.0F;
        }
        path.reset();
        path.addRoundRect(
                new RectF(0.0F, 0.0F, (float)w, (float)h), new float[]{
                        topLeftContentRadius, topLeftContentRadius, topRightContentRadius, topRightContentRadius,
                        bottomRightContentRadius, bottomRightContentRadius, bottomLeftContentRadius, bottomLeftContentRadius
                }, Path.Direction.CW
        );
        if (roundHelper != null) {
            roundHelper.setPath(path);
        }
        // Insets the border rectangle by half the stroke width (1.5 for a 3 px border) so the
        // centred stroke stays inside the view bounds. The border path keeps the unadjusted radii.
        float borderSizeFloat = borderWidth * 1.0f / 2;
        borderPath.reset();
        borderPath.addRoundRect(
                new RectF(borderSizeFloat, borderSizeFloat, (float)w - borderSizeFloat, (float)h - borderSizeFloat), new float[]{
                        topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
                }, Path.Direction.CW
        );
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        // Clears the shader so that updateBorderPaint applies the colour instead.
        this.borderShader = null;
        if (this.updateBorderPaint()) {
            this.updatePaths(this.getMeasuredWidth(), this.getMeasuredHeight());
        }
        this.invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        // Only the paint and paths are refreshed here. initHelpers is not called, so clipping
        // stays as the constructor or the last radius setter left it.
        this.borderWidth = borderWidth;
        if (this.updateBorderPaint()) {
            this.updatePaths(this.getMeasuredWidth(), this.getMeasuredHeight());
        }
        this.invalidate();
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Runs after the children are drawn, so the border sits on top of them; an empty path, as
        // before updatePaths has run, draws nothing.
        if (borderPaint != null && !borderPath.isEmpty()) {
            canvas.drawPath(borderPath, borderPaint);
        }
    }

    public void setBorderShader(Shader shader) {
        this.borderShader = shader;
        if (this.updateBorderPaint()) {
            this.updatePaths(this.getMeasuredWidth(), this.getMeasuredHeight());
        }
        this.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.roundHelper != null) {
            // The third argument comes from hasSurfaceView on this layout, unlike the image view,
            // which always passes false.
            this.roundHelper.draw(canvas, this.roundStrategy, RoundedClipHelper.hasSurfaceView(this, true));
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Runs even when the helpers are disabled, which keeps borderPath current for
        // dispatchDraw.
        this.updatePaths(w, h);
    }

    private void superDraw(Canvas canvas) {
        super.draw(canvas);
    }
}
