package c.A;

import common.util.DisplayUtils;

/**
 * The display helper under its short name: a/1, a/2 come from DisplayUtils.
 */
public class N extends DisplayUtils {
    /** The static config the Application hands in. */
    public static Object c_4;

    public static String d(int res) {
        return getString(res);
    }

    /** Screen height. */
    public static int d() {
        return getScreenHeight();
    }

    /** Screen width. */
    public static int e() {
        return getScreenWidth();
    }

    /** Screen height. */
    public static int c() {
        return getScreenHeight();
    }

    public static int b(int dimenRes) {
        return dimenToPx(dimenRes);
    }

    public static boolean b(String permission) {
        return hasPermission(permission);
    }

    public static android.graphics.drawable.Drawable c(int drawableRes) {
        return getDrawable(drawableRes);
    }

    /** An exact MeasureSpec of the size. */
    public static int f(int size) {
        return android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY);
    }
}
