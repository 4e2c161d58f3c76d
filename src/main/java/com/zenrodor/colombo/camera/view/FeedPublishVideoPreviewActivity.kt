/*
 * Shows a recorded feed video full screen, passed in through start, with three click targets wired
 * to listener objects that receive this activity. start stores the VideoInfo2 under the key that
 * onCreate reads back. onCreate then binds the views, attaches the listeners and plays the video's
 * path if one is present. The lifecycle methods pause and resume the shared videoView, and
 * onDestroy reports the end of playback.
 */
package com.zenrodor.colombo.camera.view

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui2.BaseActivity
import app.video.callback.CloseClickListener
import app.video.callback.FinishClickListener
import app.video.callback.PublishClickListener
import app.feed.upload.FeedPublishModel
import androidx.fragment.app.FragmentActivity
import com.zenrodor.colombo.video.OlaaVideoView
import sg.olaa.chat.R

class FeedPublishVideoPreviewActivity : BaseActivity() {

    var videoView : OlaaVideoView? = null
    var backButton : ImageView? = null
    var deleteButton : ImageView? = null
    var rootLayout : LinearLayout? = null

    var videoData : FeedPublishModel.VideoInfo2? = null

    companion object {
        @JvmStatic
        fun start(activity: FragmentActivity, videoData: FeedPublishModel.VideoInfo2) {
            val intent = Intent(activity, FeedPublishVideoPreviewActivity::class.java)
            // This key must match the one read in onCreate, and VideoInfo2 travels as a
            // Serializable extra.
            intent.putExtra("key_video_record_data", videoData)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_publish_video_preview)
        // This is null when the extra is absent, and then nothing is played below.
        videoData = intent.getSerializableExtra("key_video_record_data") as FeedPublishModel.VideoInfo2?

        videoView = findViewById(R.id.player_videoview)
        backButton = findViewById(R.id.iv_back)
        deleteButton = findViewById(R.id.iv_delete)
        rootLayout = findViewById(R.id.ll_all)

        backButton?.setOnClickListener(FinishClickListener(this))
        deleteButton?.setOnClickListener(PublishClickListener(this))
        rootLayout?.setOnClickListener(CloseClickListener(this))

        videoView?.setScaleType(4)

        // Playback starts only when both the model and its path are non-null.
        videoData?.path?.let {
            videoView?.playVideo(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first, and the end of playback is reported after it.
        videoView?.reportPlayEnd()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }
}
