/*
 * Implements a press-and-hold voice recording button: pressing the inner layout checks the
 * record-audio permission, requests it through PermissionRequest if it is missing, and otherwise
 * starts AudioRecorder writing to a new file under audioParentFile. Dragging outside the layout
 * switches the label to the cancel prompt, and releasing chooses between cancel and stop based on
 * finger position and a 2-second minimum counted from startTime. A 60-second CountDownTimer, once
 * started, passes the remaining time to the listener's activity and stops the recording when it
 * finishes, setting timeUp. The host must forward permission results to handlePermissionResult.
 */
package com.zenrodor.colombo.chat.widget

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import e.f.media.AudioRecorder
import com.galravan.photon.push.util.FileUtils
import common.permission.PermissionRequest
import base.util.ToastUtils
import app.core.kit.config.AppUtils
import app.chat.im.AudioPlayerManager
import app.chat.list.ToggleVoiceButtonHolder
import app.record.RecordAudioRefuseCallback
import app.record.RecordButtonStateListener
import c.A.N
import androidx.core.content.ContextCompat
import com.galravan.mdlog.MDLog
import sg.olaa.chat.R
import java.io.File

/**
 * description: 按住录音按钮控件
 */
class RecordAudioButton : FrameLayout, View.OnTouchListener {

    /**
     * Checked again on each ACTION_DOWN; recording starts only if it is true at that moment.
     */
    private var hasAudioPermission: Boolean = false
    /**
     * Kept so that handlePermissionResult can pass the matching result back to the request that
     * was made.
     */
    private var permissionRequest: PermissionRequest? = null
    /**
     * Set by the countdown's onFinish; while it is true, MOVE and UP skip their handling because
     * the recorder has already been stopped.
     */
    private var timeUp: Boolean = false
    private lateinit var audioRecorder: AudioRecorder
    private lateinit var audioParentFile: File
    private var audioFile: File? = null
    /**
     * ACTION_UP compares the clock against this; a release less than 2000 ms later counts as too
     * short.
     */
    var startTime = 0L
    var recordDuration = 0L
    internal var recordAudioListener: RecordAudioListener? = null
    private lateinit var flRecordAudio: LinearLayout
    private lateinit var tvDesc: TextView
    private var countDownTimer: CountDownTimer? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * Request code passed to PermissionRequest.request and checked in handlePermissionResult to
     * filter out other requests.
     */
    private val RECORD_AUDIO_PERMISSION_CODE = 3213

    /**
     * Called by every constructor. It inflates the layout into this view, picks the default output
     * directory, creates the recorder, and attaches the touch listener only to the inner layout.
     */
    fun initViews() {
        flRecordAudio = LayoutInflater.from(context)
            .inflate(R.layout.layout_record_audio_btn, this, true)
            .findViewById<LinearLayout>(R.id.fl_record_audio)!!
        tvDesc = findViewById<TextView>(R.id.tv_desc)!!

        audioParentFile = AppUtils.StorageDirs.getVideoDir()
        audioRecorder = AudioRecorder.create()
        audioRecorder.setListener(RecordButtonStateListener(this));

        flRecordAudio.setOnTouchListener(this)
    }

    /**
     * Replaces the directory chosen in initViews; it only affects recordings started afterwards,
     * because the file is created on ACTION_DOWN.
     */
    fun setAudioParentFile(file: File) {
        audioParentFile = file
    }

