/*
 * Global layout listener for the feed publishing activity in target, run on every layout pass of
 * the tree it is registered on. Kind 0 repositions the input limit container against the visible
 * window frame. Kind 1 enables or disables the publish button depending on whether the content has
 * images. Any other kind throws.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrodor.colombo.FeedPublishActivity;

import app.graphql.ResourceIds;

import sg.olaa.chat.R;

public final class FeedPublishLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public FeedPublishLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            FeedPublishActivity.PublishContent publishContent = ((FeedPublishActivity) this.target).getPublishContent();
            // With images, the button gets the enabled background and becomes clickable; without
            // them, it gets the other background and stops taking clicks.
            if (publishContent.hasImages()) {
                TextView publishButton = (TextView) ((FeedPublishActivity) this.target).findCachedView(ResourceIds.publish_btn);
                publishButton.setBackground(((FeedPublishActivity) this.target).getResources().getDrawable(R.drawable.bg_ff03c1d2_feed_publish));
                publishButton.setClickable(true);
            } else {
                TextView publishButton = (TextView) ((FeedPublishActivity) this.target).findCachedView(ResourceIds.publish_btn);
                publishButton.setBackground(((FeedPublishActivity) this.target).getResources().getDrawable(R.drawable.bg_1a000000_feed_publish));
                publishButton.setClickable(false);
            }
        } else {
            // keep the input limit container pinned to the bottom of the visible window area
            Rect rect = new Rect();
            ((RelativeLayout) ((FeedPublishActivity) this.target).findCachedView(ResourceIds.publish_root_container)).getWindowVisibleDisplayFrame(rect);
            FrameLayout limitContainer = (FrameLayout) ((FeedPublishActivity) this.target).findCachedView(ResourceIds.input_text_limt_container);
            // The visible frame excludes the parts of the window covered by system windows, so the
            // container follows the lower edge of what is visible.
            int height = rect.height();
            // For example, a visible frame 1600 pixels high and a container measured at 120 give
            // top 1480 and bottom 1600, which keeps its measured height.
            limitContainer.setTop(height - limitContainer.getMeasuredHeight());
            limitContainer.setBottom(rect.height());
        }
    }
}
