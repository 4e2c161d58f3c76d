/*
 * Runs the record screen around one CameraImpl. onCreate sets a 288x512, 15 fps buffer and the
 * output path, and preview starts on the background executor once the surface exists. Pressing the
 * record button starts a segment, and lifting or cancelling pauses it. state (0 paused, 1
 * recording) gates both, and the callbacks built with this activity change it through
 * setRecordState, showControls and refreshRecordUi. Next or the time-up path hides the controls
 * and has the recorder join the kept segments.
 */
package com.zenrodor.colombo.camera.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import app.camera.params.BufferSlot
import app.core.kit.config.AppUtils
import app.media.callback.CameraInfo
import app.sensor.OrientationSensor
import app.ui.dialog.CommonDialog
import app.ui2.BaseActivity
import app.video.callback.CancelRecordCallback
import app.video.callback.RecordButtonCallback
import app.video.callback.RecordCallback
import app.video.callback.RecordDoneCallback
import app.video.callback.RecordStopCallback
import app.video.callback.ReleaseCameraTask
import app.video.callback.StartPreviewTask
import com.zenrodor.colombo.camera.ui.VideoRecordButton
import com.zenrodor.colombo.camera.ui.VideoRecordProgressView
import common.thread.BackgroundExecutor
import media.editor.VideoRecorder
import sg.olaa.chat.R
import video.editor.CameraImpl
import java.io.File

/**
 * Record screen: camera preview; holding the record button records a segment and releasing it
 * pauses, up to maxDuration in all; undo takes back the newest segment, next splices the kept ones
 * into one clip for the preview screen, and close asks before the recording is dropped.
 */
class VideoRecordActivity : BaseActivity(), SurfaceHolder.Callback {
    companion object {
        /**
         * The cap on the total recorded length, given to the button and checked again in
         * startSegment.
         */
        const val maxDuration = 15000

        @JvmStatic
        fun start(activity: Activity, from: String?) {
            val intent = Intent(activity, VideoRecordActivity::class.java)
            intent.putExtra("key_video_record_from", from)
            activity.startActivity(intent)
        }

        /** The record screen's progress bar (under the time label). */
        @JvmStatic
        fun getProgressView(activity: VideoRecordActivity): VideoRecordProgressView? = activity.progressView
    }

