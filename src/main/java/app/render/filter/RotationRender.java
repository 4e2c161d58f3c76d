/*
 * Render stage whose head node is a rotation filter chosen by inputType; applyRotation() pushes
 * the current rotation and flip state into it and sizes it from the stored viewport. prepare()
 * creates the filter once, applies the rotation and exposes it as output, and release() also
 * destroys outputFilter, the filter the render thread links after it.
 */
package app.render.filter;

import app.media.callback.CameraInfo;
import n.a.a.b.b_2;

public class RotationRender extends BaseRender {

    public CameraInfo vi;

    public b_2 outputFilter;

    /* 0 and 1 select the kind of rotation filter created in prepare(). */
    public int inputType;

    public boolean flipped;

    public int rotation;

    public n.a.a.d.b_2 rotationFilter;

    public RotationRender() {
        this.outputFilter = null;
        this.inputType = 0;
    }

    @Override
    public void setSize(CameraInfo viewport) {
        this.vi = viewport;
        n.a.a.d.b_2 filter = this.rotationFilter;
        if (filter != null) {
            filter.setRenderSize(this.vi.width, this.vi.height);
        }
    }

    @Override
    public void release() {
        super.release();
        b_2 textureFrame = this.outputFilter;
        if (textureFrame != null) {
            textureFrame.destroy();
            this.outputFilter = null;
        }
    }

    public final void applyRotation() {
        n.a.a.d.b_2 filter = this.rotationFilter;
        if (filter == null) {
            return;
        }
        // A flipped image gets the complementary angle with b(2), e.g. rotation 90 flipped passes
        // 270; unflipped passes the angle as is with b(1).
        if (this.flipped) {
            filter.a(360 - this.rotation);
            this.rotationFilter.b(2);
        } else {
            filter.a(this.rotation);
            this.rotationFilter.b(1);
        }
        CameraInfo cameraInfo = this.vi;
        if (cameraInfo != null) {
            this.rotationFilter.setRenderSize(cameraInfo.width, cameraInfo.height);
        }
    }

    @Override
    public void prepare() {
        if (this.rotationFilter == null) {
            // Any inputType other than 0 or 1 leaves rotationFilter null, so output is null and
            // initPipeline() wires nothing.
            int i = this.inputType;
            if (i == 0) {
                this.rotationFilter = new n.a.a.d.c_2();
            } else if (i == 1) {
                this.rotationFilter = new n.a.a.d.d_2();
            }
        }
        applyRotation();
        this.output = this.rotationFilter;
    }
}
