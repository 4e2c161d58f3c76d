/*
 * Shows a drawable resource as a span using alignment 3, loading it from the context's resources
 * with its theme. The loaded drawable is also held strongly in drawable, so refilling the parent's
 * weak cache returns the same object without reloading. getSize replaces the parent's metrics with
 * a box placed around a point above the baseline.
 */
package text.span.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ResourceDrawableSpan extends CachedDrawableSpan {

    public final int resId;
    public final int size;
    public final Context context;
    public Drawable drawable;
    public ResourceDrawableSpan(Context context, int resId, int size) {
        super(3);
        this.context = context;
        this.resId = resId;
        this.size = size;
    }

    @Override
    public Drawable buildDrawable() {
        if(drawable == null) {
            // A resId of 0 or less is never looked up, and a failing getDrawable leaves null;
            // either way the span then has width 0.
            if (resId > 0) {
                Resources res = context.getResources();
                try {
                    drawable = res.getDrawable(resId, context.getTheme());
                } catch (Exception e) {
                    drawable = null;
                }
            }
            if (drawable != null) {
                // A positive size gives a size-by-size square; otherwise the drawable's intrinsic
                // width and height are used.
                if(size > 0) {
                    drawable.setBounds(0, 0, size, size);
                }else {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
            }
        }
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = loadDrawable();
        if(d != null) {
            Rect limit = d.getBounds();
            if (fm != null) {
                // Centers the drawable a quarter of the font height above the baseline
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight   = limit.bottom-limit.top;
                int centerY = fontHeight / 4;
                int drawableHalfHeight = drHeight / 2;

                // Example: font height 40 and drawable height 30 give centerY 10 and half height
                // 15, so ascent and top become -25 and descent and bottom 5.
                int top = drawableHalfHeight - centerY;
                int bottom = drawableHalfHeight + centerY;

                fm.ascent  = -bottom;
                fm.top     = fm.ascent;
                fm.bottom  = top;
                fm.descent = top;
            }
            return limit.right;
        } else {
            // With no drawable, ascent is left as given and top copies it.
            if (fm != null) {
                fm.descent = 0;
                fm.top     = fm.ascent;
                fm.bottom  = 0;
            }
            return 0;
        }
    }
}
