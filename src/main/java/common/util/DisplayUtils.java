package common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.context.AppContextHolder;

/**
 * Resources, sizes and null checks against the application context. UIUtils, UiUtils and c.A.N
 * extend it.
 */
public class DisplayUtils {

    public static Resources getResources() {
        return AppContextHolder.context.getResources();
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    /** Null check: throws NullPointerException with the message, else hands the object back. */
    public static <T> T checkNotNull(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }

    public static <T> T a(T obj, Object message) {
        return checkNotNull(obj, message);
    }

    /** dp to px. */
    public static int a(float dp) {
        return dpToPx(dp);
    }

    /** Colour resource to colour. */
    public static int a(int colorRes) {
        return getColor(colorRes);
    }

    public static String getString(int res) {
        return AppContextHolder.context.getString(res);
    }

    /**
     * The string resource as it stands. The Places key callers read through here; its encoding,
     * if any, is not undone (the resource holds a placeholder).
     */
    public static String decode(int res) {
        return getString(res);
    }

    public static String getString(int res, Object... args) {
        return AppContextHolder.context.getString(res, args);
    }

    public static int getColor(int res) {
        return ContextCompat.getColor(AppContextHolder.context, res);
    }

    public static Drawable getDrawable(int res) {
        return ContextCompat.getDrawable(AppContextHolder.context, res);
    }

    public static int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics()));
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dip2Px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int spToPx(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics()));
    }

    public static int dimenToPx(int res) {
        return getResources().getDimensionPixelSize(res);
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    /** Full height of the display, system bars included. */
    public static int getTotalCount() {
        DisplayMetrics real = new DisplayMetrics();
        WindowManager wm = (WindowManager) AppContextHolder.context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(real);
        return real.heightPixels;
    }

    /** Height that apps get, without the navigation bar. */
    public static int getUsedCount() {
        return getScreenHeight();
    }

    /** Screens no taller than 16:9. */
    public static boolean isSmallAspectRatio() {
        return getScreenHeight() * 9 <= getScreenWidth() * 16;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(AppContextHolder.context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void setTranslucentStatus(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Status bar in the colour, darkened by alpha (0-255) so light icons stay readable. */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        float keep = 1 - alpha / 255f;
        window.setStatusBarColor(Color.rgb((int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f), (int) (Color.blue(color) * keep + 0.5f)));
    }

    /** Dark status bar icons on (true) or off. */
    public static void setDarkStatusBar(Activity activity, boolean dark) {
        if (supportsDarkStatusBar()) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static boolean supportsDarkStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Puts the drawable at the start of the text. */
    public static void setIconDrawable(TextView view, int res) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(res), null, null, null);
    }

    public static void setIcon(ImageView view, int res) {
        view.setImageResource(res);
    }
}
