/*
 * Draws a drawable in place of the text it spans, shifting it vertically by the chosen alignment.
 * Subclasses supply the drawable through loadDrawable and buildDrawable; a null from loadDrawable
 * means nothing is drawn. The canvas is saved before translating and restored after, so the shift
 * does not reach later drawing.
 */
package emoji.input;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import java.lang.ref.WeakReference;

public abstract class DrawableSpan extends ReplacementSpan {

    // 1: sit on the baseline, 2: align with the text top, 3: center vertically
    public final int alignment;

    public DrawableSpan(int alignment) {
        this.alignment = alignment;
    }

    public WeakReference<Drawable> cachedDrawable;

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = loadDrawable();
        if(drawable != null) {
            canvas.save();
            // Default offset puts the drawable's bottom on the line's bottom; alignment 1 then
            // lifts it by the descent, and any value outside 1 to 3 keeps the default.
            int transY = bottom - drawable.getBounds().bottom;
            if (alignment == 1) {
                transY -= paint.getFontMetricsInt().descent;
            }else if(alignment == 2) {
                transY = (int) (top + paint.getFontMetrics().ascent - paint.getFontMetricsInt().top + 3);
            }else if (alignment == 3) {
                // Example: line top 0, bottom 40 and drawable bottom 30 leave free 10, so transY
                // is 5; a taller drawable makes free negative and keeps the default offset.
                int free = (bottom - top) - drawable.getBounds().bottom;
                if (free >= 0) {
                    transY = top + free / 2;
                }
            }
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    public abstract Drawable loadDrawable();

    public abstract Drawable buildDrawable();
}
