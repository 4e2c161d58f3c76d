/*
 * Forwards each write to the wrapped sink and then reports the running byte count, the total
 * length and a done flag to the body's listener.
 */
package app.network;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class ProgressSink extends ForwardingSink {
    public long bytesWritten = 0;
    public long contentLength = 0;
    public final ProgressRequestBody body;

    public ProgressSink(ProgressRequestBody requestBody, Sink delegateSink) {
        super(delegateSink);
        this.body = requestBody;
    }


    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // The length is fetched on the first write; if the delegate reports -1 (unknown length),
        // done stays false.
        if (contentLength == 0L) {
            contentLength = this.body.delegate.contentLength();
        }

        bytesWritten += byteCount;
        ProgressRequestBody.ProgressListener listener = this.body.listener;
        if(listener != null) {
            listener.onProgress(bytesWritten, this.contentLength, bytesWritten == contentLength);
        }
    }
}
