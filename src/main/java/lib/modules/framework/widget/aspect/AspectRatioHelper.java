package lib.modules.framework.widget.aspect;

import android.view.View;

/**
 * Works out a view's size from its measure specs and a width / height ratio. The width is taken
 * from its spec and the height follows it; only when the width is unbounded and the height is
 * not does the width follow the height. The results stay null until measure has run.
 */
public class AspectRatioHelper {
    public final double aspectRatio;
    public Integer measuredWidth;
    public Integer measuredHeight;

    public AspectRatioHelper(double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == View.MeasureSpec.UNSPECIFIED && heightMode != View.MeasureSpec.UNSPECIFIED) {
            measuredHeight = heightSize;
            measuredWidth = (int) Math.round(heightSize * aspectRatio);
        } else {
            measuredWidth = widthSize;
            measuredHeight = (int) Math.round(widthSize / aspectRatio);
        }
    }
}
