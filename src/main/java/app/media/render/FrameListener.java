/*
 * Keeps the render targets of one thread, each mapped to its own filter and framebuffer, and an
 * attached render that every target filter is added to, so attachRender and addTarget work in
 * either order. onStart runs prepareEgl, createRenders and startRender in that order; the first
 * two are empty hooks for subclasses. Each postRender queues one BEGIN_RENDER step, which
 * onBeginRender turns into a render of the attached render, while onStop and onPause drop steps
 * still waiting. onRemoveTarget is the teardown path for a single target, and onDeleteTarget and
 * onRelease both use it.
 */
package app.media.render;

import android.os.Message;

import app.media.callback.CameraInfo;
import app.render.filter.BaseRender;
import beauty.render.BeautyRenderer;
import core.gl.egl.Framebuffer;
import n.a.a.b.b_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * The render thread of a preview or an edit (stand-in for the GL render engine: it keeps the
 * targets, sizes and renders it is given and runs their steps on its own thread; no GL drawing
 * under Robolectric). Its own messages (sendMessage) reach handleMessage on the render thread.
 */
public abstract class FrameListener extends BaseRenderThread {

    public static final int TARGET_IMAGE = 1;
    public static final int TARGET_EFFECT = 2;

    /**
     * Receives every message of this thread through handleMessage; while it is null, messages are
     * dropped.
     */
    public RenderFilter filter;
    public final LinkedList<Object> pendingImages = new LinkedList<>();
    public volatile long timeOffset;
    public Object surface;
    /**
     * Values may be null, because onSetTarget and onAddTarget register a target with no filter
     * yet.
     */
    public Map<Object, b_2> targetFilters = new HashMap<>();
    public Map<Object, Framebuffer> targetEglEnvs = new HashMap<>();
    public Framebuffer eglEnv;
    /**
     * Holds target types such as TARGET_IMAGE. Adding the same type twice keeps one entry, and
     * removing a target leaves its type here until onRelease.
     */
    public final Set<Integer> activeTargets = new HashSet<>();
    public boolean arMode;
    public BaseRender inputRender;
    public BaseRender attachedRender;
    public Object renderTarget;
    public CameraInfo renderTargetSize;
    public CameraInfo renderSize;
    public int rotation;
    public long renderedFrames;

    public FrameListener(String name) {
        super(name);
    }

    public void setSurface(Object surface) {
        this.surface = surface;
    }

    public void sendMessage(int what) {
        sendMessageData(Message.obtain(null, what));
    }

    public void sendMessage(int what, int arg1) {
        sendMessageData(Message.obtain(null, what, arg1, 0));
    }

    public void sendMessage(int what, Object obj) {
        sendMessageData(Message.obtain(null, what, obj));
    }

    @Override
    public void onMessage(Message message) {
        handleMessage(message);
    }

    public void handleMessage(Message msg) {
        if (filter != null) {
            filter.handleMessage(msg);
        }
    }

    /** Renders one frame on the render thread. */
    public void postRender() {
        handler.sendMessage(handler.obtainMessage(RenderHandler.HandleMessage.BEGIN_RENDER));
    }

    public void prepareEgl() {
    }

    public void createRenders() {
    }

    /**
     * Adds the filters already registered, and addTarget adds later ones, so a render attached
     * after the targets still draws to all of them.
     */
    public void attachRender(BaseRender render) {
        this.attachedRender = render;
        for (b_2 target : targetFilters.values()) {
            render.addTarget(target);
        }
    }

    public void addTarget(Object target, int type, b_2 targetFilter) {
        targetFilters.put(target, targetFilter);
        activeTargets.add(type);
        if (attachedRender != null) {
            attachedRender.addTarget(targetFilter);
        }
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * A size set before inputRender exists is kept only in renderSize and is not applied when
     * inputRender is assigned later.
     */
    public void setRenderSize(CameraInfo size) {
        this.renderSize = size;
        if (inputRender != null) {
            inputRender.setSize(size);
        }
    }

    public void setRenderTarget(Object target, CameraInfo size) {
        this.renderTarget = target;
        this.renderTargetSize = size;
    }

    /** A frame for the target under key has been rendered at size. */
    public void onFrame(Object key, CameraInfo size) {
        // Queues the key at the tail; size is not used, and onFlush empties the queue.
        pendingImages.offer(key);
    }

    @Override
    public void onSetTarget(Object target, int pianar, boolean isYUV) {
        targetFilters.put(target, null);
    }

    @Override
    public void onRemoveTarget(Object target) {
        // The filter is detached from the render before the target's framebuffer is released.
        b_2 targetFilter = targetFilters.remove(target);
        if (targetFilter != null && attachedRender != null) {
            attachedRender.removeTarget(targetFilter);
        }
        Framebuffer env = targetEglEnvs.remove(target);
        if (env != null) {
            env.release();
        }
    }

    @Override
    public void onDeleteTarget(Object target) {
        onRemoveTarget(target);
    }

    @Override
    public void onBeginRender() {
        if (attachedRender != null) {
            attachedRender.renderFrame();
        }
        renderedFrames++;
    }

    @Override
    public void onUpdateTarget(Object target) {
        renderTarget = target;
    }

    @Override
    public void onStart() {
        prepareEgl();
        createRenders();
        startRender();
    }

    /**
     * Removes only render steps that have not run yet; a later postRender queues a new one.
     */
    @Override
    public void onStop() {
        handler.removeMessages(RenderHandler.HandleMessage.BEGIN_RENDER);
    }

    @Override
    public void onPause() {
        handler.removeMessages(RenderHandler.HandleMessage.BEGIN_RENDER);
    }

    @Override
    public void onRelease() {
        // Iterates over a copy because onRemoveTarget removes each key from targetEglEnvs during
        // the loop; targets without a framebuffer are dropped by the clear below.
        for (Object target : new HashSet<>(targetEglEnvs.keySet())) {
            onRemoveTarget(target);
        }
        targetFilters.clear();
        activeTargets.clear();
        if (attachedRender != null) {
            attachedRender.release();
            attachedRender = null;
        }
        if (eglEnv != null) {
            eglEnv.release();
            eglEnv = null;
        }
    }

    @Override
    public void onFlush() {
        pendingImages.clear();
    }

    @Override
    public void configure(CameraInfo info) {
        setRenderSize(info);
    }

    @Override
    public void onAddTarget(Object target, int pianar, BeautyRenderer renderState) {
        targetFilters.put(target, null);
    }

    @Override
    public void onSetupState(BeautyRenderer renderState) {
    }

    @Override
    public void onRenderState(BeautyRenderer renderState) {
    }

    @Override
    public void release() {
        super.release();
        if (handler != null) {
            // RELEASE_RENDER is queued before the thread is asked to quit safely, so it is handled
            // after the messages already waiting.
            handler.sendMessage(handler.obtainMessage(RenderHandler.HandleMessage.RELEASE_RENDER));
        }
        if (thread != null) {
            thread.quitSafely();
        }
    }
}
