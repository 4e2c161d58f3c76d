/*
 * Lets a ViewPager be frozen through two public flags, which callers may set directly or through
 * the setters. While scrollable is false, both touch hooks return false, so the pager neither
 * pages nor takes gestures from its children. canScrollHorizontally answers every direction with
 * one flag. Any exception from the base interception is caught and treated as no interception.
 */
package com.galravan.mmutil.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose paging and horizontal scrolling can be switched off, and which
 * swallows exceptions thrown while intercepting touch events.
 */

@SuppressWarnings("unused")
public class BugFixViewPager extends ViewPager {

    public BugFixViewPager(Context context) {
        super(context);
    }

    public BugFixViewPager(Context context, AttributeSet tt) {
        super(context, tt);
    }

    public boolean scrollable = true;

    public boolean canScrollHorizontally = true;

    @Override
    public boolean canScrollHorizontally(int direction) {
        return canScrollHorizontally;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            // An exception here leaves the event to the children, as if the pager had declined it.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        }
        return super.onTouchEvent(ev);
    }


    public void setCanScrollHorizontally(boolean canScrollHorizontally) {
        this.canScrollHorizontally = canScrollHorizontally;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
