package app.dradavo;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import gpu.image.core.output.TextureFrame;

/**
 * Draws the external OES texture textureId to a full quad, with its texture coordinates
 * transformed by transformMatrix.
 */
public class MatrixTextureFilter extends TextureFrame {
    public int textureId = 10;
    public float[] transformMatrix = null;
    public int matrixHandle = -1;

    public MatrixTextureFilter(){
        super();
        useNewViewPort = true;
    }


    @Override
    public void initWithGLContext() {
        super.initWithGLContext();
    }


    @Override
    public String getFragmentShader() {
        return "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "uniform samplerExternalOES inputImageTexture0;\n" +
                "varying vec2 textureCoordinate;\n" +
                "void main(){\n" +
                "   gl_FragColor = texture2D(inputImageTexture0,textureCoordinate);\n" +
                "}\n";
    }

    @Override
    public String getVertexShader() {
        return "attribute vec4 position;\n" +
                "uniform mat4 u_Matrix;\n" +
                "attribute vec2 inputTextureCoordinate;\n" +
                "varying vec2 textureCoordinate;\n" +
                "void main() {\n" +
                "   vec4 texPos = u_Matrix * vec4(inputTextureCoordinate, 1, 1);\n"+
               "   textureCoordinate = texPos.xy;\n" +
                "   gl_Position = position;\n" +
                "}\n";
    }


    @Override
    public void onDrawFrame(){
        dirty = true;
        super.onDrawFrame();
    }

    @Override
    public void passShaderValues() {
        super.passShaderValues();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        if (transformMatrix!=null){
            // The uniform location is looked up once and cached; -1 means it has not been looked
            // up yet.
            if (matrixHandle < 0) {
                matrixHandle = GLES20.glGetUniformLocation(programHandle, "u_Matrix");
            }
            // Column-major 4x4 with transpose false, as GLES20 requires.
            GLES20.glUniformMatrix4fv(matrixHandle, 1, false, transformMatrix, 0);
        }
    }





    @Override
    public void drawSub(){
        // Write image to framebuffer.
        GLES20.glViewport(0, 0, width,
                height);
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT|GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glClearColor(red,green,blue,alpha);
        GLES20.glUseProgram(programHandle);
        // This calls the base class's passShaderValues, not this class's override, so the texture
        // and matrix binding below are done here instead.
        super.passShaderValues();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        if (transformMatrix!=null){
            if (matrixHandle < 0) {
                matrixHandle = GLES20.glGetUniformLocation(programHandle, "u_Matrix");
            }
            GLES20.glUniformMatrix4fv(matrixHandle, 1, false, transformMatrix, 0);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

    }


    public void setTransformMatrix(float[] transformMatrix){
        // Stores a copy so later edits to the caller's array have no effect. A null argument
        // throws NullPointerException.
        this.transformMatrix = transformMatrix.clone();
    }

    public void setRotationDegrees(int rotation){
        // Resets to 0 and then applies rotation / 90 quarter turns. For example 270 gives 3 turns,
        // and 100 truncates to 1 turn.
        curRotation = 0;
        rotateClockwise90Degrees(rotation / 90);
    }
}
