/*
 * Shows one video full screen. start puts the path or URL into the intent, and onCreate makes the
 * video view the whole content and starts looped playback. The view pauses and resumes with the
 * activity.
 */
package com.galravan.video.player

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ui2.BaseActivity
import com.zenrodor.colombo.video.OlaaVideoView

/**
 * Full-screen player for one chat video, given as a local path or a URL; it loops until closed.
 */
class PlayerActivity : BaseActivity() {
    private lateinit var videoView: OlaaVideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoView = OlaaVideoView(this)
        setContentView(videoView)
        videoView.setLoopPlay(true)
        // A missing extra becomes an empty string rather than null.
        videoView.playVideo(intent.getStringExtra(EXTRA_VIDEO_URL) ?: "")
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    override fun onPause() {
        videoView.pause()
        super.onPause()
    }

    companion object {
        /**
         * The key is private, so start is the way to hand this screen its video.
         */
        private const val EXTRA_VIDEO_URL = "video_url"

        @JvmStatic
        fun start(videoUrl: String, activity: Activity) {
            activity.startActivity(Intent(activity, PlayerActivity::class.java).putExtra(EXTRA_VIDEO_URL, videoUrl))
        }
    }
}
