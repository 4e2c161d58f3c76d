/*
 * Holds an indicator's position, an anti-aliased paint in the given colour, and its height, radius
 * and margin, computed by N.a from 18, 2 and 2.
 */
package app.tabs.items;

import android.graphics.Paint;

import c.A.N;

import com.google.android.material.tabs.CustomTabLayout;

public class TabIndicator implements CustomTabLayout.b_2 {
    public int position;
    public Paint paint;
    public int indicatorHeight;
    public int indicatorRadius;
    public int indicatorMargin;

    public TabIndicator(int position, int color){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        indicatorHeight = N.a(18f);
        indicatorRadius = N.a(2f);
        indicatorMargin = N.a(2f);
        this.position = position;
    }
}
