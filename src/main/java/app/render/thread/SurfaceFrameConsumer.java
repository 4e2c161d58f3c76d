package app.render.thread;

import android.graphics.SurfaceTexture;

import app.media.render.FrameListener;

/**
 * The render thread of an edit decoded to a texture: each decoded frame (or a redraw, null)
 * renders once.
 */
public class SurfaceFrameConsumer extends FrameListener {
    public SurfaceTexture surfaceTexture;

    public SurfaceFrameConsumer(String name) {
        super(name);
    }

    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (surfaceTexture != null) {
            this.surfaceTexture = surfaceTexture;
        }
        postRender();
    }
}
