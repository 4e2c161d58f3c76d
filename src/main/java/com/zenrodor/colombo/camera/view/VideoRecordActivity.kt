package com.zenrodor.colombo.camera.view

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.Bundle
import android.os.SystemClock
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.TextView
import app.core.kit.config.AppUtils
import app.feed.upload.FeedPublishModel
import app.ui2.BaseActivity
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.camera.ui.VideoRecordProgressView
import sg.olaa.chat.R
import java.io.File

/**
 * Record screen: camera preview; the record button starts a clip and stops it (at the latest
 * after maxDuration), then the clip goes to the preview screen with the source it was opened
 * from.
 */
class VideoRecordActivity : BaseActivity(), SurfaceHolder.Callback {
    companion object {
        const val maxDuration = 15000

        @JvmStatic
        fun start(activity: Activity, from: String?) {
            val intent = Intent(activity, VideoRecordActivity::class.java)
            intent.putExtra("key_video_record_from", from)
            activity.startActivity(intent)
        }

        /** The record screen's progress bar (under the time label). */
        @JvmStatic
        fun getProgressView(activity: VideoRecordActivity): VideoRecordProgressView? =
            activity.findViewById(R.id.record_progress_view)
    }

    var fromSource = ""
    var outputFile: File? = null
    private var camera: Camera? = null
    private var mediaRecorder: MediaRecorder? = null
    private var surfaceHolder: SurfaceHolder? = null
    private var profile: CamcorderProfile? = null
    private var recordStart = 0L
    private lateinit var recordButton: TextView
    private lateinit var timeView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_record)
        fromSource = intent.getStringExtra("key_video_record_from") ?: ""
        recordButton = findViewById(R.id.record_btn)!!
        timeView = findViewById(R.id.record_time_tv)!!
        findViewById<SurfaceView>(R.id.record_surface)!!.holder.addCallback(this)
        findViewById<android.view.View>(R.id.iv_close)!!.setOnClickListener { finish() }
        recordButton.setOnClickListener { if (mediaRecorder == null) startRecording() else stopRecording() }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        try {
            camera = Camera.open()
            camera?.setPreviewDisplay(holder)
            camera?.startPreview()
        } catch (e: Exception) {
            MDLog.printErrStackTrace("VideoRecord", e)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceHolder = null
        releaseRecorder()
        camera?.release()
        camera = null
    }

    private fun startRecording() {
        val cam = camera ?: return
        val file = File(AppUtils.StorageDirs.videoDir, "app_record_video-" + System.currentTimeMillis() + ".mp4")
        val recorder = MediaRecorder()
        try {
            cam.unlock()
            recorder.setCamera(cam)
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH)
            recorder.setProfile(profile)
            recorder.setOutputFile(file.absolutePath)
            recorder.setMaxDuration(maxDuration)
            recorder.setPreviewDisplay(surfaceHolder?.surface)
            recorder.setOnInfoListener { _, what, _ ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) stopRecording()
            }
            recorder.prepare()
            recorder.start()
        } catch (e: Exception) {
            MDLog.printErrStackTrace("VideoRecord", e)
            recorder.release()
            cam.lock()
            return
        }
        mediaRecorder = recorder
        outputFile = file
        recordStart = SystemClock.elapsedRealtime()
        timeView.text = "0.0s"
        recordButton.isSelected = true
    }

    private fun stopRecording() {
        val length = SystemClock.elapsedRealtime() - recordStart
        val done = releaseRecorder()
        recordButton.isSelected = false
        timeView.text = String.format("%.1f", length / 1000f) + "s"
        val file = outputFile ?: return
        if (!done) {
            file.delete()
            return
        }
        val info = FeedPublishModel.VideoInfo2(file.absolutePath, null, length,
                profile?.videoFrameWidth?.toLong(), profile?.videoFrameHeight?.toLong())
        VideoPreviewActivity.start(this, info, fromSource)
        finish()
    }

    /** Stops and frees the recorder; false when no clip was written. */
    private fun releaseRecorder(): Boolean {
        val recorder = mediaRecorder ?: return false
        mediaRecorder = null
        var done = true
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            done = false
        }
        recorder.release()
        camera?.lock()
        return done
    }

    /** Deletes a recorded clip that is not kept (cancel confirmed). */
    fun deleteFileByPath(path: String?) {
        if (path.isNullOrEmpty()) return
        val file = File(path)
        if (file.exists()) file.delete()
    }

    override fun onDestroy() {
        releaseRecorder()
        super.onDestroy()
    }
}
