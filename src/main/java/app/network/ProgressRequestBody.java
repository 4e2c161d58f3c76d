package app.network;

import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

import okhttp3.MediaType;
import okhttp3.RequestBody;


public class ProgressRequestBody extends RequestBody {

    public BufferedSink sink;
    public final RequestBody delegate;
    public final ProgressListener listener;

    public ProgressRequestBody(RequestBody dele, ProgressListener listener) {
        delegate = dele;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each call wraps the sink it is given, so a retried request writes to its own connection
        // and its progress is counted from zero again.
        this.sink = Okio.buffer(new ProgressSink(this, sink));

        delegate.writeTo(this.sink);

        // Flushing pushes buffered bytes through ProgressSink, so the final progress callback
        // fires before writeTo returns.
        this.sink.flush();
    }

    public interface ProgressListener {

        /**
         * progress
         * @param delta bytes written so far
         * @param progress total content length
         * @param done whether all bytes have been written
         */
        void onProgress(long delta, long progress, boolean done);
    }
}
