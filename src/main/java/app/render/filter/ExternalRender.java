/*
 * Renders from an external texture: prepare() makes a MatrixTextureFilter the head node, turned
 * back by the configured rotation and sized from the stored viewport. renderFrame() copies the
 * current texture id and the input SurfaceTexture's transform matrix into that filter before
 * driving the pipeline.
 */
package app.render.filter;

import android.graphics.SurfaceTexture;

import app.dradavo.MatrixTextureFilter;
import app.media.callback.CameraInfo;

public class ExternalRender extends BaseRender {

    public int rotation;

    public int textureId;

    public SurfaceTexture inputTexture;

    public MatrixTextureFilter filter;

    public float[] transformMatrix;

    /**
     * Last viewport from setSize, kept so prepare() can size a filter created later.
     */
    public CameraInfo vi;

    @Override
    public void prepare() {
        if (this.filter == null) {
            this.filter = new MatrixTextureFilter();
        }
        // Turns back by the rest of a full turn in quarter steps: rotation 90 gives 270 / 90 = 3
        // clockwise quarter turns; curRotation is reset first so repeated prepare() calls do not
        // add up.
        int rotation = this.rotation;
        if (rotation != 0) {
            int counterAngle = 360 - rotation;
            this.filter.curRotation = 0;
            this.filter.rotateClockwise90Degrees(counterAngle / 90);
        }
        MatrixTextureFilter matrixTextureFilter = this.filter;
        if (matrixTextureFilter != null && this.vi != null) {
            matrixTextureFilter.setRenderSize(this.vi.width, this.vi.height);
        }
        this.output = this.filter;
    }

    @Override
    public void renderFrame() {
        if (this.filter != null) {
            this.filter.textureId = this.textureId;
            // The 16-float (4x4) array is allocated once and reused on every frame.
            if (this.transformMatrix == null) {
                this.transformMatrix = new float[16];
            }
            // inputTexture must be set by now whenever filter exists.
            this.inputTexture.getTransformMatrix(this.transformMatrix);
            this.filter.setTransformMatrix(this.transformMatrix);
        }
        n.a.a.a.a_2 currentPipeline = this.pipeline;
        if (currentPipeline != null) {
            currentPipeline.c();
        }
    }

    @Override
    public void release() {
        // super.release() does not destroy output, so the head filter is destroyed here.
        super.release();
        if (this.filter != null) {
            this.filter.destroy();
            this.filter = null;
        }
        this.transformMatrix = null;
    }

    @Override
    public void setSize(CameraInfo viewport) {
        this.vi = viewport;
        if (this.filter != null) {
            this.filter.setRenderSize(this.vi.width, this.vi.height);
        }
    }
}
