/*
 * Handles the delete entry of a feed's more-actions popup: it shows a confirmation dialog whose
 * confirm action gets this listener, so FeedDeleteConfirmListener2 can read its source and feed,
 * and then closes the popup.
 */
package app.feed.image

import android.view.View
import app.feed.model.FeedMoment
import app.ui.dialog.CommonDialog
import common.util.DisplayUtils
import sg.olaa.chat.R

class FeedDeleteClickListener(
    private val holder: FeedMorePopup,
    val source: String,
    val feed: FeedMoment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = CommonDialog.newInstance().apply {
            setContentText(DisplayUtils.getString(R.string.delet_feed_content))
            setConfirmText(DisplayUtils.getString(R.string.word_delete))
            setConfirmColor(R.color.common_red)
            setConfirmListener(FeedDeleteConfirmListener2(this@FeedDeleteClickListener))
        }

        dialog.showSafely(holder.fragment, "")
        holder.popupWindow?.dismiss()
    }
}
