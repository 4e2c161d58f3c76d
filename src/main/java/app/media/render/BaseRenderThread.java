/*
 * Runs rendering on its own HandlerThread. The constructor starts the thread, attaches a
 * RenderHandler on its looper to a RenderMessageHandler that points back at this object, and
 * queues START. The non-abstract request methods post messages, and the handler then calls the
 * matching abstract hooks on the render thread. Hooks see messages in posting order, except for
 * posts made at the front of the queue. release() is the exception: it acts directly on the
 * calling thread.
 */
package app.media.render;

import android.os.HandlerThread;
import android.os.Message;

import app.media.ControllerStateListener;
import app.media.render.RenderHandler.HandleMessage;
import app.util.LogHelper;
import app.media.callback.CameraInfo;
import beauty.render.BeautyRenderer;

/**
 * 渲染相关的的接口抽象。具体的接口实现参考:{@link FrameListener}.
 * <br>
 */
public abstract class BaseRenderThread {

    /**
     * RenderHandler casts this to RenderMessageHandler, so it must stay that type for dispatch to
     * work.
     */
    public RenderHandler.Listener listener;

    public RenderHandler handler;
    public HandlerThread thread;
    /**
     * Cast to ControllerStateListener by release() and the camera messages to reach the
     * controller; when null, those camera calls are skipped.
     */
    public RenderOwner owner;

    public BaseRenderThread(String name) {
        getClass().getName();
        this.listener = new RenderMessageHandler(this);
        // A null name gives a thread name built from the "BaseRenderThread" label plus the current
        // time in milliseconds.
        String threadname = name == null ? LogHelper.buildMessage("BaseRenderThread").append(System.currentTimeMillis()).toString() : name;
        this.thread = new HandlerThread(threadname);
        // The thread must be running before getLooper(), which returns null for a thread that is
        // not alive.
        thread.start();
        this.handler = new RenderHandler(thread.getLooper());
        // The listener is attached before START is posted, so the handler can reach onStart() when
        // it processes that message.
        handler.listener = listener;
        handler.sendMessage(handler.obtainMessage(HandleMessage.START));
    }

    //-----------------------core interface-----------------------

    public abstract void onSetTarget(Object target, int pianar, boolean isYUV);

    public void removeTarget(Object target) {
        if (target == null) {
            return;
        }
        // Posted at the front of the queue, so the removal is handled before messages already
        // waiting; a null target posts nothing.
        handler.sendMessageAtFrontOfQueue(handler.obtainMessage(HandleMessage.REMOVE_TARGET, target));
    }

    public abstract void onRemoveTarget(Object target);

    public abstract void onDeleteTarget(Object target);

    public void requestStop(Object target) {
        handler.sendMessage(handler.obtainMessage(HandleMessage.STOP));
    }

    public abstract void onBeginRender();

    public void updateTarget(Object target) {
        if (target == null) {
            return;
        }
        handler.sendMessage(handler.obtainMessage(HandleMessage.UPDATE_TARGET, target));
    }

    public abstract void onUpdateTarget(Object target);

    public void onMessage(Message message) {
    }

    //-----------------------event callback interface-----------------------

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onPause();

    public void onResume() {
    }

    public abstract void onRelease();

    public abstract void onFlush();

    //-----------------------public interface-------------------------

    /**
     * 配置渲染相关信息.
     *
     * @param info 渲染配置信息.
     */
    public void setConfig(Object info) {
        if (info == null) {
            return;
        }
        // The handler casts this object to CameraInfo before calling configure(), so it must be a
        // CameraInfo.
        handler.sendMessage(handler.obtainMessage(HandleMessage.CONFIGUAR, info));
    }

    /**
     * 绑定渲染处理状态.
     *
     * @param state 渲染相关的处理状态信息.
     */
    public void setRenderState(Object state) {
        if (state == null) {
            return;
        }
        handler.sendMessage(handler.obtainMessage(HandleMessage.SET_STATE, state));
    }

    public abstract void configure(CameraInfo info);

    /**
     * 发送消息到渲染线程进行处理.
     *
     * @param data 需要处理的消息 {@link Message}
     */
    public void sendMessageData(Object data) {
        if (data == null) {
            return;
        }
        // data must itself be a Message, because the handler casts it back and passes it to
        // onMessage().
        handler.sendMessage(handler.obtainMessage(HandleMessage.OTHER_HANDLING, data));
    }

    public abstract void onAddTarget(Object target, int pianar, BeautyRenderer renderState);

    public abstract void onSetupState(BeautyRenderer renderState);

    public abstract void onRenderState(BeautyRenderer renderState);

    public void updateState(Object state) {
        if (state == null) {
            return;
        }
        // Jumps the queue like removeTarget. The handler casts the state to BeautyRenderer and
        // calls onSetupState(), not onRenderState().
        handler.sendMessageAtFrontOfQueue(handler.obtainMessage(HandleMessage.FLUSH_STATE, state));
    }

    /**
     * 销毁渲染.
     */
    public void release() {
        if (handler != null) {
            // Drops queued PAUSE messages so they don't reach onPause() after release begins; the
            // camera is then released directly on this thread.
            handler.removeMessages(HandleMessage.PAUSE);
        }
        if (owner != null) {
            ((ControllerStateListener) owner).controller.releaseCamera();
        }
    }

    public void startRender() {
        // Both go through the same queue in order, so onResume() runs before onFlush().
        handler.sendMessage(handler.obtainMessage(HandleMessage.RESUME));
        handler.sendMessage(handler.obtainMessage(HandleMessage.FLUSH));
    }

    /**
     * 暂停渲染处理.
     */
    public void pause() {
        handler.sendMessage(handler.obtainMessage(HandleMessage.PAUSE));
    }

}
