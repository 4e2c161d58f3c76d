/*
 * Starts the shimmer once. On the first pre-draw pass it unregisters itself and then calls
 * startShimmer, and it returns true so that frame still draws.
 */
package ui.widget;

import android.view.ViewTreeObserver;

import com.zenrodor.framework.ui.ShimmerLayout;

public class ShimmerStartOnDraw implements ViewTreeObserver.OnPreDrawListener{

    public final ShimmerLayout layout;

    public ShimmerStartOnDraw(ShimmerLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onPreDraw() {
        layout.getViewTreeObserver().removeOnPreDrawListener(this);
        layout.startShimmer();
        return true;
    }
}
