/*
 * Implements a hold-to-record voice button. A press on the inner frame checks the microphone
 * permission, starts the wave animation and records into a new timestamped file. Where the finger
 * lifts, and how long after startTime, decides whether the recording is kept or discarded. Touch
 * events move the shared views between idle, recording and about-to-cancel looks. A 60-second
 * countdown, begun by startCountDown, can stop the recording itself and set finished, so the later
 * release neither stops nor cancels it again.
 */
package com.zenrodor.colombo.chat.widget

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import e.f.media.AudioRecorder
import com.galravan.photon.push.util.FileUtils
import common.permission.PermissionRequest
import base.util.ToastUtils
import app.chat.im.AudioPlayerManager
import app.record.RecordLayoutStateListener
import app.record.RecordPermissionRefuseCallback
import core.app.common.config.AppConfig
import c.A.N
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.galravan.mdlog.MDLog
import java.io.File
import sg.olaa.chat.R

class RecordAudioLayout : FrameLayout, View.OnTouchListener {

    private lateinit var flRecordAudio: FrameLayout
    private lateinit var ivRecordAudio: ImageView
    private lateinit var waveView: WaveView
    private lateinit var tvDesc: TextView
    private lateinit var tvCountDown: TextView

    private lateinit var audioRecorder: AudioRecorder
    private lateinit var audioFile: File
    /**
     * Reference instant for the two-second minimum checked on release; it is read here but never
     * assigned in this class.
     */
    var startTime: Long = 0
    /**
     * Set to the full 60 000 ms once the countdown runs out.
     */
    var countDownMillis: Long = 0
    /**
     * Null until startCountDown runs; release and cancel stop it, so onFinish cannot fire later.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * True once the countdown has stopped the recorder itself. While it is true, move and release
     * events leave the views and the recorder alone. Each new press resets it.
     */
    private var finished = false

    abstract class RecordAudioListener

    /**
     * Directory for new recordings. It defaults to the media directory and is read at each press.
     */
    private lateinit var audioParentFile: File

    /**
     * Refreshed on a press only when the context is an AppCompatActivity; otherwise it keeps its
     * last value, which starts as false.
     */
    private var hasPermission = false

    /**
     * The touch listener goes on the inner frame rather than on this layout, so onTouch receives
     * that frame as its view and its bounds decide keep or cancel.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_record_audio, this, true)
        flRecordAudio = findViewById<FrameLayout>(R.id.fl_record_audio)!!
        ivRecordAudio = findViewById<ImageView>(R.id.iv_record_audio)!!
        waveView = findViewById<WaveView>(R.id.wave_view)!!
        tvDesc = findViewById<TextView>(R.id.tv_desc)!!
        tvCountDown = findViewById<TextView>(R.id.tv_count_down)!!
        waveView.setStyle(Paint.Style.FILL)
        waveView.setColor(N.a(R.color.record_audio_start))
        waveView.interpolator = LinearOutSlowInInterpolator()
        waveView.initialRadius = N.a(48f)
        audioParentFile = AppConfig.Dir.getMediaDir()
        audioRecorder = AudioRecorder.create()
        audioRecorder.setListener(RecordLayoutStateListener(this))
        flRecordAudio.setOnTouchListener(this)
    }

    /**
     * Affects only files created by later presses, not a recording already in progress.
     */
    fun setAudioParentFile(file: File) {
        audioParentFile = file
    }

    fun setRecordAudioListener(recordAudioListener: RecordAudioListener) {

    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        initView()
    }

