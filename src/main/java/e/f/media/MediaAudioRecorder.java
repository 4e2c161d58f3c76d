package e.f.media;

import android.media.MediaRecorder;
import android.os.Build;

import com.galravan.mdlog.MDLog;
import com.crashlytics.android.Crashlytics;

import com.galravan.photon.push.util.FileUtils;
import app.context.AppContextHolder;

import java.io.File;
import java.io.IOException;

public class MediaAudioRecorder extends AudioRecorder {
    public MediaRecorder recorder;

    public MediaAudioRecorder() {
    }

    /**
     * An existing recorder is reset and reused rather than replaced, so each prepare starts from
     * an unconfigured state.
     */
    public final void prepare(File file, Options options) throws IOException {
        if (recorder != null) {
            recorder.reset();
        } else {
            recorder = new MediaRecorder();
        }

        MDLog.i("colomboMedia", "output file %s", file.getAbsolutePath());
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOnErrorListener((mediaRecorder, what, extra) ->
                MDLog.e("colomboMedia", "MMAudioRecorder %d - %d", what, extra)
        );
        if (options != null) {
            // options carry no settings and are not supported
            throw null;
        } else {
            // Defaults are 44100 Hz mono at 32768 bit/s, which is 4096 bytes of encoded audio per
            // second.
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioChannels(1);
            recorder.setAudioEncodingBitRate(32768);
        }


        // The File overload of setOutputFile exists only from API 26. Older releases take the path
        // string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            recorder.setOutputFile(file);
        } else {
            recorder.setOutputFile(file.getPath());
        }

        recorder.prepare();
    }

    @Override
    public void stop() {
        boolean stopped = releaseRecorder();

        if(listener != null) {
            // a failed stop (e.g. stopped right after start) leaves no valid recording
            if (stopped) {
                listener.onComplete(outputFile);
            } else {
                listener.onError(2);
            }
        }
    }

    /**
     * Main thread only. Failures from stop and release do not throw and the field is still
     * cleared, so stop and cancel always reach their listener callback. Returns false when the
     * recorder's stop failed. A second call with no recorder does nothing and returns true.
     */
    public final boolean releaseRecorder(){
        if (!AppContextHolder.isMainThread()) {
            throw new RuntimeException("must be called on main thread");
        }

        boolean stopped = true;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                stopped = false;
            }

            try {
                recorder.release();
                Crashlytics.log("MMAudioRecorder release");
            }catch (Exception e){

            }

            recorder = null;
        }
        return stopped;
    }

    @Override
    public void cancel() {
        releaseRecorder();

        if(listener != null) {
            listener.onCancel();
        }

        // Deleted after onCancel, so the file still exists while the listener handles the
        // callback.
        FileUtils.deleteFile(outputFile);
    }
}
