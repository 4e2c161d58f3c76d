package app.filter.lookup;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import gpu.image.core.util.TextureLoader;
import n.a.a.b.b_2;

/**
 * An input of a lookup group: it draws the frame it is handed, or the bitmap set on it instead.
 */
public class InputFilter extends b_2 {
    public Bitmap bitmap;
    public boolean bitmapChanged;
    public int bitmapTexture;

    public synchronized void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.bitmapChanged = true;
        this.dirty = true;
    }

    @Override
    public synchronized void passShaderValues() {
        if (bitmapChanged) {
            if (bitmapTexture != 0) {
                GLES20.glDeleteTextures(1, new int[]{bitmapTexture}, 0);
            }
            bitmapTexture = TextureLoader.createTexture(bitmap);
            bitmapChanged = false;
        }
        if (bitmapTexture != 0) {
            texture_in = bitmapTexture;
        }
        super.passShaderValues();
    }
}
