package app.dradavo;

import core.gl.egl.Framebuffer;

/**
 * A filter that draws the frame onto a target's surface: it is handed the target's framebuffer
 * and the render thread's own, made current again after drawing.
 */
public interface FrameDrawer {
    void setFrameBuffers(Framebuffer firstFbo, Framebuffer secondFbo);
}
