/*
 * Receives encoded output as a ByteBuffer, with its size and a presentation timestamp in
 * microseconds.
 */
package app.media.render;

import java.nio.ByteBuffer;

public interface RenderState
{
    void onEncodedBuffer(ByteBuffer bytes, int size, long presentationTimeUs);
}
