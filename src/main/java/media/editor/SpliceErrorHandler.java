/*
 * Turns splice failures into owner-level errors by adding the engine's code to the owner's
 * errorCodeBase. The result is logged, sent with a bracketed code prefix to the error listener if
 * one is set, and recorded in the error statistics.
 */
package media.editor;

import com.core.glcore.util.ErrorDotStatistics;
import com.galravan.mdlog.MDLog;
import app.media.callback.EventListener;

public class SpliceErrorHandler implements EventListener {
    public final Encoder owner;

    public SpliceErrorHandler(Encoder owner) {
        this.owner = owner;
    }

    @Override
    public void onSpliceError(int errorCode, String error) {
        MDLog.e("RecoderUtils", "Splice file is failed because of " + error, (Object[])null);
        if (this.owner.errorListener != null) {
            this.owner.errorListener.onError(this.owner.errorCodeBase + errorCode, "[" + (this.owner.errorCodeBase + errorCode) + "]" + error);
        }
        ErrorDotStatistics.getInstance().addErrInfo("[" + (this.owner.errorCodeBase + errorCode) + "]" + error);
    }
}
