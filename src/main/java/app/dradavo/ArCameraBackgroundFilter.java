package app.dradavo;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.galravan.mdlog.MDLog;
import com.google.ar.core.Frame;
import com.google.ar.core.Session;

import app.render.filter.RenderCallback;
import app.util.LogHelper;
import gpu.image.core.ar.ArFrameFilter;
import gpu.image.core.filter.BeautyRenderer;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * This class renders the AR background from camera feed. It creates and hosts the texture
 * given to ARCore to be filled with the camera image.
 */
public class ArCameraBackgroundFilter extends BeautyRenderer {

    private static final String VERTEX_SHADER =
            "precision mediump float;\n"
                    + "attribute vec4 position;\n"
                    + "attribute vec2 inputTextureCoordinate;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "void main() {\n"
                    + "   gl_Position = position;\n"
                    + "  textureCoordinate = inputTextureCoordinate;\n"
                    + "}";
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision highp float;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "uniform samplerExternalOES inputImageTexture0;\n"
                    + "void main() {\n"
                    + "        gl_FragColor = texture2D(inputImageTexture0,textureCoordinate);\n"
                    + "}";
    // Full-screen quad drawn as a triangle strip. (-1, -1) is bottom-left.
    public static final float[] QUAD_COORDS = new float[] {
            -1.0f, -1.0f,
            -1.0f, +1.0f,
            +1.0f, -1.0f,
            +1.0f, +1.0f,};
    // Texture coordinates matching QUAD_COORDS.
    public static final float[] QUAD_TEX_COORDS = new float[] {
            0.f, 1.f,
            0.f, 0.f,
            1.f, 1.f,
            1.f, 0.f
    };
    public int cameraTextureId = -1;
    public int textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    // Quad vertex/tex coord buffers.
    public FloatBuffer mQuadVertices;
    public FloatBuffer mQuadTexCoord;
    public FloatBuffer mQuadTexCoordTransformed;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public Session session;
    public int displayRotation;
    public Frame frame;

    /**
     * Host whose current filter receives the ARCore frame updates.
     */
    public interface ArFrameHost {
    }

    public ArFrameHost frameHost;

    @Override
    public String getVertexShader() {
        return VERTEX_SHADER;
    }

    @Override
    public String getFragmentShader() {
        return FRAGMENT_SHADER;
    }

    @Override
    public void drawSub(){
        // The camera texture is created once, on the first draw after a session is set; -1 means
        // it has not been created yet. Its GL setup must run here on the GL thread.
        if (cameraTextureId==-1&&session!=null){
            // Generate the background texture.
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            cameraTextureId = textures[0];
            GLES20.glBindTexture(textureTarget, cameraTextureId);
            GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            // Direct buffer sized in bytes: 8 floats * 32 bits / 8 = 32 bytes. GL reads vertex
            // data from it.
            mQuadVertices = LogHelper.toFloatBuffer(ByteBuffer.allocateDirect(QUAD_COORDS.length * Float.SIZE / Byte.SIZE));
            mQuadVertices.put(QUAD_COORDS);
            mQuadVertices.position(0);

            // Create quad texture coordinate buffer.
            mQuadTexCoord = LogHelper.toFloatBuffer(ByteBuffer.allocateDirect(QUAD_TEX_COORDS.length * Float.SIZE / Byte.SIZE));
            mQuadTexCoord.put(QUAD_TEX_COORDS);
            mQuadTexCoord.position(0);

            // Buffer that receives the transformed texture coordinates.
            float[] quadTexCoordTransformed = new float[8];
            // Holds four (u, v) pairs. It is filled only by transformDisplayUvCoords below.
            mQuadTexCoordTransformed =
                    LogHelper.toFloatBuffer(ByteBuffer.allocateDirect(quadTexCoordTransformed.length * Float.SIZE / Byte.SIZE));

            // ARCore writes the camera image into this texture name on each session.update() in
            // onDrawFrame.
            session.setCameraTextureName(cameraTextureId);
            // Geometry is passed only once, with the view size and rotation at texture creation.
            // Later changes to these fields are not forwarded from here.
            session.setDisplayGeometry(displayRotation, viewWidth, viewHeight);
        }

        // Hand the current frame and session to the host's active AR filter, if any.
        ArFrameHost frameHost = this.frameHost;
        if (frameHost!=null){
            // Assumes frameHost is a RenderCallback; any other implementation throws
            // ClassCastException.
            BeautyRenderer currentFilter = ((RenderCallback) frameHost).imageRender.mainFilter;
            if (currentFilter instanceof ArFrameFilter) {
                ((ArFrameFilter) currentFilter).updateFrameInfo(frame, session);
            }
        }


        GLES20.glViewport(0, 0, viewWidth,
                viewHeight);
        GLES20.glUseProgram(programHandle);
        GLES20.glClearColor(red,green,blue,alpha);
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT|GLES20.GL_COLOR_BUFFER_BIT);

        // frame stays null until session.update() first succeeds, so until then the view is only
        // cleared.
        if (frame!=null){
            // If display rotation changed (also includes view size change), we need to re-query the UV
            // coordinates for the screen rect, as they may have changed as well.
            if (frame.hasDisplayGeometryChanged()) {
                frame.transformDisplayUvCoords(
                        mQuadTexCoord, mQuadTexCoordTransformed);
            }

            // Depth test and depth writes are off for the background quad so it neither occludes
            // nor fills depth for later content. Both are restored after the draw.
            GLES20.glDisable(GLES20.GL_DEPTH_TEST);
            GLES20.glDepthMask(false);

            // Draw the camera.
            GLES20.glVertexAttribPointer(
                    positionHandle, 2, GLES20.GL_FLOAT, false, 8, mQuadVertices);
            GLES20.glEnableVertexAttribArray(positionHandle);

            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, mQuadTexCoordTransformed);
            GLES20.glEnableVertexAttribArray(texCoordHandle);

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraTextureId);
            GLES20.glUniform1i(textureHandle, 0);

            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDepthMask(true);
            GLES20.glEnable(GLES20.GL_DEPTH_TEST);

        }

    }

    /**
     * Marks the filter dirty on every call. If session.update() throws, the error is logged and
     * the previous frame is kept.
     */
    @Override
    public void onDrawFrame(){
        dirty = true;
        if (session!=null){
            try {
                frame = session.update();
            }catch (Throwable e){
                MDLog.i("ARCore", e.getMessage(), null);
            }
        }
        super.onDrawFrame();
    }
}
