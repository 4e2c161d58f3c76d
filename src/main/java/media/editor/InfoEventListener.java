/*
 * Handles engine events the same way as ErrorEventListener: the code is offset by errorCodeBase,
 * reported and added to statistics. The difference is that it logs at info level.
 */
package media.editor;

import com.core.glcore.util.ErrorDotStatistics;
import com.galravan.mdlog.MDLog;

import app.media.api.EventListener;
import app.util.LogHelper;

public class InfoEventListener implements EventListener {
    public final VallaRiaViewModel process;

    public InfoEventListener(VallaRiaViewModel process) {
        this.process = process;
    }

    @Override
    public void onError(int i, String s) {

        if (process.errorReporter != null) {
            process.errorReporter.onError(process.errorCodeBase + i, s);
        }

        ErrorDotStatistics.getInstance().addErrInfo(LogHelper.begin("[").append(process.errorCodeBase + i).append("]").append(s).toString());

        MDLog.i("EditProcess", "[" + (process.errorCodeBase + i) + "]" + s, null);
    }
}
