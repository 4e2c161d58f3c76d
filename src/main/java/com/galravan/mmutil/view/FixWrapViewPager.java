/*
 * Measures a ViewPager so that its height follows its tallest child, then repeats the base pager's
 * own measuring steps, reaching its private fields and populate method by reflection. Pages are
 * populated and measured with unbounded height, and the largest height becomes the pager's exact
 * height. Decor views then take space from the edges, and the remaining size is stored and used to
 * measure the pages. The reflection helpers turn any lookup failure into IllegalStateException, so
 * a missing member fails during measure.
 */
package com.galravan.mmutil.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 修复ViewPager不支持WRAP_CONTENT
 */
@SuppressWarnings("unused")
public class FixWrapViewPager extends BugFixViewPager {


    public FixWrapViewPager(Context context) {
        super(context);
    }

    public FixWrapViewPager(Context context, AttributeSet tt) {
        super(context, tt);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Pages are created first so that their heights count toward the pager's height.
        setPagerField("mInLayout", true);
        populatePages();
        setPagerField("mInLayout", false);
        int measureHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // Every child, decor views included, gets the parent's width spec and an unbounded
            // height, so each reports its natural height; for heights 200 and 350 the maximum
            // becomes 350.
            childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED));
            int h = childView.getMeasuredHeight();
            if (h > measureHeight) {
                measureHeight = h;
            }
        }

        int heightMeasureSpecTarget = MeasureSpec.makeMeasureSpec(measureHeight,
                MeasureSpec.EXACTLY);

        // getDefaultSize returns the spec size for EXACTLY and AT_MOST and 0 for UNSPECIFIED, so
        // the width follows the parent and the height is the tallest child, or 0 with no children.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpecTarget));

        // The gutter is a tenth of the width, capped by the pager's default; a 720-pixel width
        // gives at most 72.
        setPagerField("mGutterSize", Math.min(getMeasuredWidth() / 10, (Integer) getPagerField("mDefaultGutterSize")));

        // Children are just made to fill our space.
        int childWidthSize = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Padding is subtracted from the tallest child's height, not added to it.
        int childHeightSize = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

		/*
         * Find out how big everyone wants
		 * to be
		 */
        int size = getChildCount();
        for (int i = 0; i < size; ++i) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp != null && lp.isDecor) {
                    final int hgrav = lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                    final int vgrav = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                    int widthMode = MeasureSpec.AT_MOST;
                    int heightMode = MeasureSpec.AT_MOST;
                    final boolean consumeVertical = vgrav == Gravity.TOP || vgrav == Gravity.BOTTOM;
                    final boolean consumeHorizontal = hgrav == Gravity.LEFT
                            || hgrav == Gravity.RIGHT;

                    // A decor view pinned to the top or bottom spans the full width, and one
                    // pinned left or right spans the full height; the other axis stays AT_MOST.
                    if (consumeVertical)
                    {
                        widthMode = MeasureSpec.EXACTLY;
                    }
                    else if (consumeHorizontal)
                    {
                        heightMode = MeasureSpec.EXACTLY;
                    }

                    int widthSize = childWidthSize;
                    int heightSize = childHeightSize;
                    // An explicit size or FILL_PARENT makes that axis EXACTLY; FILL_PARENT keeps
                    // the remaining space as the size, while an explicit value replaces it.
                    if (lp.width != LayoutParams.WRAP_CONTENT)
                    {
                        widthMode = MeasureSpec.EXACTLY;
                        if (lp.width != LayoutParams.FILL_PARENT)
                        {
                            widthSize = lp.width;
                        }
                    }
                    if (lp.height != LayoutParams.WRAP_CONTENT)
                    {
                        heightMode = MeasureSpec.EXACTLY;
                        if (lp.height != LayoutParams.FILL_PARENT)
                        {
                            heightSize = lp.height;
                        }
                    }
                    child.measure(MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                            MeasureSpec.makeMeasureSpec(heightSize, heightMode));
                    if (consumeVertical)
                    {
                        // Edge decor views shrink the space left for pages: a 50-pixel top strip
                        // in a 350-pixel pager leaves 300.
                        childHeightSize -= child.getMeasuredHeight();
                    }
                    else if (consumeHorizontal)
                    {
                        childWidthSize -= child.getMeasuredWidth();
                    }
                }
            }
        }

        MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // The page height spec is kept in the base pager's field, and the page loop below reads it
        // back from there.
        setPagerField("mChildHeightMeasureSpec", MeasureSpec
                .makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY));

		/*
         * Make sure we have created all fragments that we need to have
		 * shown.
		 */
        setPagerField("mInLayout", true);
        // populate may add or remove children, which is why the count is read again before the
        // page loop.
        populatePages();
        setPagerField("mInLayout", false);

		/*
         * Page views next.
		 */
        size = getChildCount();
        for (int i = 0; i < size; ++i) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp == null || !lp.isDecor) {
                    // Each page's width is the remaining width times its widthFactor: 720 × 1.0
                    // gives 720 and 720 × 0.5 gives 360, and the cast drops any fraction.
                    final int widthSpec = MeasureSpec.makeMeasureSpec(
                            (int) (childWidthSize * widthFactor(lp)),
                            MeasureSpec.EXACTLY);
                    child.measure(widthSpec, (Integer) getPagerField("mChildHeightMeasureSpec"));
                }
            }
        }
    }

    // ViewPager keeps the members below private or package-private, so they are reached by
    // reflection.
    private static Field declaredField(Class<?> type, String name) throws NoSuchFieldException {
        // The field is looked up again on every call, with no caching; setAccessible lets get and
        // set reach private members.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private Object getPagerField(String name) {
        try {
            return declaredField(ViewPager.class, name).get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setPagerField(String name, Object value) {
        try {
            declaredField(ViewPager.class, name).set(this, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static float widthFactor(LayoutParams lp) {
        try {
            // widthFactor is read from the child's ViewPager.LayoutParams through the same
            // reflection.
            return declaredField(ViewPager.LayoutParams.class, "widthFactor").getFloat(lp);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void populatePages() {
        try {
            // populate is private to ViewPager, so it is found and opened on each call. An
            // exception thrown inside it surfaces as InvocationTargetException, which is a
            // ReflectiveOperationException and so is rethrown as IllegalStateException.
            Method populate = ViewPager.class.getDeclaredMethod("populate");
            populate.setAccessible(true);
            populate.invoke(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
