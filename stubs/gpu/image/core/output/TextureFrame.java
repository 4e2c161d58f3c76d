// Stand-in for the GPU image framework's texture output (the renderer whose output texture goes to its targets).
// With a GL context current on the calling thread it draws: it builds the program from getVertexShader and
// getFragmentShader, draws a quad with texture_in into its own framebuffer and hands that texture on. Without a
// GL context (the Robolectric host) nothing is drawn and a texture is handed on to the targets as it is.
package gpu.image.core.output;

import android.opengl.EGL14;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import gpu.image.core.filter.BeautyRenderer;

public class TextureFrame {
    public static final String DEFAULT_VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec2 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    textureCoordinate = inputTextureCoordinate;\n"
            + "    gl_Position = position;\n"
            + "}\n";
    public static final String DEFAULT_FRAGMENT_SHADER = "precision mediump float;\n"
            + "uniform sampler2D inputImageTexture0;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture0, textureCoordinate);\n"
            + "}\n";
    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /** Texture coordinates of the quad for 0, 90, 180 and 270 degrees clockwise. */
    private static final float[][] TEX_COORDS = {
            {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f},
            {0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f},
            {1f, 1f, 0f, 1f, 1f, 0f, 0f, 0f},
            {1f, 0f, 1f, 1f, 0f, 0f, 0f, 1f}};

    public final List<BeautyRenderer> targets = new CopyOnWriteArrayList<>();
    public final Object listLock = new Object();
    public int width;
    public int height;

    public int programHandle;
    public int positionHandle;
    public int texCoordHandle;
    public int textureHandle;
    public int texture_in;
    public int curRotation;
    public FloatBuffer renderVertices = floatBuffer(QUAD);
    public FloatBuffer[] textureVertices = {floatBuffer(TEX_COORDS[0]), floatBuffer(TEX_COORDS[1]),
            floatBuffer(TEX_COORDS[2]), floatBuffer(TEX_COORDS[3])};
    public float red;
    public float green;
    public float blue;
    public float alpha;
    public boolean dirty;
    /** Drawn straight to the current surface (framebuffer 0) instead of an own framebuffer. */
    public boolean useNewViewPort;
    public boolean isFloatTexture;
    public int[] frameBuffer;
    public int[] texture_out;

    public static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** Whether a GL context is current on this thread (never under the Robolectric host). */
    public static boolean hasGlContext() {
        try {
            return EGL14.eglGetCurrentContext() != null && !EGL14.EGL_NO_CONTEXT.equals(EGL14.eglGetCurrentContext());
        } catch (Throwable e) {
            return false;
        }
    }

    public void addTarget(BeautyRenderer target) {
        if (target != null && !targets.contains(target)) {
            targets.add(target);
        }
    }

    public void removeTarget(BeautyRenderer target) {
        targets.remove(target);
    }

    public void clearTarget() {
        targets.clear();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        setRenderSize(width, height);
    }

    public void setHeight(int height) {
        setRenderSize(width, height);
    }

    public void setRenderSize(int width, int height) {
        boolean changed = this.width != width || this.height != height;
        this.width = width;
        this.height = height;
        if (changed && width > 0 && height > 0 && programHandle != 0) {
            handleSizeChange();
        }
    }

    /** Turns the texture coordinates a further quarter turn clockwise, times times. */
    public void rotateClockwise90Degrees(int times) {
        curRotation = ((curRotation + times) % 4 + 4) % 4;
    }

    public String getVertexShader() {
        return DEFAULT_VERTEX_SHADER;
    }

    public String getFragmentShader() {
        return DEFAULT_FRAGMENT_SHADER;
    }

    /** Builds the program; called on the GL thread before the first draw. */
    public void initWithGLContext() {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, getVertexShader());
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, getFragmentShader());
        programHandle = GLES20.glCreateProgram();
        GLES20.glAttachShader(programHandle, vertex);
        GLES20.glAttachShader(programHandle, fragment);
        GLES20.glBindAttribLocation(programHandle, 0, "position");
        GLES20.glBindAttribLocation(programHandle, 1, "inputTextureCoordinate");
        GLES20.glLinkProgram(programHandle);
        int[] status = new int[1];
        GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetProgramInfoLog(programHandle);
            GLES20.glDeleteProgram(programHandle);
            programHandle = 0;
            throw new RuntimeException("GL program link failed: " + log);
        }
        initShaderHandles();
        if (width > 0 && height > 0) {
            handleSizeChange();
        }
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("GL shader compile failed: " + log);
        }
        return shader;
    }

    public void initShaderHandles() {
        positionHandle = GLES20.glGetAttribLocation(programHandle, "position");
        texCoordHandle = GLES20.glGetAttribLocation(programHandle, "inputTextureCoordinate");
        textureHandle = GLES20.glGetUniformLocation(programHandle, "inputImageTexture0");
    }

    /** Binds the quad, the texture coordinates of the current rotation and texture_in to unit 0. */
    public void passShaderValues() {
        renderVertices.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, renderVertices);
        GLES20.glEnableVertexAttribArray(positionHandle);
        textureVertices[curRotation].position(0);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, textureVertices[curRotation]);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture_in);
        GLES20.glUniform1i(textureHandle, 0);
    }

    public void disableDrawArray() {
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
    }

    /** Called when the render size changes once the program exists: the framebuffer follows the size. */
    public void handleSizeChange() {
        initFBO();
    }

    public void initFBO() {
        releaseFBO();
        if (useNewViewPort || width <= 0 || height <= 0) {
            return;
        }
        frameBuffer = new int[1];
        texture_out = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        GLES20.glGenTextures(1, texture_out, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture_out[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                texture_out[0], 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    private void releaseFBO() {
        if (frameBuffer != null) {
            GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
            frameBuffer = null;
        }
        if (texture_out != null) {
            GLES20.glDeleteTextures(1, texture_out, 0);
            texture_out = null;
        }
    }

    /** Draws into the own framebuffer (or the current surface when there is none). */
    public void drawFrame() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer != null ? frameBuffer[0] : 0);
        drawSub();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void drawSub() {
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(programHandle);
        GLES20.glClearColor(red, green, blue, alpha);
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
        passShaderValues();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        disableDrawArray();
    }

    /** Draws when there is new input and hands the output texture on to the targets. */
    public void onDrawFrame() {
        if (!hasGlContext()) {
            passOnTexture(texture_in, dirty);
            dirty = false;
            return;
        }
        if (programHandle == 0) {
            initWithGLContext();
        }
        boolean newData = dirty;
        if (dirty) {
            drawFrame();
            dirty = false;
        }
        passOnTexture(texture_out != null ? texture_out[0] : texture_in, newData);
    }

    /** Hands the output texture on to every target. */
    protected void passOnTexture(int texture, boolean newData) {
        for (BeautyRenderer target : targets) {
            target.newTextureReady(texture, this, newData);
        }
    }

    /** The framework's render buffer is not shared here, so there is nothing to unlock. */
    public void unlockRenderBuffer() {
    }

    public void destroy() {
        targets.clear();
        if (programHandle != 0 && hasGlContext()) {
            GLES20.glDeleteProgram(programHandle);
            releaseFBO();
        }
        programHandle = 0;
    }
}
