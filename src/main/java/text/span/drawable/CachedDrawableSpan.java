/*
 * Keeps the drawable behind a weak reference, so buildDrawable runs again only after the previous
 * drawable has been collected, and sizes the span from the drawable's bounds. buildDrawable here
 * throws UnsupportedOperationException, so a subclass must override it before the span is measured
 * or drawn.
 */
package text.span.drawable;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import emoji.input.DrawableSpan;

import java.lang.ref.WeakReference;

public class CachedDrawableSpan extends DrawableSpan {

    public CachedDrawableSpan(int alignment) {
        super(alignment);
    }

    @Override
    public Drawable loadDrawable() {
        Drawable drawable;
        try {
            if(cachedDrawable != null)
                drawable = cachedDrawable.get();
            else
                drawable = null;
            if (drawable == null) {
                drawable = buildDrawable();
                cachedDrawable = new WeakReference<Drawable>(drawable);
            }
        } catch (OutOfMemoryError e) {
            // Running out of memory while building gives null, which getSize turns into width 0
            // and draw into nothing drawn.
            return null;
        }
        return drawable;
    }

    /**
     * The span is as wide as the drawable's bounds; the line's metrics are raised to its height,
     * which sits on the baseline.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = loadDrawable();
        if (drawable == null) {
            return 0;
        }
        Rect rect = drawable.getBounds();
        if (fm != null) {
            // Example: a bounds bottom of 48 sets ascent and top to -48, with descent and bottom
            // at 0.
            fm.ascent = -rect.bottom;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return rect.right;
    }

    @Override
    public Drawable buildDrawable() {
        throw new UnsupportedOperationException();
    }
}
