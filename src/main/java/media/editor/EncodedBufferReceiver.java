/*
 * Wraps each encoded buffer the renderer produces in an AudioPcmBuffer and writes it to the
 * process's pcmSink. The offset starts at 0, the flags are cleared and the track index is 0.
 */
package media.editor;

import app.media.buffer.AudioPcmBuffer;
import app.media.render.RenderState;

import java.nio.ByteBuffer;

public class EncodedBufferReceiver implements RenderState {

    public final VallaRiaViewModel process;

    public EncodedBufferReceiver(VallaRiaViewModel process) {
        this.process = process;
    }

    @Override
    public void onEncodedBuffer(ByteBuffer bytes, int size, long presentationTimeUs) {

        // The wrap and write happen under bufferLock, so writes are serialized with any other code
        // holding that lock.
        synchronized (process.bufferLock) {

            AudioPcmBuffer pcmBuffer = new AudioPcmBuffer(bytes);
            pcmBuffer.bufferInfo.size = size;
            pcmBuffer.bufferInfo.offset = 0;
            pcmBuffer.bufferInfo.flags = 0;
            pcmBuffer.bufferInfo.presentationTimeUs = presentationTimeUs;
            pcmBuffer.trackIndex = 0;

            if (process.pcmSink != null) {
                process.pcmSink.write(pcmBuffer);
            }
        }
    }

}
