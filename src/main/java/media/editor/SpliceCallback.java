/*
 * Relays splice progress and completion to a RecordListener as whole percentages. On finish it
 * reports 100, signals completion, passes the output path to Encoder.handleSplicedFile and records
 * the time elapsed since startTime.
 */
package media.editor;

import com.galravan.mdlog.MDLog;
import camera.stats.CameraManager;
import app.media.callback.RecordListener;
import app.media.callback.SpliceProgressListener;

public class SpliceCallback implements SpliceProgressListener {
    public final RecordListener callback;
    public final String outputPath;
    public final long startTime;

    /**
     * The owner argument is accepted but not kept.
     */
    public SpliceCallback(Encoder owner, RecordListener callback, String outputPath, long startTime) {
        this.callback = callback;
        this.outputPath = outputPath;
        this.startTime = startTime;
    }

    @Override
    public void onSpliceFinished() {
        MDLog.e("RecoderUtils", "Splicing process finished !", (Object[])null);
        // Without a callback, finishing only logs: the spliced file is not handled and no time is
        // recorded.
        if (this.callback != null) {
            this.callback.onProgress(100);
            this.callback.onFinished();
            Encoder.handleSplicedFile(this.outputPath);
            long time = System.currentTimeMillis();
            CameraManager.getInstance().getStatistics().setSpliceTime(time - this.startTime);
        }
    }

    @Override
    public void onSpliceProgress(float progress) {
        MDLog.e("RecoderUtils", "Process " + progress, (Object[])null);
        if (this.callback != null) {
            // Fractions are scaled and truncated, then capped: 0.573 gives 57, and 1.02 gives 102,
            // which is reported as 100.
            int spliceProgress = (int)(progress * 100.0F);
            this.callback.onProgress(spliceProgress > 100 ? 100 : spliceProgress);
        }

    }
}
