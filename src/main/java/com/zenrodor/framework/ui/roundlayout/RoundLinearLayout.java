/*
 * Draws a LinearLayout through two offscreen layers described by a RoundViewDelegate. It fills the
 * delegate's rect with a rounded rectangle using its paint, then draws the children into a nested
 * layer saved with borderPaint, and restores both layers. onLayout resizes the rect to the view,
 * so the rect only matches the view once layout has run.
 */
package com.zenrodor.framework.ui.roundlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.main.core.widget.round.RoundViewDelegate;

public class RoundLinearLayout extends LinearLayout {
	
	public RoundViewDelegate roundDelegate;
	
	public RoundLinearLayout(Context context) {
		super(context);
		initDelegate(null);
	}

	public RoundLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDelegate(attrs);
	}

	public RoundLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDelegate(attrs);
	}
	
	public final void initDelegate(AttributeSet attrs) {
		roundDelegate = new RoundViewDelegate(this, getContext(), attrs);
	}

	@Override
    public void draw(Canvas canvas) {
    	// Order matters: the rounded rectangle is drawn first, so that when the inner layer is
    	// restored, the children are blended onto it through borderPaint, and the result is then
    	// blended through paint. Each saveLayer needs its own restore.
    	canvas.saveLayer(roundDelegate.rect, roundDelegate.paint, Canvas.ALL_SAVE_FLAG);
    	
    	canvas.drawRoundRect(roundDelegate.rect, roundDelegate.radius, roundDelegate.radius, roundDelegate.paint);
    	
        canvas.saveLayer(roundDelegate.rect, roundDelegate.borderPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
        canvas.restore();
    }

	public RoundViewDelegate getRoundViewDelegate() {
		return roundDelegate;
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
		int w = getWidth();
        int h = getHeight();
        
        // Rect is in view-local coordinates, so a 300x100 view gives (0,0,300,100) whatever its
        // position in the parent.
        roundDelegate.rect.set(0, 0, w, h);
	}
}
