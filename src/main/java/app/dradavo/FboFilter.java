package app.dradavo;

import android.opengl.GLES20;

import core.gl.egl.Framebuffer;
import app.util.LogHelper;
import n.a.a.b.b_2;
import gpu.image.core.output.TextureFrame;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * Draws texture_in into firstFbo, with texture coordinates cropped around the centre to fit the
 * output aspect. Afterwards it makes secondFbo current.
 */
public class FboFilter extends b_2 implements FrameDrawer {
    public Framebuffer firstFbo;
    public Framebuffer secondFbo;
    public FloatBuffer cropUvBuffer = null;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float scaledWidth;
    public float scaledHeight;
    public float sourceWidth;
    public float sourceHeight;


    /**
     * A null argument keeps the framebuffer that was set before.
     */
    public void setFrameBuffers(Framebuffer firstFbo,Framebuffer secondFbo){
        if (firstFbo!=null)
        this.firstFbo = firstFbo;
        if (secondFbo!=null)
        this.secondFbo = secondFbo;
    }

    public void onPostDraw(){}

    @Override
    public void drawFrame() {
        // texture_in 0 means no input has arrived, so nothing is drawn.
        if (texture_in!=0){
            // Blocks until earlier GL work, including writes to texture_in, has finished before
            // switching to firstFbo.
            GLES20.glFinish();
            if (firstFbo!=null)
            firstFbo.makeCurrent();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glViewport(0, 0, width, height);
            GLES20.glUseProgram(programHandle);
            GLES20.glClearColor(red,green,blue,alpha);
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT|GLES20.GL_COLOR_BUFFER_BIT);

            if (cropUvBuffer!=null){
                renderVertices.position(0);

                GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, renderVertices);
                GLES20.glEnableVertexAttribArray(positionHandle);

                cropUvBuffer.position(0);

                GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, cropUvBuffer);
                GLES20.glEnableVertexAttribArray(texCoordHandle);


                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture_in);

                GLES20.glUniform1i(textureHandle, 0);
            }else {
                super.passShaderValues();
            }
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            disableDrawArray();
            // Subclass work runs after the draw and before the swap, so it lands in the same
            // output frame.
            onPostDraw();
            if (this.firstFbo!=null)
            this.firstFbo.swapBuffers();
            if (this.secondFbo!=null)
            this.secondFbo.makeCurrent();
        }
    }

    @Override
    public void handleSizeChange() {
        float[] currentCoord = new float[8];
        textureVertices[curRotation].position(0);
        textureVertices[curRotation].get(currentCoord);
        // Fit the output size into the source and crop the texture coordinates to match.
        float scaleRatio = 1f * sourceWidth / getWidth();
        float scaleRatio1 = 1f * sourceHeight / getHeight();
        if (!(scaleRatio < scaleRatio1)) {
            scaleRatio = scaleRatio1;
        }
        scaledWidth = getWidth() * scaleRatio;
        scaledHeight = getHeight() * scaleRatio;
        scaleX = scaledWidth / sourceWidth;
        scaleY = scaledHeight / sourceHeight;

        float leftRightOffset = (1.0f - scaleY) / 2;
        float topBottomOffset = (1.0f - scaleX) / 2;
        // 8 floats * 4 bytes = 32 bytes.
        cropUvBuffer = LogHelper.asFloatBuffer(ByteBuffer.allocateDirect(currentCoord.length * 4));
        // An odd curRotation means a quarter-turned texture, so each offset goes to the other
        // axis.
        if (curRotation % 2 != 0){
            for (int i = 0; i < 4; i++) {
                int index = i * 2;
                // Coordinates below 0.5 move up and the rest move down, so both edges move
                // symmetrically toward the centre. This expects corner values of 0 or 1.
                currentCoord[index] = (currentCoord[index] < 0.5) ? currentCoord[index] + leftRightOffset : currentCoord[index] - leftRightOffset;
                index++;
                currentCoord[index] = (currentCoord[index] < 0.5) ? currentCoord[index] + topBottomOffset : currentCoord[index] - topBottomOffset;
            }
        }else {
            for (int i = 0; i < 4; i++) {
                int index = i * 2;
                currentCoord[index] = (currentCoord[index] < 0.5) ? currentCoord[index] + topBottomOffset : currentCoord[index] - topBottomOffset;
                index++;
                currentCoord[index] = (currentCoord[index] < 0.5) ? currentCoord[index] + leftRightOffset : currentCoord[index] - leftRightOffset;
            }
        }

        cropUvBuffer.position(0);
        cropUvBuffer.put(currentCoord);
        cropUvBuffer.position(0);
        initFBO();
    }

    @Override
    public void newTextureReady(int texture_in, TextureFrame source, boolean newData) {
        if (newData){
            dirty = true;
        }
        this.texture_in = texture_in;
        setWidth(source.getWidth());
        setHeight(source.getHeight());
        int frameWidth=0,frameHeight=0;
        // With a quarter turn, width and height are swapped so the source size matches the output
        // orientation.
        if (curRotation%2==1){
            frameWidth = source.getHeight();
            frameHeight = source.getWidth();
        }else {
            frameWidth = source.getWidth();
            frameHeight = source.getHeight();
        }
        float oldSrcWidth = sourceWidth;
        float oldSrcHeight = sourceHeight;
        sourceWidth = frameWidth;
        sourceHeight = frameHeight;
        // On the first frame, oldSrcWidth is 0 and no crop is computed here. cropUvBuffer then
        // stays null unless handleSizeChange has run, and the uncropped base coordinates are used.
        if (oldSrcWidth!=0){
            // When the size is unchanged, the existing crop and FBO are kept.
            if((int)oldSrcWidth==frameWidth&&(int)oldSrcHeight==frameHeight){

            }else {
                float[] currentCoord = new float[8];
                textureVertices[curRotation].position(0);
                textureVertices[curRotation].get(currentCoord);
                float scaleRatio = 1f * sourceWidth / getWidth();
                float scaleRatio1 = 1f * sourceHeight / getHeight();
                if (!(scaleRatio < scaleRatio1)) {
                    scaleRatio = scaleRatio1;
                }
                scaledWidth = getWidth() * scaleRatio;
                scaledHeight = getHeight() * scaleRatio;
                scaleX = scaledWidth / sourceWidth;
                scaleY = scaledHeight / sourceHeight;

                float leftRightOffset = (1.0f - scaleY) / 2;
                float topBottomOffset = (1.0f - scaleX) / 2;
                cropUvBuffer = LogHelper.asFloatBuffer(ByteBuffer.allocateDirect(currentCoord.length * 4));
                if (curRotation % 2 != 0){
                    for (int i = 0; i < 4; i++) {
                        int index = i * 2;
                        currentCoord[index] = (currentCoord[index] < 0.5) ? currentCoord[index] + leftRightOffset : currentCoord[index] - leftRightOffset;
                        index++;
                        currentCoord[index] = (currentCoord[index] < 0.5) ? currentCoord[index] + topBottomOffset : currentCoord[index] - topBottomOffset;
                    }
                }else {
                    for (int i = 0; i < 4; i++) {
                        int index = i * 2;
                        currentCoord[index] = (currentCoord[index] < 0.5) ? currentCoord[index] + topBottomOffset : currentCoord[index] - topBottomOffset;
                        index++;
                        currentCoord[index] = (currentCoord[index] < 0.5) ? currentCoord[index] + leftRightOffset : currentCoord[index] - leftRightOffset;
                    }
                }

                cropUvBuffer.position(0);
                cropUvBuffer.put(currentCoord);
                cropUvBuffer.position(0);
                initFBO();
            }
        }

        // Draws before unlocking, so the source buffer stays locked while texture_in is read.
        onDrawFrame();
        source.unlockRenderBuffer();
    }

    @Override
    public void passShaderValues() {
        // Same binding as the crop branch of drawFrame. Without a crop, the base class's
        // coordinates are used.
        if (cropUvBuffer!=null){
            renderVertices.position(0);

            GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, renderVertices);
            GLES20.glEnableVertexAttribArray(positionHandle);

            cropUvBuffer.position(0);

            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, cropUvBuffer);
            GLES20.glEnableVertexAttribArray(texCoordHandle);


            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture_in);

            GLES20.glUniform1i(textureHandle, 0);
        }else {
            super.passShaderValues();
        }
    }


}
