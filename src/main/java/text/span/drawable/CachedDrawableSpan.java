package text.span.drawable;

import android.graphics.drawable.Drawable;

import emoji.input.DrawableSpan;

import java.lang.ref.WeakReference;

public class CachedDrawableSpan extends DrawableSpan {

    public CachedDrawableSpan(int alignment) {
        super(alignment);
    }

    /**
     * Rebuilds only when the weak reference is empty or cleared; an OutOfMemoryError yields null,
     * which draws nothing.
     */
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
            return null;
        }
        return drawable;
    }

    /**
     * Subclasses must override this; here it always throws.
     */
    @Override
    public Drawable buildDrawable() {
        throw new UnsupportedOperationException();
    }
}
