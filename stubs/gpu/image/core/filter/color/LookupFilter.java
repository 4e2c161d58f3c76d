// Stand-in for the GPU image framework's colour lookup filter: each colour is looked up in a 512x512 lookup
// image (an 8x8 grid of 64x64 tiles, blue picks the tile) and mixed with the original by intensity.
package gpu.image.core.filter.color;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import gpu.image.core.util.TextureLoader;
import n.a.a.b.b_2;

public class LookupFilter extends b_2 {
    public volatile float intensity = 1.f;
    public Bitmap lookupBitmap;
    private boolean lookupChanged;
    private int lookupTexture;
    private int lookupHandle;
    private int intensityHandle;

    public synchronized void setLookupBitmap(Bitmap bitmap) {
        lookupBitmap = bitmap;
        lookupChanged = true;
    }

    @Override
    public String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D inputImageTexture0;\n"
                + "uniform sampler2D lookupTexture;\n"
                + "uniform float intensity;\n"
                + "varying vec2 textureCoordinate;\n"
                + "void main() {\n"
                + "    vec4 color = texture2D(inputImageTexture0, textureCoordinate);\n"
                + "    float blue = color.b * 63.0;\n"
                + "    vec2 q1 = vec2(floor(floor(blue) - floor(floor(blue) / 8.0) * 8.0), floor(floor(blue) / 8.0));\n"
                + "    vec2 q2 = vec2(floor(ceil(blue) - floor(ceil(blue) / 8.0) * 8.0), floor(ceil(blue) / 8.0));\n"
                + "    vec2 rg = 0.5 / 512.0 + (63.0 / 512.0) * color.rg;\n"
                + "    vec4 c1 = texture2D(lookupTexture, q1 * 0.125 + rg);\n"
                + "    vec4 c2 = texture2D(lookupTexture, q2 * 0.125 + rg);\n"
                + "    vec4 looked = mix(c1, c2, fract(blue));\n"
                + "    gl_FragColor = mix(color, vec4(looked.rgb, color.a), intensity);\n"
                + "}\n";
    }

    @Override
    public void initShaderHandles() {
        super.initShaderHandles();
        lookupHandle = GLES20.glGetUniformLocation(programHandle, "lookupTexture");
        intensityHandle = GLES20.glGetUniformLocation(programHandle, "intensity");
    }

    @Override
    public synchronized void passShaderValues() {
        super.passShaderValues();
        if (lookupChanged) {
            if (lookupTexture != 0) {
                GLES20.glDeleteTextures(1, new int[]{lookupTexture}, 0);
            }
            lookupTexture = TextureLoader.createTexture(lookupBitmap);
            lookupChanged = false;
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lookupTexture);
        GLES20.glUniform1i(lookupHandle, 1);
        GLES20.glUniform1f(intensityHandle, lookupTexture != 0 ? intensity : 0.f);
    }
}
