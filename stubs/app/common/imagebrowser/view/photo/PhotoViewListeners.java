package app.common.imagebrowser.view.photo;

import android.view.View;

/**
 * Stand-in for the photo viewer library's listener interfaces (renamed copy, not served).
 */
public final class PhotoViewListeners {
    private PhotoViewListeners() {
    }

    /** A single tap on the view, at x/y in view pixels. */
    public interface ViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
