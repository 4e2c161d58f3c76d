/*
 * Draws its input texture cropped to a centred inset. Before each draw it recomputes texture
 * coordinates pulled towards the centre by insetRatio. It then binds them with the render vertices
 * in place of the base renderer's full-texture coordinates. The synchronized setter lets another
 * thread change the ratio.
 */
package app.filter.lookup;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import gpu.image.core.filter.BeautyRenderer;

public class InsetTextureFilter extends BeautyRenderer {

    public FloatBuffer insetCoords = null;
    public float insetRatio = 1.0f;

    public synchronized void setInsetRatio(float insetRatio) {
        this.insetRatio = insetRatio;
    }

    @Override
    public void passShaderValues() {
        // Rebuilt on every draw so a new ratio or rotation takes effect at once.
        rebuildTextureCoords();

        if (insetCoords != null) {
            ((Buffer) renderVertices).position(0);
            // Two floats per vertex, so the stride is 8 bytes.
            GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, renderVertices);
            GLES20.glEnableVertexAttribArray(positionHandle);
            ((Buffer) insetCoords).position(0);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, insetCoords);
            GLES20.glEnableVertexAttribArray(texCoordHandle);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture_in);
            GLES20.glUniform1i(textureHandle, 0);
        } else {
            super.passShaderValues();
        }
    }

    // Moves each texture coordinate towards the centre so that only the inner part is sampled.
    public final synchronized void rebuildTextureCoords() {
        // Four vertices of (u, v), copied from the coordinates for the current rotation.
        float FULL_RECTANGLE_TEX_BUF[] = new float[8];

        ((Buffer) textureVertices[curRotation]).position(0);
        textureVertices[curRotation].get(FULL_RECTANGLE_TEX_BUF);

        // Margin trimmed from each side, e.g. ratio 0.8 gives 0.1, so 0 becomes 0.1 and 1 becomes
        // 0.9; ratio 1 keeps the whole texture.
        float w = (1.0f-insetRatio)/2.0f;
        float h = (1.0f-insetRatio)/2.0f;

        // Direct buffer in native byte order, because GL reads the vertex data from it; 4 bytes
        // per float.
        insetCoords = ByteBuffer.allocateDirect(FULL_RECTANGLE_TEX_BUF.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();

        // Odd rotation indexes swap the roles of the axes, so the first coordinate of each pair
        // takes h.
        if ((curRotation % 2)!=0) {
            for (int i=0; i<4; i++) {
                // Coordinates below the centre move up and the rest move down, towards 0.5.
                if (FULL_RECTANGLE_TEX_BUF[i*2]<0.5) {
                    FULL_RECTANGLE_TEX_BUF[i * 2] += h;
                } else {
                    FULL_RECTANGLE_TEX_BUF[i * 2] -= h;
                }
                if (FULL_RECTANGLE_TEX_BUF[i*2 + 1]<0.5) {
                    FULL_RECTANGLE_TEX_BUF[i * 2 + 1] += w;
                } else {
                    FULL_RECTANGLE_TEX_BUF[i * 2 + 1] -= w;
                }
            }
        } else {
            for (int i=0; i<4; i++) {
                if (FULL_RECTANGLE_TEX_BUF[i*2]<0.5) {
                    FULL_RECTANGLE_TEX_BUF[i * 2] += w;
                } else {
                    FULL_RECTANGLE_TEX_BUF[i * 2] -= w;
                }
                if (FULL_RECTANGLE_TEX_BUF[i*2 + 1]<0.5) {
                    FULL_RECTANGLE_TEX_BUF[i * 2 + 1] += h;
                } else {
                    FULL_RECTANGLE_TEX_BUF[i * 2 + 1] -= h;
                }
            }
        }

        ((Buffer) insetCoords).position(0);
        insetCoords.put(FULL_RECTANGLE_TEX_BUF);
        ((Buffer) insetCoords).position(0);
    }
}
