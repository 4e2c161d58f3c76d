/*
 * Turns the background-changer callbacks into the editor's listener calls: a failure is sent to
 * the error listener and the error reporter, then recorded and logged. Progress is passed on as it
 * arrives, and completion runs when progress reaches 100. Each instance carries the process it
 * reports to and the position to store once the change finishes.
 */
package media.editor;

import com.core.glcore.util.ErrorDotStatistics;
import com.galravan.mdlog.MDLog;
import com.imomo.momo.mediaencoder.FFBgChanger;

import app.util.LogHelper;

public class BgChangerListener implements FFBgChanger.OnBgChangerListener {

    public final VallaRiaViewModel process;
    public final long position;

    public BgChangerListener(VallaRiaViewModel process, long position) {
        this.process = process;
        this.position = position;
    }

    @Override
    public void onError(int errorCode) {
        // Fixed codes go to the listener; the reporter gets a code offset by errorCodeBase, so
        // hosts with different bases see different values.
        if (process.errorListener != null) {
            process.errorListener.onFailed(-400 - 2, 0, "BgChanger error ");
        }
        if (process.errorReporter != null) {
            process.errorReporter.onError(process.errorCodeBase + 8005, "BgChanger running error");
        }
        String errorMessage = "BgChanger running error";
        // The statistics entry includes the raw errorCode from the changer, which the listener and
        // reporter calls above never receive.
        ErrorDotStatistics.getInstance().addErrInfo(LogHelper.begin("[").append(process.errorCodeBase + 8005).append("]").append(errorCode).append(errorMessage).toString());
        MDLog.e("EditProcess", errorMessage, null);
    }

    @Override
    public void onProgress(int progress) {

        if (process.progressCallback != null) {
            process.progressCallback.onProgress(progress);
        }

        // Only exactly 100 counts as done, so the stored position is set before onComplete,
        // letting completion handlers read the new position.
        if (progress == 100 && process.progressCallback != null && process.progressCallback != null) {
            VallaRiaViewModel.setPosition(process, position);
            process.progressCallback.onComplete();
        }
    }
}
