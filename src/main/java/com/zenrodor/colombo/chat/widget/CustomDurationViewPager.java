/*
 * A ViewPager whose page-scroll animations can be made longer or shorter by a factor. At
 * construction it replaces ViewPager's internal scroller with a DurationScroller.
 * setScrollDurationFactor sets that scroller's factor, which scales every duration passed to
 * startScroll.
 */
package com.zenrodor.colombo.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CustomDurationViewPager extends ViewPager {

    /**
     * Stays null if the reflective swap fails.
     */
    public DurationScroller scroller = null;

    public CustomDurationViewPager(Context context) {
        super(context);
        initScroller();
    }

    public CustomDurationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public final void initScroller() {
        try {
            // Reflectively swaps ViewPager's scroller field "mScroller" for one reusing the static
            // interpolator "sInterpolator". On any failure the exception is ignored and the stock
            // scroller stays.
            Field fieldScroller = ViewPager.class.getDeclaredField("mScroller");
            fieldScroller.setAccessible(true);
            Field fieldInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            fieldInterpolator.setAccessible(true);
            // Reusing ViewPager's own interpolator keeps the easing unchanged, so only the
            // durations differ.
            scroller = new DurationScroller(getContext(), (Interpolator) fieldInterpolator.get(null));
            fieldScroller.set(this, scroller);
        } catch (Exception e) {
            // NO op
        }
    }

    public void setScrollDurationFactor(double scrollFactor) {
        // The new factor applies from the next scroll that starts; a scroll already running keeps
        // its duration.
        scroller.durationFactor = scrollFactor;
    }

    public static class DurationScroller extends Scroller {

        public double durationFactor = 1.0;

        public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The scaled duration is cast to int, which truncates: 250 with factor 2.0 gives 500,
            // and 333 with 1.5 gives 499.5, which becomes 499.
            super.startScroll(startX, startY, dx, dy, (int) (duration * durationFactor));
        }
    }
}
