/*
 * Stand-in for the app's own fork of Material's TabLayout, which no registry serves under this
 * name. It is the real TabLayout with what the app's tab code calls: tab items (h_2) that supply
 * each tab's view and follow the pager offset, a selection listener (c_2), a scale switch and a
 * sliding-indicator setting.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomTabLayout extends TabLayout {

    /** Sliding indicator settings (app.tabs.items.TabIndicator). */
    public interface b_2 {
    }

    /** Tab selection listener: a(tab, reselected) selected, a(tab) unselected, b(tab) reselected. */
    public interface c_2 {
        void a(g_2 tab, boolean isReselected);

        void a(g_2 tab);

        void b(g_2 tab);
    }

    /** Supplies a tab's view and follows how far the pager is toward its page. */
    public static class h_2 {
        public View a(CustomTabLayout tabLayout) {
            return null;
        }

        public void a(CustomTabLayout tabLayout, View view, float positionOffset) {
        }
    }

    /** One tab; c is its position. */
    public class g_2 {
        public final Tab tab;
        public int c;
        public h_2 item;
        public View view;

        g_2(Tab tab) {
            this.tab = tab;
            this.c = tab.getPosition();
        }

        public g_2 a(h_2 item) {
            this.item = item;
            this.view = item.a(CustomTabLayout.this);
            if (view != null) {
                tab.setCustomView(view);
                item.a(CustomTabLayout.this, view, tab.isSelected() ? 1f : 0f);
            }
            return this;
        }
    }

    /** Text colour that tab items give their titles. */
    public int k = 0xFF333333;
    public b_2 slidingIndicator;
    private boolean enableScale;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableScale(boolean enableScale) {
        this.enableScale = enableScale;
    }

    /** Whether tab items scale with the pager offset. */
    public boolean b() {
        return enableScale;
    }

    public void setSelectedTabSlidingIndicator(b_2 indicator) {
        this.slidingIndicator = indicator;
    }

    /** Gravity of the row of tabs inside the scroll strip (e.g. Gravity.CENTER). */
    public void setTabStripGravity(int gravity) {
        View strip = getChildAt(0);
        if (strip instanceof android.widget.LinearLayout) {
            ((android.widget.LinearLayout) strip).setGravity(gravity);
        }
    }

    public g_2 c(int index) {
        Tab tab = getTabAt(index);
        return tab == null ? null : wrap(tab);
    }

    public void a(final c_2 listener) {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                listener.a(wrap(tab), false);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                listener.a(wrap(tab));
            }

            @Override
            public void onTabReselected(Tab tab) {
                listener.b(wrap(tab));
            }
        });
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    for (int i = 0; i < getTabCount(); i++) {
                        g_2 tab = c(i);
                        if (tab == null || tab.item == null || tab.view == null) {
                            continue;
                        }
                        float offset = i == position ? 1f - positionOffset : i == position + 1 ? positionOffset : 0f;
                        tab.item.a(CustomTabLayout.this, tab.view, offset);
                    }
                }
            });
        }
    }

    private g_2 wrap(Tab tab) {
        Object tag = tab.getTag();
        if (tag instanceof g_2) {
            ((g_2) tag).c = tab.getPosition();
            return (g_2) tag;
        }
        g_2 wrapper = new g_2(tab);
        tab.setTag(wrapper);
        return wrapper;
    }
}
