// Stand-in for the GPU image framework's multi-input filter. It waits until every input location has sent a
// texture, then draws with location 0 as inputImageTexture0 and the others bound as inputImageTexture1..n
// (without a GL context it hands on the texture of location 0).
package gpu.image.core.filter;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

import gpu.image.core.output.TextureFrame;
import n.a.a.b.b_2;

public class MultiInputFilter extends b_2 {
    public final int numOfInputs;
    public final List<TextureFrame> filterLocations = new ArrayList<>();
    /** The sources whose texture has arrived since the last draw. */
    public final List<TextureFrame> texturesReceived = new ArrayList<>();
    public final int[] textures;
    public final int[] textureHandles;

    public MultiInputFilter(int numOfInputs) {
        this.numOfInputs = numOfInputs;
        this.textures = new int[numOfInputs];
        this.textureHandles = new int[numOfInputs];
    }

    public void registerFilterLocation(TextureFrame source, int location) {
        filterLocations.remove(source);
        filterLocations.add(Math.min(location, filterLocations.size()), source);
    }

    /** Registers the source at the next free location. */
    public void registerFilterLocation(TextureFrame source) {
        registerFilterLocation(source, filterLocations.size());
    }

    @Override
    public void initShaderHandles() {
        super.initShaderHandles();
        for (int i = 1; i < numOfInputs; i++) {
            textureHandles[i] = GLES20.glGetUniformLocation(programHandle, "inputImageTexture" + i);
        }
    }

    @Override
    public void passShaderValues() {
        super.passShaderValues();
        for (int i = 1; i < numOfInputs; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glUniform1i(textureHandles[i], i);
        }
    }

    @Override
    public synchronized void newTextureReady(int texture, TextureFrame source, boolean newData) {
        int location = filterLocations.indexOf(source);
        if (location < 0 || location >= numOfInputs) {
            return;
        }
        textures[location] = texture;
        if (!texturesReceived.contains(source)) {
            texturesReceived.add(source);
        }
        if (texturesReceived.size() < Math.min(numOfInputs, filterLocations.size())) {
            return;
        }
        texturesReceived.clear();
        super.newTextureReady(textures[0], filterLocations.get(0), newData);
    }

    @Override
    public void destroy() {
        super.destroy();
        filterLocations.clear();
        texturesReceived.clear();
    }
}