    var fromSource = ""
    var outputFile: File? = null
    var recorder: CameraImpl? = null
    /**
     * Read through the recorder's encoder each time, so it is null while the recorder or its
     * encoder is null.
     */
    val recordConfig: VideoRecorder? get() = recorder?.encoder?.videoRecorder
    var recordButton: VideoRecordButton? = null
    var progressView: VideoRecordProgressView? = null
    var timeView: TextView? = null
    /** 0 idle or paused, 1 recording. */
    private var state = 0
    val recordState: Int get() = state
    var readyToRecord = true
    var sensorHelper: OrientationSensor? = null
    private lateinit var closeView: View
    private lateinit var undoView: View
    private lateinit var doneView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_record)
        fromSource = intent.getStringExtra("key_video_record_from") ?: ""
        // The timestamp gives each opening of the screen a new path, which is set as the
        // recorder's outputPath below.
        outputFile = File(AppUtils.StorageDirs.videoDir, "app_record_video-" + System.currentTimeMillis() + ".mp4")
        val slot = BufferSlot()
        slot.size = CameraInfo(288, 512)
        slot.frameRate = 15
        // outputFile was assigned just above, so the !! cannot throw here.
        recorder = CameraImpl(this, slot).apply { outputPath = outputFile!!.absolutePath }
        sensorHelper = OrientationSensor.getInstance(this)
        timeView = findViewById(R.id.record_time_tv)
        progressView = findViewById(R.id.record_progress_view)
        closeView = findViewById(R.id.iv_close)!!
        undoView = findViewById(R.id.record_undo_tv)!!
        doneView = findViewById(R.id.record_done_tv)!!
        // The !! makes a layout without these ids crash here at once rather than fail later.
        recordButton = findViewById<VideoRecordButton>(R.id.record_btn)!!.apply {
            maxDuration = VideoRecordActivity.maxDuration
            onTimerCallback = RecordButtonCallback(this@VideoRecordActivity)
            // Returning true consumes every touch, so the button's own touch handling never runs;
            // moves change nothing.
            setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> startSegment()
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pauseSegment()
                }
                true
            }
        }
        // Preview needs a surface, so it starts only from surfaceCreated.
        findViewById<SurfaceView>(R.id.record_surface)!!.holder.addCallback(this)
        closeView.setOnClickListener { onBackPressed() }
        undoView.setOnClickListener {
            val dialog = CommonDialog.newInstance()
            dialog.contentText = getString(R.string.video_record_delete_preview)
            dialog.confirmListener = RecordStopCallback(this)
            dialog.show(supportFragmentManager, "")
        }
        doneView.setOnClickListener { finishRecording() }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        recorder?.previewDisplay = holder
        // StartPreviewTask runs on the background executor, not on the main thread.
        BackgroundExecutor.execute(StartPreviewTask(this))
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    private fun startSegment() {
        val rec = recorder ?: return
        // Refuses while state is 1 or once the button's elapsed time reaches maxDuration; a null
        // button counts as 0 elapsed, so the cap check passes.
        if (recordState != 0 || (recordButton?.elapsed ?: 0) >= maxDuration) return
        // Each segment gets its own timestamped file in the video folder.
        val segment = File(AppUtils.StorageDirs.videoDir, "app_record_segment-" + System.currentTimeMillis() + ".mp4")
        rec.startRecording(segment, RecordDoneCallback(this))
    }

    private fun pauseSegment() {
        // A lift with no recording running, such as after a refused start, does nothing.
        if (recordState != 1) return
        recorder?.pauseRecording()
        setRecordState(0)
        recordButton?.setState(recordState)
        showControls()
    }

    /** The button has paused at the maximum length: the recording ends there. */
    fun onRecordTimeUp() {
        // Uses the same pause step as lifting the button, then goes straight on to joining the
        // segments.
        recorder?.pauseRecording()
        setRecordState(0)
        finishRecording()
    }

    private fun finishRecording() {
        val rec = recorder ?: return
        // With no segments there is nothing to join, so this returns and the controls stay as they
        // are.
        if (rec.segmentCount() == 0) return
        // The controls are hidden first, so close, undo and next cannot be tapped while the
        // segments are joined.
        hideControls()
        rec.finishRecording(RecordCallback(this))
    }

    fun setRecordState(state: Int) {
        this.state = state
    }

    /** Undo and next show while paused with at least one segment kept. */
    fun refreshRecordUi() {
        // For example, paused with 2 segments shows undo and next; recording, or paused with 0
        // segments, hides both.
        val kept = recordState == 0 && (recorder?.segmentCount() ?: 0) > 0
        undoView.visibility = if (kept) View.VISIBLE else View.GONE
        doneView.visibility = if (kept) View.VISIBLE else View.GONE
    }

    fun hideControls() {
        // INVISIBLE keeps close's space in the layout, while GONE removes undo and next from it.
        closeView.visibility = View.INVISIBLE
        undoView.visibility = View.GONE
        doneView.visibility = View.GONE
    }

    fun showControls() {
        closeView.visibility = View.VISIBLE
        refreshRecordUi()
    }

    /** With segments kept, leaving asks first (CancelRecordCallback drops them). */
    override fun onBackPressed() {
        // A null recorder counts as no segments, so back leaves at once.
        if ((recorder?.segmentCount() ?: 0) == 0) {
            super.onBackPressed()
            return
        }
        val dialog = CommonDialog.newInstance()
        dialog.contentText = getString(R.string.video_record_giveup)
        dialog.confirmListener = CancelRecordCallback(this)
        dialog.show(supportFragmentManager, "")
    }

    /** Deletes a recorded clip that is not kept (cancel confirmed). */
    fun deleteFileByPath(path: String?) {
        // A null or empty path does nothing.
        if (path.isNullOrEmpty()) return
        val file = File(path)
        // The result of delete is not checked.
        if (file.exists()) file.delete()
    }

    override fun onDestroy() {
        // Camera release is queued on the background executor, so onDestroy does not wait for it.
        BackgroundExecutor.execute(1, ReleaseCameraTask(this))
        super.onDestroy()
    }
}
