/*
 * Base class for audio recorders that holds the output file and listener. create always returns a
 * MediaAudioRecorder. start records the path, requires the main thread, prepares that recorder for
 * the file, starts it and calls onStart. stop and cancel are left to the subclass.
 */
package e.f.media;

import com.galravan.mdlog.MDLog;
import com.crashlytics.android.Crashlytics;

import app.context.AppContextHolder;

import java.io.File;
import java.io.IOException;

public abstract class AudioRecorder {
    public File outputFile;
    public RecorderListener listener;

    public static AudioRecorder create() {
        return new MediaAudioRecorder();
    }

    public void start(String filepath) {
        outputFile = new File(filepath);
        // MediaAudioRecorder is the only implementation
        MediaAudioRecorder mediaAudioRecorder = (MediaAudioRecorder) this;
        // outputFile is already assigned when this check throws off the main thread.
        if (!AppContextHolder.isMainThread()) {
            throw new RuntimeException("must be called on main thread");
        }
        Crashlytics.log("MMAudioRecorder start");
        try {
            mediaAudioRecorder.prepare(mediaAudioRecorder.outputFile, null);
        } catch (IOException e) {
            MDLog.printErrStackTrace("colomboMedia", e);
            if (mediaAudioRecorder.listener != null) {
                // Error code 1 reports a prepare failure; MediaAudioRecorder reports a failed stop
                // as 2.
                mediaAudioRecorder.listener.onError(1);
            }
        }
        mediaAudioRecorder.recorder.start();
        if (mediaAudioRecorder.listener != null) {
            mediaAudioRecorder.listener.onStart();
        }
    }

    public abstract void stop();

    public abstract void cancel();

    public void setListener(RecorderListener listener) {
        this.listener = listener;
    }

    public interface RecorderListener {
        void onStart();

        void onError(int error);

        void onComplete(File file);

        void onCancel();
    }

    public static class Options {
    }
}
