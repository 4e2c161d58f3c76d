/*
 * Reports engine errors with the code offset by errorCodeBase. Unlike ErrorEventListener, it adds
 * a statistics entry only when an error reporter is set, while the error log line is always
 * written.
 */
package media.editor;

import com.core.glcore.util.ErrorDotStatistics;
import com.galravan.mdlog.MDLog;

import app.media.api.EventListener;
import app.util.LogHelper;

public class ReportingErrorListener implements EventListener {

    public final VallaRiaViewModel process;

    public ReportingErrorListener(VallaRiaViewModel process) {
        this.process = process;
    }

    @Override
    public void onError(int i, String s) {

        if (process.errorReporter != null) {
            process.errorReporter.onError(process.errorCodeBase + i, s);
            ErrorDotStatistics.getInstance().addErrInfo(LogHelper.begin("[").append(process.errorCodeBase + i).append("]").append(s).toString());
        }

        MDLog.e("EditProcess", LogHelper.begin("[").append(process.errorCodeBase + i).append("]").append(s).toString(), null);
    }
}
