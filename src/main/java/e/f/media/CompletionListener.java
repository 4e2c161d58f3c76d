/*
 * Handles MediaPlayer's end of playback for a MediaPlayerAudioPlayer by clearing its playing flag
 * and posting the same two EventBus state events that AudioPlayer.stop posts.
 */
package e.f.media;

import android.media.MediaPlayer;

import com.galravan.mdlog.MDLog;

import chat.im.state.CounterState;
import chat.im.state.SendState;
import org.greenrobot.eventbus.EventBus;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayerAudioPlayer player;

    public CompletionListener(MediaPlayerAudioPlayer audioPlayer) {
        this.player = audioPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        MDLog.d("colomboMedia", "@@@@@@@@@@@@@@@@@@ mediaPlayer onCompletion", null);
        this.player.playing = false;
        // As in stop, the events are posted only while the weakly held listener is still
        // reachable.
        if (this.player.listener != null) {
            AudioPlayer.Listener listener = this.player.listener.get();
            if (listener != null) {
                // publish the playback-stopped events on the event bus
                CounterState counterState = new CounterState();
                counterState.setCount(4);
                EventBus.getDefault().post(counterState);
                SendState sendState = new SendState();
                sendState.setCount(1);
                EventBus.getDefault().post(sendState);
            }
        }
    }
}
