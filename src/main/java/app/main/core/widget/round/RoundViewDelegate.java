package app.main.core.widget.round;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded-corner clipping for a view: the view draws a round rect with paint into a layer, then
 * its own content into a second layer with borderPaint, which keeps only the part inside it.
 */
public class RoundViewDelegate {

    public final RectF rect = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float radius;
    private final View view;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        paint.setColor(Color.WHITE);
        borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public int getCornerRadius() {
        return Math.round(radius);
    }

    /** Radius of all four corners, in pixels. */
    public void setCornerRadius(int cornerRadius) {
        this.radius = cornerRadius;
        view.invalidate();
    }
}
