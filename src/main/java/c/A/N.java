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

    /**
     * Blurs a copy of the bitmap: scaled by scale (at least 1 px), then a box blur of the radius
     * run three times over rows and columns.
     */
    public static android.graphics.Bitmap a(android.content.Context context, android.graphics.Bitmap src, int radius, float scale) {
        int w = Math.max(1, Math.round(src.getWidth() * scale));
        int h = Math.max(1, Math.round(src.getHeight() * scale));
        android.graphics.Bitmap out = android.graphics.Bitmap.createScaledBitmap(src, w, h, true)
                .copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return out;
        }
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        out.getPixels(pix, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pix, tmp, w, h, radius);
            boxBlur(tmp, pix, h, w, radius);
        }
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    /** One horizontal box-blur pass of in (w x h) written transposed into out (h x w). */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, rd = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[row + Math.min(w - 1, Math.max(0, i))];
                a += p >>> 24; rd += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = (a / div) << 24 | (rd / div) << 16 | (g / div) << 8 | (b / div);
                int p1 = in[row + Math.min(w - 1, x + r + 1)];
                int p0 = in[row + Math.max(0, x - r)];
                a += (p1 >>> 24) - (p0 >>> 24);
                rd += ((p1 >> 16) & 0xff) - ((p0 >> 16) & 0xff);
                g += ((p1 >> 8) & 0xff) - ((p0 >> 8) & 0xff);
                b += (p1 & 0xff) - (p0 & 0xff);
            }
        }
    }

    /** An exact MeasureSpec of the size. */
    public static int f(int size) {
        return android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY);
    }
}
