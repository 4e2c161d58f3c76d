/*
 * Render stage whose head node is an ArCameraBackgroundFilter created by prepare(); setSize
 * records the viewport and, once the filter exists, sizes it and installs a RenderCallback as its
 * frame host.
 */
package app.render.filter;

import app.dradavo.ArCameraBackgroundFilter;
import app.media.callback.CameraInfo;

public class ImageRender extends BaseRender {

    public ArCameraBackgroundFilter filter;

    public CameraInfo vi;

    @Override
    public void setSize(CameraInfo viewport) {
        // The frame host is installed only when the filter already exists, so setSize must come
        // after prepare() for it to be set.
        this.vi = viewport;
        ArCameraBackgroundFilter arCameraBackgroundFilter = this.filter;
        if (arCameraBackgroundFilter != null) {
            arCameraBackgroundFilter.setRenderSize(this.vi.width, this.vi.height);
            ArCameraBackgroundFilter arCameraBackgroundFilter2 = this.filter;
            if (arCameraBackgroundFilter2 != null) {
                arCameraBackgroundFilter2.frameHost = new RenderCallback(this);
            }
        }
    }

    @Override
    public void prepare() {
        if (this.filter == null) {
            this.filter = new ArCameraBackgroundFilter();
        }
        this.output = this.filter;
    }
}
