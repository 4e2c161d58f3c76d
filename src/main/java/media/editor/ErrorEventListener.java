/*
 * Reports engine errors: the code is offset by errorCodeBase, sent to the error reporter if one is
 * set, added to error statistics and logged at error level. The statistics and log always run,
 * even with no reporter.
 */
package media.editor;

import com.core.glcore.util.ErrorDotStatistics;
import com.galravan.mdlog.MDLog;

import app.media.api.EventListener;
import app.util.LogHelper;

/**
 * error event
 */
public class ErrorEventListener implements EventListener {

    public final VallaRiaViewModel process;

    public ErrorEventListener(VallaRiaViewModel process) {
        this.process = process;
    }

    @Override
    public void onError(int i, String s) {

        if (process.errorReporter != null) {
            process.errorReporter.onError(process.errorCodeBase + i, s);
        }

        ErrorDotStatistics.getInstance().addErrInfo(LogHelper.begin("[").append(process.errorCodeBase + i).append("]").append(s).toString());

        MDLog.e("EditProcess", "[" + (process.errorCodeBase + i) + "]" + s, null);
    }

}
