/*
 * Dispatches render messages on the render thread's looper. Each code in HandleMessage selects one
 * call, either on the RenderMessageHandler listener or on its BaseRenderThread, and unknown codes
 * are ignored. Every branch first checks that a listener is attached, so messages handled while
 * none is set do nothing. Some branches reach through the renderer to its owner's camera
 * controller. For FrameListener renderers, others reach its filter or its pending image queue.
 */
package app.media.render;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.media.callback.CameraInfo;
import app.media.ControllerStateListener;
import media.editor.ProcessMessageHandler;
import beauty.render.BeautyRenderer;

/**
 * 渲染消息句柄定义类。负责派发渲染需要的消息.
 * <br>
 */
public class RenderHandler extends Handler {

    /**
     * Must be a RenderMessageHandler, since every branch casts it to that type; while it is null,
     * every message is a no-op.
     */
    public Listener listener;
    public int[] ids = {};

    public RenderHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // The default branch comes first but matches only codes not listed below; case order does
        // not change which branch runs.
        switch (msg.what) {
            default:
                break;
            // Target add, update and remove messages go to RenderMessageHandler, which checks and
            // unpacks msg.obj before calling the renderer hooks.
            case HandleMessage.ADD_TARGET:
                if (listener != null) {
                    ((RenderMessageHandler) listener).onAddMessage(msg);
                }
                break;
            case HandleMessage.UPDATE_TARGET:
                if (listener != null) {
                    ((RenderMessageHandler) listener).onUpdateMessage(msg);
                }
                break;
            case HandleMessage.ADD_TARGET_EX:
                if (listener != null) {
                    ((RenderMessageHandler) listener).onAddTargetWithListener(msg);
                }
                break;
            case HandleMessage.REMOVE_TARGET:
                if (listener != null) {
                    ((RenderMessageHandler) listener).onRemoveMessage(msg);
                }
                break;
            // The codes from here through BEGIN_RENDER call renderer hooks directly without a
            // payload. The exception is CONFIGUAR, whose obj must be a CameraInfo.
            case HandleMessage.FLUSH:
                if (listener != null) {
                    ((RenderMessageHandler) listener).renderer.onFlush();
                }
                break;
            case HandleMessage.PAUSE:
                if (listener != null) {
                    ((RenderMessageHandler) listener).renderer.onPause();
                }
                break;
            case HandleMessage.RESUME:
                if (listener != null) {
                    ((RenderMessageHandler) listener).renderer.onResume();
                }
                break;
            // RELEASE calls the public release(), which removes queued PAUSE messages and releases
            // the camera; RELEASE_RENDER calls the subclass hook onRelease() instead.
            case HandleMessage.RELEASE:
                if (listener != null) {
                    ((RenderMessageHandler) listener).renderer.release();
                }
                break;
            case HandleMessage.RELEASE_RENDER:
                if (listener != null) {
                    ((RenderMessageHandler) listener).renderer.onRelease();
                }
                break;
            case HandleMessage.STOP:
                if (listener != null) {
                    ((RenderMessageHandler) listener).renderer.onStop();
                }
                break;
            case HandleMessage.CONFIGUAR:
                if (listener != null) {
                    ((RenderMessageHandler) listener).renderer.configure((CameraInfo) msg.obj);
                }
                break;
            case HandleMessage.START:
                if (listener != null) {
                    ((RenderMessageHandler) listener).renderer.onStart();
                }
                break;
            case HandleMessage.BEGIN_RENDER:
                if (listener != null) {
                    ((RenderMessageHandler) listener).renderer.onBeginRender();
                }
                break;
            // obj must be a Message; it is unwrapped and handed to onMessage().
            case HandleMessage.OTHER_HANDLING:
                if (listener != null) {
                    ((RenderMessageHandler) listener).renderer.onMessage((Message) msg.obj);
                }
                break;
            // SET_STATE and FLUSH_STATE both carry a BeautyRenderer but call different hooks:
            // onRenderState() here and onSetupState() below.
            case HandleMessage.SET_STATE:
                if (listener != null) {
                    ((RenderMessageHandler) listener).renderer.onRenderState((BeautyRenderer) msg.obj);
                }
                break;
            case HandleMessage.FLUSH_STATE:
                if (listener != null) {
                    ((RenderMessageHandler) listener).renderer.onSetupState((BeautyRenderer) msg.obj);
                }
                break;
            case HandleMessage.DELETE_TARGET:
                if (listener != null) {
                    ((RenderMessageHandler) listener).renderer.onDeleteTarget(msg.obj);
                }
                break;
            case HandleMessage.OPEN_CAMERA:
                if (listener != null) {
                    // The owner is cast to ControllerStateListener to open the camera; with no
                    // owner, the message is dropped.
                    RenderOwner owner = ((RenderMessageHandler) listener).renderer.owner;
                    if (owner != null) {
                        ((ControllerStateListener) owner).controller.openCamera();
                    }
                }
                break;
            // Preview start is delegated because it needs the surface in msg.obj and several
            // controller checks.
            case HandleMessage.START_PREVIEW:
                if (listener != null) {
                    ((RenderMessageHandler) listener).onStartPreview(msg);
                }
                break;

            case HandleMessage.STOP_PREVIEW:
                if (listener != null) {
                    RenderOwner owner = ((RenderMessageHandler) listener).renderer.owner;
                    if (owner != null) {
                        ((ControllerStateListener) owner).controller.closeCamera();
                    }

                }
                break;
            case HandleMessage.EFFECT_STOP:
                if (listener != null) {
                    // The effect branches require the renderer to be a FrameListener and any
                    // non-null filter to be a ProcessMessageHandler. A null filter skips the call.
                    RenderFilter filter = ((FrameListener) ((RenderMessageHandler) listener).renderer).filter;
                    if (filter != null) {
                        ((ProcessMessageHandler) filter).process.stop();
                    }
                }
                break;
            case HandleMessage.EFFECT_RESUME:
                if (listener != null) {
                    RenderFilter filter = ((FrameListener) ((RenderMessageHandler) listener).renderer).filter;
                    if (filter != null) {
                        ((ProcessMessageHandler) filter).process.start();
                    }
                }
                break;
            case HandleMessage.REFRESH_FRAME:
                if (listener != null) {
                    FrameListener render = (FrameListener) ((RenderMessageHandler) listener).renderer;
                    // The size check skips the poll on an empty queue; otherwise the image at the
                    // head is dropped.
                    if (render.pendingImages.size() > 0) {
                        render.pendingImages.pollFirst();
                    }
                }
                break;
        }
    }

    /**
     * 渲染消息定义.
     *
     */
    public interface HandleMessage {

        /**
         * Message codes. Every value is distinct, so each code maps to exactly one switch branch.
         * Names such as CONFIGUAR must match their use in BaseRenderThread.
         */
        int START = 24;

        int REMOVE_TARGET = 2;

        int ADD_TARGET = 1;

        int UPDATE_TARGET = 6;

        int FLUSH = 8;

        int PAUSE = 4;

        int RESUME = 21;

        int RELEASE = 9;

        int RELEASE_RENDER = 7;

        int STOP = 17;

        int CONFIGUAR = 18;

        int BEGIN_RENDER = 16;

        int OTHER_HANDLING = 5;


        int FLUSH_STATE = 31;

        int SET_STATE = 22;

        int ADD_TARGET_EX = 25;

        int DELETE_TARGET = 19;

        int OPEN_CAMERA = 27;

        int START_PREVIEW = 32;

        int STOP_PREVIEW = 26;

        int EFFECT_STOP = 28;

        int EFFECT_RESUME = 29;

        int REFRESH_FRAME = 23;
    }

    /**
     * 渲染消息回调.
     *
     */
    public interface Listener {

    }


}