    fun setRecordAudioListener(recordAudioListener: RecordAudioListener) {
        this.recordAudioListener = recordAudioListener
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v?.id == R.id.fl_record_audio) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    AudioPlayerManager.stop()
                    if(context is AppCompatActivity){
                        // Permission is checked only when the context is an AppCompatActivity;
                        // otherwise the previous value of hasAudioPermission decides.
                        hasAudioPermission = ContextCompat.checkSelfPermission(context as AppCompatActivity,Manifest.permission.RECORD_AUDIO) ==
                                PackageManager.PERMISSION_GRANTED
                        if(!hasAudioPermission){
                            // This press is not recorded even if permission is granted later; the
                            // user has to press again.
                            val permissionRequest = PermissionRequest(context as AppCompatActivity, arrayOf(Manifest.permission.RECORD_AUDIO))
                            permissionRequest.onRefused = RecordAudioRefuseCallback()
                            permissionRequest.request(RECORD_AUDIO_PERMISSION_CODE)
                            this.permissionRequest = permissionRequest
                        }
                    }
                    if(hasAudioPermission){
                        timeUp = false
                        startRecordingUi()

                        //开始录音
                        try {
                            // The timestamp suffix gives each recording its own file name.
                            audioFile = FileUtils.newFile(audioParentFile,"chat_audio_record_" + System.currentTimeMillis())
                            audioRecorder?.start(audioFile?.path)
                        } catch (e: Exception) {
                            // If creating the file or starting the recorder fails, the UI is reset
                            // and false is returned, so the touch listener does not consume this
                            // press.
                            ToastUtils.show(N.d(R.string.record_audio_start_fail),0,false)
                            MDLog.printErrStackTrace("colomboMedia",e)
                            resetViewState()
                            return false
                        }
                    } else {
                        return false
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!timeUp) {
                        //判断手指是否移出按钮
                        if (event.x <= 0 || event.x >= v.width || event.y <= 0 || event.y >= v.height) {
                            // Coordinates are relative to the touched view and the edges count as
                            // outside, so x = -5 or y equal to the view height both show the
                            // cancel prompt.
                            flRecordAudio.setBackgroundResource(R.drawable.bg_voice_input_active)
                            tvDesc.text = N.d(R.string.chat_record_btn_audio_cancel)

                            recordAudioListener?.apply {
                                (this as ToggleVoiceButtonHolder).activity.showTypingIndicator()
                            }
                        } else {
                            // Moving back inside restores the recording prompt, so the user can
                            // still keep the recording before releasing.
                            startRecordingUi()
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // The view is reset on every release, including after the timer has already
                    // stopped the recording.
                    resetViewState()
                    if (!timeUp) {
                        // Example: a release 1500 ms after startTime sets isTooShort and cancels
                        // with a toast; a release at 2500 ms inside the button stops and keeps the
                        // recording.
                        val isTooShort = (System.currentTimeMillis() - startTime < 2000)


                        //判断手指是否在控件内
                        if (event.x > 0f && event.x < v.width.toFloat() && event.y > 0f && event.y < v.height.toFloat()) {
                            //如果录音太短
                            if (isTooShort) {
                                //取消录音
                                try {
                                    //取消录音
                                    ToastUtils.show(N.d(R.string.record_audio_must_longer_than_two_second),0,false)
                                    audioRecorder.cancel()
                                } catch (e: Exception) {
                                    MDLog.printErrStackTrace("colomboMedia",e)
                                }
                            } else {
                                try {
                                    audioRecorder.stop()
                                } catch (e: java.lang.Exception) {
                                    MDLog.printErrStackTrace("colomboMedia",e)
                                }
                            }
                        } else {
                            try {
                                // Releasing outside the bounds discards the recording whatever its
                                // length.
                                audioRecorder.cancel()
                            } catch (e: Exception) {
                                MDLog.printErrStackTrace("colomboMedia",e)
                            }
                        }
                        // The countdown is cancelled only when time was not up; after onFinish it
                        // has already ended.
                        countDownTimer?.cancel()
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    // A system-cancelled gesture always discards the recording, even after timeUp.
                    resetViewState()
                    try {
                        //取消录音
                        audioRecorder.cancel()
                    } catch (e: Exception) {
                        MDLog.printErrStackTrace("colomboMedia",e)
                    }
                    countDownTimer?.cancel()
                }
            }
        }
        return true
    }

    /**
     * Must be called from the host's permission result callback; results with other request codes
     * are ignored.
     */
    fun handlePermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if(requestCode == RECORD_AUDIO_PERMISSION_CODE){
            permissionRequest?.handleResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Shared by ACTION_DOWN and the path for moving back inside.
     */
    fun startRecordingUi() {
        flRecordAudio.setBackgroundResource(R.drawable.bg_voice_input_active)
        tvDesc.text = N.d(R.string.chat_record_btn_audio_start)

        recordAudioListener?.apply {
            (this as ToggleVoiceButtonHolder).activity.hideTypingIndicator()
        }
    }

    fun startCountDown() {
        // Sixty seconds in 1-second ticks; each tick passes the remaining milliseconds to the
        // listener's activity.
        countDownTimer = RecordCountDownTimer(60000L, 1000)
        countDownTimer?.start()
    }

    fun resetViewState() {
        flRecordAudio.setBackgroundResource(R.drawable.bg_voice_input)
        tvDesc.text = N.d(R.string.voice_input)
        tvDesc.visibility = View.VISIBLE
    }

    abstract class RecordAudioListener {
    }

    private inner class RecordCountDownTimer : CountDownTimer {
        constructor(millisInFuture: Long, countDownInterval: Long) : super(
            millisInFuture,
            countDownInterval
        )

        override fun onFinish() {
            try {
                // Set before stopping, so the still-held finger's later MOVE and UP events neither
                // stop nor cancel the recorder a second time.
                timeUp = true
                audioRecorder.stop()  //倒计时结束，停止录音
                recordDuration = 60000L
                resetViewState()
            } catch (e: Exception) {
                MDLog.printErrStackTrace("colomboMedia",e)
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            recordAudioListener?.apply {
                (this as ToggleVoiceButtonHolder).activity.setTypingTime(millisUntilFinished)
            }
        }

    }
}
