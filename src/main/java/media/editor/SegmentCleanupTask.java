/*
 * Deletes from disk every file named in the owner's segment list, as a Runnable that can run on
 * any thread. The first failure stops the loop. It is logged, passed to the owner's error listener
 * if one is set, and recorded in the error statistics.
 */
package media.editor;

import com.core.glcore.util.ErrorDotStatistics;
import com.galravan.mdlog.MDLog;

import java.io.File;

public class SegmentCleanupTask implements Runnable {
    public final Encoder owner;

    public SegmentCleanupTask(Encoder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            for(int i = 0; i < this.owner.segments.size(); ++i) {
                File timeFile = new File(this.owner.segments.get(i).name);
                if (timeFile.exists()) {
                    timeFile.delete();
                }
            }
        } catch (Throwable throwable) {
            MDLog.printErrStackTrace("RecoderUtils", throwable);
            if (this.owner.errorListener != null) {
                // The code is offset from the owner's errorCodeBase, so a base of 5000 reports
                // 6002.
                this.owner.errorListener.onError(this.owner.errorCodeBase + 1002, "Cancel recording happened file error !!!");
            }
            ErrorDotStatistics.getInstance().addErrInfo("[" + (this.owner.errorCodeBase + 1002) + "]Cancel recording happened file error !!!");
        }
    }
}
