/*
 * Extension properties on Activity that look up their view by id on every read; !! makes a missing
 * id a NullPointerException.
 */
package kotlinx.android.synthetic.main.activity_feed_video_preview

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.talvetra.svgaplayer.view.MomoSVGAImageView
import com.zenrodor.colombo.feed.view.FeedSayHiView
import com.zenrodor.colombo.video.OlaaVideoView
import sg.olaa.chat.R

// The views of layout activity_feed_video_preview that its screen reads, looked up by id on the activity.

val Activity.feed_like_svga_anim: MomoSVGAImageView get() = findViewById(R.id.feed_like_svga_anim)!!
val Activity.feed_preview_video_view: OlaaVideoView get() = findViewById(R.id.feed_preview_video_view)!!
val Activity.feed_say_hi_btn: FeedSayHiView get() = findViewById(R.id.feed_say_hi_btn)!!
/**
 * The activity_play_setting file declares an iv_close too; which one a caller gets depends on its
 * import, and both look up R.id.iv_close.
 */
val Activity.iv_close: ImageView get() = findViewById(R.id.iv_close)!!
val Activity.iv_like: ImageView get() = findViewById(R.id.iv_like)!!
val Activity.tv_likes: TextView get() = findViewById(R.id.tv_likes)!!
