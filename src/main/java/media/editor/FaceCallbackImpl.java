/*
 * Holds a VideoRecorder and a BufferSlot for face callbacks; it declares no methods of its own.
 */
package media.editor;

import app.camera.params.BufferSlot;
import app.media.callback.FaceCallback;

public class FaceCallbackImpl implements FaceCallback {

    public final VideoRecorder renderer;
    public final BufferSlot source;

    public FaceCallbackImpl(VideoRecorder renderer, BufferSlot source) {
        this.renderer = renderer;
        this.source = source;
    }

}
