/*
 * On each animation frame, sets the ShimmerLayout's mask offset to offset plus the animator's
 * current value. The cast requires that value to be an Integer.
 */
package ui.widget;

import android.animation.ValueAnimator;

import com.zenrodor.framework.ui.ShimmerLayout;

public class ShimmerAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener{

    public final ShimmerLayout layout;
    public final int offset;
    public final int limit;

    public ShimmerAnimatorUpdater(ShimmerLayout layout, int offset, int limit) {
        this.layout = layout;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ShimmerLayout.setMaskOffset(layout,offset+ (Integer) animation.getAnimatedValue());
        // Redraws only once offset plus limit reaches zero: with offset -300 and limit 100, value
        // 150 gives -50 and no redraw, while 250 gives 50 and a redraw.
        if (ShimmerLayout.getMaskOffset(layout)+limit >=0){
            layout.invalidate();
        }
    }
}
