/*
 * Unpacks render messages on the render thread and forwards them to the BaseRenderThread it was
 * built with. Target messages are checked, and their Object[] payloads are unpacked before the
 * subclass hooks are called. Preview start walks the owner's camera controller through surface
 * binding, render configuration, statistics recording and the camera preview start. It then starts
 * frame processing unless the options skip it. Missing payloads are logged or ignored.
 */
package app.media.render;

import android.os.Message;

import com.galravan.mdlog.MDLog;

import app.image.process.FrameProcessor;
import app.media.CameraController;
import app.media.ControllerStateListener;
import app.media.LoggingErrorListener;
import app.util.LogHelper;
import app.media.callback.CameraInfo;
import app.camera.params.CameraParams;
import camera.stats.CameraManager;
import beauty.render.BeautyRenderer;

/**
 * 渲染消息处理句柄.
 * <br>
 */
public class RenderMessageHandler implements RenderHandler.Listener {

    private static final String TAG = "mediaRender";
    /**
     * Set once at construction; RenderHandler reaches the renderer hooks through this field.
     */
    public final BaseRenderThread renderer;

    public RenderMessageHandler(BaseRenderThread renderer) {
        this.renderer = renderer;
    }

    /**
     * 添加渲染target.
     *
     * @param message 消息数据.
     */
    public void onAddMessage(Message message) {
        if (message.obj == null) {
            MDLog.e(TAG, "Invalid parameter, add target failed ! ", null);
            return;
        }
        // obj must be an Object[] holding at least three items: the target, an Integer plane value
        // and a Boolean YUV flag. Null boxed values fail on unboxing.
        Object[] objs = (Object[]) message.obj;
        Object target = objs[0];
        int mltiPlanar = (int) objs[1];
        boolean isYUV = (boolean) objs[2];
        // A null target is logged and dropped, so onSetTarget() never receives null.
        if (target == null) {
            MDLog.e(TAG, "Invalid parameter, add target failed ! ", null);
            return;
        }
        renderer.onSetTarget(target, mltiPlanar, isYUV);
    }

    /**
     * 移除渲染target。
     *
     * @param message 消息数据.
     */
    public void onRemoveMessage(Message message) {
        if (message == null || message.obj == null) {
            MDLog.e(TAG, "Invalid parameter, remove target failed !", null);
            return;
        }
        renderer.onRemoveTarget(message.obj);
    }

    /**
     * 更新渲染target。
     *
     * @param message 消息数据.
     */
    public void onUpdateMessage(Message message) {
        // Unlike remove, a missing target here is ignored without logging.
        if (message == null || message.obj == null) {
            return;
        }
        renderer.onUpdateTarget(message.obj);
    }

    /**
     * 添加渲染target。
     *
     * @param message 消息数据.
     */
    public void onAddTargetWithListener(Message message) {
        if (message == null || message.obj == null) {
            return;
        }
        // Uses the same array layout as onAddMessage, except that the third item is a
        // BeautyRenderer. The target is passed on without a null check.
        Object[] objs = (Object[]) message.obj;
        Object target = objs[0];
        int mltiPlanar = (int) objs[1];
        BeautyRenderer renderState = (BeautyRenderer) objs[2];
        renderer.onAddTarget(target, mltiPlanar, renderState);
    }

    /**
     * 绑定预览surface并启动相机预览.
     *
     * @param message 消息数据, obj 为预览surface.
     */
    public void onStartPreview(Message message) {
        // Nothing happens unless there is a surface and an owner, the controller has a renderer
        // and a camera holder, and the camera is not already previewing.
        if (message != null && message.obj != null) {
            if (renderer.owner != null) {
                CameraController controller = ((ControllerStateListener) renderer.owner).controller;
                Object surface = message.obj;
                // The previewing check blocks a second start. previewing is set only after
                // startPreview succeeds, so a failed start can be retried.
                if (controller.renderer != null && !controller.previewing && controller.cameraHolder != null) {
                    controller.surface = surface;
                    controller.prepareRender();
                    controller.renderer.setPreviewSurface(surface);
                    CameraParams surfaceParams = controller.params;
                    // The render target uses the surface dimensions, while setConfig below uses
                    // the video dimensions.
                    controller.renderer.setSurfaceTarget(surface, new CameraInfo(surfaceParams.surfaceWidth, surfaceParams.surfaceHeight));
                    controller.renderer.startRender();
                    CameraParams videoParams = controller.params;
                    controller.renderer.setConfig(new CameraInfo(videoParams.videoWidth, videoParams.videoHeight));
                    // Statistics record the preview size reported by the camera, next to the
                    // configured video size.
                    CameraInfo previewSize = controller.cameraHolder.getCamera().getPreviewSize();
                    CameraManager.getInstance().getStatistics().setCameraId(controller.cameraHolder.getCamera().getCameraId());
                    CameraManager.getInstance().getStatistics().setPreviewWidth(previewSize.width);
                    CameraManager.getInstance().getStatistics().setPreviewHeight(previewSize.height);
                    CameraManager.getInstance().getStatistics().setVideoWidth(controller.params.videoWidth);
                    CameraManager.getInstance().getStatistics().setVideoHeight(controller.params.videoHeight);
                    controller.renderer.setOrientation(controller.cameraHolder.getCamera().getOrientation());
                    controller.renderer.setFacing(controller.cameraHolder.getCamera().getFacing());
                    BeautyRenderer beautyRenderer = controller.beautyRenderer;
                    if (beautyRenderer != null) {
                        controller.renderer.setRenderState(beautyRenderer);
                    }
                    CameraParams sizeParams = controller.params;
                    // For example, a 1280x720 video size gives a frameSize of 921600.
                    controller.frameSize = sizeParams.videoWidth * sizeParams.videoHeight;
                    boolean started;
                    // An exception from startPreview is logged and treated the same as a false
                    // return.
                    try {
                        started = controller.cameraHolder.getCamera().startPreview(controller.previewTexture, controller.previewCallback);
                    } catch (Exception e) {
                        LogHelper.logError(e, LogHelper.buildMessage("The camera startPreview failed !!!"), "media", null);
                        started = false;
                    }
                    if (!started) {
                        // A failure reports error -303 through the controller and leaves
                        // previewing false.
                        controller.notifyError(null, -303, 0);
                        MDLog.e("media", "The camera startPreview failed !!!", null);
                    } else {
                        // Unless the options skip it, a new FrameProcessor is created, set up with
                        // the frame width, height and rate, started, and then given a logging
                        // error callback.
                        if (!controller.options.skipFrameProcess) {
                            CameraParams frameParams = controller.params;
                            int frameWidth = frameParams.frameWidth;
                            int frameHeight = frameParams.frameHeight;
                            int frameRate = frameParams.frameRate;
                            controller.frameProcessor = new FrameProcessor();
                            controller.frameProcessor.init(frameWidth, 16, frameHeight, frameRate);
                            controller.frameProcessor.start();
                            FrameProcessor processor = controller.frameProcessor;
                            if (processor != null) {
                                processor.callback = new LoggingErrorListener(controller);
                            }
                        }
                        controller.previewing = true;
                        // When restoring, the saved preview target is applied again and rendering
                        // is paused right after it starts.
                        if (controller.restorePreview) {
                            controller.renderer.updatePreviewTarget(controller.previewTarget, controller.previewTargetConfig);
                            controller.renderer.pause();
                        }
                    }
                }
            }
        }
    }
}