    /**
     * Always consumes the event except on a press without permission. A missing permission
     * triggers the request but records nothing for that press, so the user has to press again
     * after granting it.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (view?.id == R.id.fl_record_audio) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    AudioPlayerManager.stop()
                    (context as? AppCompatActivity)?.let {
                        hasPermission = ContextCompat.checkSelfPermission(
                                it, android.Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED

                        if (!hasPermission) {
                            PermissionRequest(it, arrayOf(android.Manifest.permission.RECORD_AUDIO)).apply {
                                onRefused = RecordPermissionRefuseCallback()
                            }.request(3213)
                        }
                    }

                    if (!hasPermission) {
                        return false
                    }

                    // Clears an earlier auto-stop so that this gesture's move and release events
                    // are handled again.
                    finished = false
                    showStartState()
                    waveView.start()
                    try {
                        // Each press gets a fresh file such as chat_audio_record_1700000000000
                        // inside audioParentFile.
                        audioFile = FileUtils.newFile(audioParentFile, "chat_audio_record_${System.currentTimeMillis()}")
                        audioRecorder.start(audioFile.path)
                    } catch (e: Exception) {
                        ToastUtils.show(N.d(R.string.record_audio_start_fail), Toast.LENGTH_SHORT, false)
                        MDLog.printErrStackTrace("colomboMedia", e)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    showIdleState()
                    if (!finished) {
                        // Example: with startTime 10 000 and a release at 11 500, 1 500 ms have
                        // passed, so a release inside the button shows the too-short toast and
                        // cancels.
                        val moreThanTwoSeconds = System.currentTimeMillis() - startTime >= 2000
                        // Releasing inside the button keeps the recording, outside cancels it
                        if (event.x > 0 && event.x < view.width && event.y > 0 && event.y < view.height) {
                            if (moreThanTwoSeconds) {
                                try {
                                    audioRecorder.stop()
                                } catch (e: Exception) {
                                    MDLog.printErrStackTrace("colomboMedia", e)
                                }

                            } else {
                                try {
                                    ToastUtils.show(N.d(R.string.record_audio_must_longer_than_two_second), Toast.LENGTH_SHORT, false)
                                    audioRecorder.cancel()
                                } catch (e: Exception) {
                                    MDLog.printErrStackTrace("colomboMedia", e)
                                }
                            }
                        } else {
                            try {
                                audioRecorder.cancel()
                            } catch (e: Exception) {
                                MDLog.printErrStackTrace("colomboMedia", e)
                            }
                        }
                        // Stopping the timer here keeps onFinish from stopping the recorder again
                        // after this release.
                        countDownTimer?.cancel()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!finished) {
                        // Uses the same bounds test as the release, so the cancel look appears
                        // exactly when lifting the finger would discard the recording.
                        if (event.x > 0 && event.x < view.width && event.y > 0 && event.y < view.height) {
                            showStartState()
                        } else {
                            ivRecordAudio.background = N.c(R.drawable.bg_fffc7373_circle)
                            waveView.setColor(N.a(R.color.record_audio_cancel))
                            tvDesc.setTextColor(N.a(R.color.record_audio_cancel))
                            tvDesc.text = N.d(R.string.chat_record_audio_cancel)
                        }
                    }
                }
                // Discards the recording even when finished is true.
                MotionEvent.ACTION_CANCEL -> {
                    showIdleState()
                    try {
                        audioRecorder.cancel()
                    } catch (e: Exception) {
                        MDLog.printErrStackTrace("colomboMedia", e)
                    }

                    countDownTimer?.cancel()
                }
            }
            return true
        }
        return true
    }

    /**
     * Also hides the countdown text and restores the description that onTick may have hidden.
     */
    private fun showIdleState() {
        waveView.stop()
        ivRecordAudio.background = N.c(R.drawable.bg_ff19cda8_circle)
        tvDesc.setTextColor(N.a(R.color.tv_desc_record_audio))
        tvDesc.text = N.d(R.string.chat_record_audio)
        tvDesc.visibility = View.VISIBLE
        tvCountDown.visibility = View.GONE
    }

    /**
     * Leaves visibility alone, so a countdown already on screen stays visible.
     */
    fun showStartState() {
        ivRecordAudio.background = N.c(R.drawable.bg_ff46b275_circle)
        waveView.setColor(N.a(R.color.record_audio_start))
        tvDesc.setTextColor(N.a(R.color.tv_desc_record_audio))
        tvDesc.text = N.d(R.string.chat_record_audio_start)
    }

    /**
     * Runs for 60 s with one tick per second; each call creates a new timer and replaces the
     * reference.
     */
    fun startCountDown() {
        countDownTimer = RecordCountDownTimer(60 * 1000, 1000)
        countDownTimer?.start()
    }

    private inner class RecordCountDownTimer constructor(millisInFuture: Long, countDownInterval: Long)
        : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            try {
                // Setting finished first makes the next move or release skip its stop or cancel
                // path.
                finished = true
                audioRecorder.stop()
                countDownMillis = 60 * 1000
                showIdleState()
            } catch (e: Exception) {
                MDLog.printErrStackTrace("colomboMedia", e)
            }

        }

        override fun onTick(millisRemaining: Long) {
            ignoreTick()
            // In the last 10 s the description gives way to the seconds left. A tick at 9 400 ms
            // shows 9, because the division truncates.
            if (millisRemaining <= 10 * 1000) {
                tvDesc.visibility = View.GONE
                tvCountDown.visibility = View.VISIBLE
                tvCountDown.text = String.format(N.d(R.string.chat_audio_count_down), (millisRemaining / 1000).toInt())
            }
        }
    }

    fun ignoreTick() {
    }
}
