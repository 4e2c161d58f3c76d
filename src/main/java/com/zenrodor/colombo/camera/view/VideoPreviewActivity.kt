/*
 * Previews a freshly recorded video before the next step, and logs page-view and retake events to
 * analytics. start passes the VideoInfo2 and a source string that onCreate reads back, and
 * retakeVideo reuses that source as the event category. retakeVideo runs when the back key is
 * pressed: it opens VideoRecordActivity, deletes the recorded file and finishes this screen.
 * Playback on videoView follows the activity lifecycle, pausing in onPause, resuming in onResume
 * and reporting its end in onDestroy.
 */
package com.zenrodor.colombo.camera.view

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import app.analytics.AnalyticsTracker
import app.ui2.BaseActivity
import app.video.callback.PreviewDeleteClickListener
import app.video.callback.PublishNextClickListener
import app.feed.upload.FeedPublishModel
import com.galravan.photon.push.util.FileUtils
import androidx.fragment.app.FragmentActivity
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.video.OlaaVideoView
import com.zenrodor.view.OlaaTextView
import sg.olaa.chat.R
import java.io.File

class VideoPreviewActivity : BaseActivity() {

    var videoView : OlaaVideoView? = null
    var closeButton : ImageView? = null
    var doneView : OlaaTextView? = null

    var videoData : FeedPublishModel.VideoInfo2? = null
    /**
     * This stays empty until onCreate copies the source string from the intent, and it becomes the
     * analytics category.
     */
    var videoFrom : String = ""

    companion object {
        @JvmStatic
        fun start(activity: FragmentActivity, videoData: FeedPublishModel.VideoInfo2, videoFrom : String) {
            val intent = Intent(activity, VideoPreviewActivity::class.java)
            intent.putExtra("key_video_record_data", videoData)
            intent.putExtra("key_video_record_from", videoFrom)
            activity.startActivity(intent)
        }
    }



    /**
     * The recording activity is started before the file is deleted, and any exception from the
     * deletion is swallowed so that finish is still reached.
     */
    fun retakeVideo() {
        val bundle = Bundle()
        bundle.putString("page", "video.preview")
        bundle.putString("action", "video.retake")
        bundle.putString("category", videoFrom)
        MDLog.e("FirebaseLog", "event:click params: $bundle", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("click", bundle)
        startActivity(Intent(this, VideoRecordActivity::class.java))

        try {
            videoData?.path?.let {
                FileUtils.deleteFile(File(it))
            }
        } catch (e : Exception) {
            // no-op
        }

        finish()
    }

    /**
     * Back is handled as a retake rather than a plain close, so the recorded file is discarded.
     */
    override fun onBackPressed() {
        retakeVideo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_preview)
        videoData = intent.getSerializableExtra("key_video_record_data") as FeedPublishModel.VideoInfo2?
        videoFrom = intent.getStringExtra("key_video_record_from") as String

        videoView = findViewById(R.id.player_videoview)
        closeButton = findViewById(R.id.iv_close)
        doneView = findViewById(R.id.tv_done)

        closeButton?.setOnClickListener(PreviewDeleteClickListener(this))
        doneView?.setOnClickListener(PublishNextClickListener(this))

        if(videoData != null) {
            videoView?.setScaleType(4)
            // The null check above makes this assertion hold, but path itself may still be null.
            videoData!!.path?.let {
                videoView?.playVideo(it)
            }
        }


        // This is a separate bundle for the page-view event, which carries no category, unlike the
        // click event in retakeVideo.
        val bundle = Bundle()
        bundle.putString("page", "video.preview")
        MDLog.e("FirebaseLog", "event:pv params: $bundle", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("pv", bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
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

    override fun isLightTheme(): Boolean {
        return false
    }

}
