/*
 * Flips the FeedVideoHelper flag on each tap and applies the new value both as the video view's
 * mute mode and as the icon.
 */
package app.feed.cell

import android.view.View
import app.feed.action.FeedVideoHelper
import sg.olaa.chat.R

// Toggles the shared mute state for feed videos and updates the voice icon
class MuteClickListener(val holder: VideoFeedItem.ViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        // A true flag means muted, so a tap clears it, unmutes and shows the voice icon; a false
        // flag goes the other way.
        if (FeedVideoHelper.isPreloadEnabled()) {
            FeedVideoHelper.setPreloadEnabled(false)
            holder.videoView.setMuteMode(false)
            holder.videoVoiceIcon.setImageResource(R.drawable.ic_video_voice)
        } else {
            FeedVideoHelper.setPreloadEnabled(true)
            holder.videoView.setMuteMode(true)
            holder.videoVoiceIcon.setImageResource(R.drawable.ic_video_mute)
        }
    }
}
