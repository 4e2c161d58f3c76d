/*
 * Frame host for ArCameraBackgroundFilter that keeps a reference to the ImageRender which
 * installed it.
 */
package app.render.filter;

import app.dradavo.ArCameraBackgroundFilter;

public class RenderCallback implements ArCameraBackgroundFilter.ArFrameHost {

    public final ImageRender imageRender;

    public RenderCallback(ImageRender imageRender) {
        this.imageRender = imageRender;
    }
}
