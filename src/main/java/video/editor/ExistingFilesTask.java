/*
 * Merges the camera muxer's recorded segments into the camera's output path, leaving out any
 * segment whose file is gone. Run does nothing when the camera has no muxer. The merge reports to
 * the record listener through a PlayerLogListener wrapper.
 */
package video.editor;

import com.galravan.mdlog.MDLog;

import app.media.callback.RecordListener;
import media.editor.Encoder;
import media.task.ProcessInfo;
import c.AppContext;
import recorder.log.impl.PlayerLogListener;

import java.io.File;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.LinkedList;

public final class ExistingFilesTask implements Runnable {
    public final CameraImpl camera;
    public final RecordListener listener;

    public ExistingFilesTask(CameraImpl camera, RecordListener recordListener) {
        this.camera = camera;
        this.listener = recordListener;
    }

    @Override
    public final void run() {
        Encoder mediaRecordMuxer = this.camera.muxer;
        if (mediaRecordMuxer != null) {
            // Keep only the recorded segments whose files still exist
            AbstractList<String> existingSegments;
            // A null segment list becomes an empty list, so merge is still called, with nothing to
            // join.
            if (mediaRecordMuxer.segments == null) {
                existingSegments = new LinkedList<>();
            } else {
                existingSegments = new ArrayList<>(mediaRecordMuxer.segments.size());
                for (int i = 0; i < mediaRecordMuxer.segments.size(); i++) {
                    String pathName = ((ProcessInfo) mediaRecordMuxer.segments.get(i)).name;
                    boolean exists = false;
                    try {
                        // A failing existence check is logged and the segment is treated as
                        // missing, so one bad path does not stop the loop.
                        exists = new File(pathName).exists();
                    } catch (Throwable e) {
                        MDLog.printErrStackTrace("RecoderUtils", e);
                    }
                    if (exists) {
                        existingSegments.add(((ProcessInfo) mediaRecordMuxer.segments.get(i)).name);
                    }
                }
            }
            // The surviving paths keep the muxer's segment order: with segments A, B and C where B
            // was deleted, A then C are merged.
            mediaRecordMuxer.merge(existingSegments, this.camera.outputPath, "", new PlayerLogListener(this.listener), AppContext.context);
        }
    }
}
