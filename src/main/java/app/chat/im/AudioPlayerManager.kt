/*
 * Plays a chat message's audio file through one shared MediaPlayer-backed player and remembers
 * which message id is playing, so tapping the same message again stops it. play() releases any
 * earlier playback, points the player at the new file, resets or creates the underlying
 * MediaPlayer, prepares it synchronously and starts it from the player's stored position. Both
 * play() and stop() post a SendState on the default EventBus so subscribers can refresh, and
 * play() also posts a CounterState. isPlayingMessage() and playPosition let the UI ask which
 * message is playing and how far it has got.
 */
package app.chat.im

import android.media.MediaPlayer
import app.im.model.Message2
import chat.im.state.CounterState
import chat.im.state.SendState
import com.galravan.mdlog.MDLog
import e.f.media.AudioPlayer
import e.f.media.CompletionListener
import e.f.media.ErrorListener
import e.f.media.MediaPlayerAudioPlayer
import java.io.File

object AudioPlayerManager {
    private val player: AudioPlayer = MediaPlayerAudioPlayer()
    /**
     * Id of the message last passed to play(); reset to an empty string on stop, which
     * isPlayingMessage() never matches.
     */
    private var playingMessageId: String? = null

    fun play(file: File, message: Message2) {
        val currentId = playingMessageId
        // playing the same message again stops it
        if (currentId != null && currentId == message.id) {
            // If the same message is no longer marked playing, this branch is skipped and the
            // message is set up and played again by the normal path.
            if (player.playing) {
                player.release()
                playingMessageId = ""
                val stopState = SendState()
                stopState.count = 4
                org.greenrobot.eventbus.EventBus.getDefault().post(stopState)
                return
            }
        }
        playingMessageId = message.id
        // The previous message's playback is released before the file is swapped.
        if (player.playing) {
            player.release()
        }
        player.file = file
        // Setup runs only when the player is not marked playing; otherwise control goes straight
        // to the event posts below.
        if (!player.playing) {
            player.playing = true
            // The cast holds for the instance created in the player field.
            val audioPlayer = player as MediaPlayerAudioPlayer
            val source = audioPlayer.file
            if (source != null && source.exists()) {
                val current = audioPlayer.mediaPlayer
                // An existing MediaPlayer is stopped and reset so setDataSource can be called
                // again; each step has its own catch, so a failed stop still lets reset run.
                if (current != null) {
                    try {
                        if (current.isPlaying) {
                            audioPlayer.mediaPlayer.stop()
                        }
                    } catch (e: Exception) {
                        MDLog.printErrStackTrace("colomboMedia", e)
                    }
                    try {
                        audioPlayer.mediaPlayer.reset()
                    } catch (e: Exception) {
                        MDLog.printErrStackTrace("colomboMedia", e)
                    }
                } else {
                    audioPlayer.mediaPlayer = MediaPlayer()
                }
                audioPlayer.mediaPlayer.setOnCompletionListener(CompletionListener(audioPlayer))
                audioPlayer.mediaPlayer.setOnErrorListener(ErrorListener(audioPlayer))
                // prepare() blocks until ready; any failure in setDataSource or prepare is
                // reported through notifyError() and start is skipped.
                var prepared = true
                try {
                    audioPlayer.mediaPlayer.setDataSource(audioPlayer.file.absolutePath)
                    audioPlayer.mediaPlayer.prepare()
                } catch (e: Exception) {
                    MDLog.printErrStackTrace("colomboMedia", e)
                    audioPlayer.notifyError()
                    prepared = false
                }
                if (prepared) {
                    MDLog.d("colomboMedia", "@@@@@@@@@@@@@@@@@@ mediaPlayer ready to play", null)
                    if (audioPlayer.playing) {
                        MDLog.d("colomboMedia", "@@@@@@@@@@@@@@@@@@ mediaPlayer start to play", null)
                        // Playback resumes from the player's stored position rather than always
                        // from zero.
                        audioPlayer.mediaPlayer.seekTo(audioPlayer.position.toInt())
                        audioPlayer.mediaPlayer.start()
                    }
                    MDLog.d("colomboMedia", "@@@@@@@@@@@@@@@@@@ mediaPlayer after to call start", null)
                }
            } else {
                // A missing or null file clears the playing flag and reports an error without
                // touching MediaPlayer.
                audioPlayer.playing = false
                audioPlayer.notifyError()
            }
            val listenerRef = player.listener
            if (listenerRef != null) {
                val listener = listenerRef.get()
                if (listener != null) {
                    // the registered listener is expected to be a PlaybackCallback
                    listener as PlaybackCallback
                }
            }
        }
        val sendState = SendState()
        sendState.count = 4
        org.greenrobot.eventbus.EventBus.getDefault().post(sendState)
        val counterState = CounterState()
        counterState.count = 0
        org.greenrobot.eventbus.EventBus.getDefault().post(counterState)
        // A fresh PlaybackCallback is passed to setListener on every call, after the events have
        // been posted.
        player.setListener(PlaybackCallback())
    }


    fun stop() {
        player.release()
        playingMessageId = ""
        val state = SendState()
        state.count = 4
        org.greenrobot.eventbus.EventBus.getDefault().post(state)
    }

    val playPosition: Long
        get() {
            // Reads straight from the MediaPlayer and falls back to 0 when none has been created
            // yet.
            val mediaPlayer = (player as MediaPlayerAudioPlayer).mediaPlayer
            return mediaPlayer?.currentPosition?.toLong() ?: 0L
        }

    fun isPlayingMessage(messageId: String?): Boolean {
        // True only for a non-empty id equal to the stored one while the player still reports
        // playing.
        return messageId != null && !messageId.isEmpty() && messageId == playingMessageId && player.playing
    }
}
