/*
 * Image view that clips its drawing to a rounded rectangle, using either one radius for every
 * corner or eight per-corner values. Each setter or size change rebuilds a shared Path from the
 * current size and hands it to a RoundedClipHelper. draw then routes all drawing through that
 * helper together with the ImageClipCallback created in readAttributes.
 */
package com.zenrodor.colombo.chat.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.graphql.StyleableIds;
import app.chat.binder.RoundedClipHelper;
import app.chat.list.ImageClipCallback;

public class RoundCornerImageView extends AppCompatImageView {
    public final Path path = new Path();
    public final RoundedClipHelper roundHelper = new RoundedClipHelper();
    public RoundedClipHelper.ContentDrawer roundStrategy;

    public float cornerRadius = 0.0F;
    /**
     * Four (x, y) radius pairs in addRoundRect order: top-left, top-right, bottom-right,
     * bottom-left.
     */
    public float[] radii = new float[8];
    /**
     * True when radii holds any non-zero value; in that case updatePath uses radii and ignores
     * cornerRadius.
     */
    public boolean hasRadii;

    public RoundCornerImageView(Context context) {
        super(context, null, 0);
        // Passes null to readAttributes, so no attributes are read but roundStrategy is still
        // created.
        this.readAttributes(null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.readAttributes(attrs);
    }

    // Draws the view with the default View.draw, bypassing the rounded clipping
    public static void drawSuper(RoundCornerImageView view, Canvas canvas) {
        view.superDraw(canvas);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void draw(Canvas canvas) {
        // The third argument is always false here, whereas the linear layout passes the result of
        // hasSurfaceView.
        this.roundHelper.draw(canvas, this.roundStrategy, false);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        this.updatePath(w, h);
    }

    public void setCornerRadius(int radius) {
        this.cornerRadius = (float)radius;
        // Uses the measured size, which is 0x0 before the first measure pass; onSizeChanged later
        // rebuilds the path with the real size.
        this.updatePath(this.getMeasuredWidth(), this.getMeasuredHeight());
        this.invalidate();
    }

    public void setRadii(float[] radii) {
        this.radii = radii;
        this.hasRadii = false;
        // A null array leaves hasRadii false, so updatePath falls back to cornerRadius and never
        // passes null to addRoundRect.
        if (radii != null) {
            for (float r : radii) {
                if (r != 0.0F) {
                    this.hasRadii = true;
                    break;
                }
            }
        }
        this.updatePath(this.getMeasuredWidth(), this.getMeasuredHeight());
        this.invalidate();
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = this.getContext().obtainStyledAttributes(attrs, StyleableIds.RoundCornerLayout);
            // Falls back to 0 when the attribute is absent, which gives square corners until a
            // setter changes it.
            this.cornerRadius = (float)ta.getDimensionPixelOffset(4, 0);
            ta.recycle();
        }

        this.roundStrategy = new ImageClipCallback(this);
    }

    public void setCornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        if (this.radii == null) {
            this.radii = new float[8];
        }

        this.radii[0] = (float)topLeft;
        this.radii[2] = (float)topRight;
        this.radii[4] = (float)bottomRight;
        this.radii[6] = (float)bottomLeft;

        // Copies each x radius into its y slot, so setCornerRadii(8, 8, 0, 0) yields {8, 8, 8, 8,
        // 0, 0, 0, 0} and sets hasRadii to true.
        for(int i = 1; i < this.radii.length; i += 2) {
            this.radii[i] = this.radii[i - 1];
        }


        this.hasRadii = this.radii[0] != 0.0F || this.radii[2] != 0.0F || this.radii[4] != 0.0F || this.radii[6] != 0.0F;
        this.updatePath(this.getMeasuredWidth(), this.getMeasuredHeight());
        this.invalidate();
    }

    public final void updatePath(int w, int h) {
        // The same Path object is reset and refilled each time, so the helper keeps receiving one
        // path instance.
        this.path.reset();
        if (this.hasRadii) {
            this.path.addRoundRect(new RectF(0.0F, 0.0F, (float)w, (float)h), this.radii, Path.Direction.CW);
        } else {
            this.path.addRoundRect(new RectF(0.0F, 0.0F, (float)w, (float)h), this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        }

        this.roundHelper.setPath(this.path);
    }

    private void superDraw(Canvas canvas) {
        super.draw(canvas);
    }
}
