/*
 * Base class for audio players that keeps playback state and a weakly held listener. stop clears
 * the playing flag and posts two state events on the default EventBus, but only while the listener
 * is still reachable. notifyError goes through stop and then calls the listener's onError.
 */
package e.f.media;

import chat.im.state.CounterState;
import chat.im.state.SendState;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;

public abstract class AudioPlayer {
    /**
     * A weak reference, so the player does not keep the listener alive; every use has to check
     * get() for null.
     */
    public WeakReference<Listener> listener;
    public boolean playing = false;
    public File file = null;
    public long position = 0L;


    public void setListener(Listener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public void stop() {
        this.playing = false;

        if (this.listener != null) {
            Listener listener = this.listener.get();
            // When the listener has been collected, no events are posted, although playing is
            // still cleared.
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

    public abstract void release();

    /**
     * Stops playback after a failure and tells the listener, while it is still reachable.
     */
    public void notifyError() {
        // The listener is read once, and that same instance is used for the onError callback.
        Listener current = listener != null ? listener.get() : null;
        stop();
        if (current != null) {
            current.onError();
        }
    }

    public interface Listener {
        void onPosition(long progress, long duration);

        void onError();

        void onCompletion();
    }
}
