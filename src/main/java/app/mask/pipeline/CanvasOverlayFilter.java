/*
 * Two-input GPU filter that combines the incoming frame with a texture uploaded from a Bitmap. The
 * frame is always input 0 and the filter itself is input 1, through which it feeds in its own
 * canvas texture. The bitmap is uploaded again whenever CanvasFilterGroup marks it dirty. The
 * shader shows the frame where the canvas alpha is above 0, and the canvas colour where it is
 * fully transparent, sampling the canvas with the vertical axis flipped.
 */
package app.mask.pipeline;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import gpu.image.core.filter.MultiInputFilter;
import gpu.image.core.output.TextureFrame;
import gpu.image.core.util.TextureLoader;

public final class CanvasOverlayFilter extends MultiInputFilter {
    public Bitmap canvasBitmap;
    /**
     * GL texture name of the uploaded bitmap; 0 means nothing is loaded.
     */
    public int canvasTexture;
    /**
     * Set by CanvasFilterGroup.setCanvasBitmap and cleared here once the bitmap is read for
     * upload.
     */
    public boolean bitmapDirty;

    public CanvasOverlayFilter() {
        super(2);
    }

    @Override
    public void newTextureReady(int newTextureName, TextureFrame newTextureFrame, boolean newData) {
        // Registers the inputs again when the frame source changes, so the current frame is input
        // 0 and this filter is input 1.
        if (filterLocations.size() < 2 || !newTextureFrame.equals(filterLocations.get(0))) {
            filterLocations.clear();
            registerFilterLocation(newTextureFrame, 0);
            registerFilterLocation(this, 1);
        }
        // (re)upload the canvas bitmap when there is no texture yet or the bitmap changed
        if (canvasTexture == 0 || bitmapDirty) {
            Bitmap bitmap;
            // The lock that CanvasFilterGroup.setCanvasBitmap holds while it swaps the bitmap.
            synchronized (listLock) {
                bitmap = canvasBitmap;
                bitmapDirty = false;
            }
            // The old texture is deleted before the upload, so replacing the bitmap does not keep
            // two textures.
            if (canvasTexture != 0) {
                GLES20.glDeleteTextures(1, new int[]{canvasTexture}, 0);
                canvasTexture = 0;
            }
            canvasTexture = TextureLoader.createTexture(bitmap);
        }

        // Feeds the canvas texture in as this filter's own input before passing on the real frame.
        super.newTextureReady(canvasTexture, this, newData);
        super.newTextureReady(newTextureName, newTextureFrame, newData);
    }

    @Override
    public void releaseFrameBuffer() {
        super.releaseFrameBuffer();
        // With canvasTexture back at 0, the next frame uploads the bitmap again.
        if (canvasTexture != 0) {
            GLES20.glDeleteTextures(1, new int[] {canvasTexture}, 0);
            canvasTexture = 0;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (canvasTexture != 0) {
            GLES20.glDeleteTextures(1, new int[] {canvasTexture}, 0);
            canvasTexture = 0;
        }
        // destroy recycles the last bitmap set, so that Bitmap cannot be used after this.
        if (canvasBitmap != null && !canvasBitmap.isRecycled()) {
            canvasBitmap.recycle();
            canvasBitmap = null;
        }
    }

    @Override
    public String getFragmentShader() {
        return " precision lowp float;\n" +
                "uniform sampler2D inputImageTexture0;\n" +
                "uniform sampler2D inputImageTexture1;\n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                " void main() {\n" +
                "  vec2 textCood = textureCoordinate;" +
                "  vec2 textCanvas = vec2(textCood.x,1.0 - textCood.y);" +
                "     vec4 originalImage = texture2D(inputImageTexture0, textCood);\n" +
                "     vec4 canvasImage = texture2D(inputImageTexture1,textCanvas);\n" +
                "     \n" +
                "     if (canvasImage.a > 0.0) {\n" +
                "         gl_FragColor = originalImage;\n" +
                "     } else {\n" +
                "         gl_FragColor = canvasImage;\n" +
                "     }\n" +
                " }\n";
    }
}
