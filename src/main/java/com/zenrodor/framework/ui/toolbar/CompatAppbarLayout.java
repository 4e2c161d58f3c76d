/*
 * RelativeLayout that can draw a one-pixel stroke line along its bottom edge, on top of its
 * children. Each constructor calls readAttributes after super, so XML attributes can replace the
 * flag and color before the stroke paint is built. setShowShadow toggles the line at runtime and
 * redraws only on change.
 */
package com.zenrodor.framework.ui.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.log.ColorIds;
import app.log.Styleable;

public class CompatAppbarLayout extends RelativeLayout {
	public boolean showShadow = false;
	/**
	 * Field initializers run after the superclass constructor, so getResources is already usable
	 * here.
	 */
	public int shadowColor = getResources().getColor(ColorIds.toolbar_shadow_color);
	public Paint shadowPaint;
	
	public final void readAttributes(Context context, AttributeSet attrs) {
		if(attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, Styleable.CompatAppbarLayout);
			
			showShadow = a.getBoolean(Styleable.CompatAppbarLayout_showShadow, showShadow);
			// A missing attribute falls back to the resource color, not to the current field
			// value.
			shadowColor = a.getColor(Styleable.CompatAppbarLayout_shadowCorlor, getResources().getColor(ColorIds.toolbar_shadow_color));
			
			a.recycle();
		}
		
		shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shadowPaint.setColor(shadowColor);
		shadowPaint.setStyle(Paint.Style.STROKE);
	}

	public CompatAppbarLayout(Context context) {
		super(context);
		readAttributes(context, null);
	}

	public CompatAppbarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		
		if(showShadow && shadowPaint != null) {
			// y is the last pixel row, so a 56 px tall bar draws at y = 55, and the line stays
			// inside the view's bounds.
			canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, shadowPaint);
		}
	}
	
	public void setShowShadow(boolean show) {
		// Skips invalidate when the value is unchanged, avoiding a redundant redraw.
		if(showShadow == show)
			return;
		
		showShadow = show;
		invalidate();
	}

}
