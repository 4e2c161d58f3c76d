package app.dradavo;

import app.media.CameraController;
import app.media.ControllerProgressListener;
import app.media.render.RenderHandle;

/**
 * 根据控制器状态控制是否绘制画面的滤镜
 */
public class ConditionalDrawFilter extends FboFilter {

    public RenderHandle delegate = null;
    @Override
    public void drawFrame() {
        boolean draw = true;
        if (null!=delegate){
            // Assumes delegate is a ControllerProgressListener; otherwise this throws
            // ClassCastException. frameCount only advances while a processor is set.
            CameraController controller = ((ControllerProgressListener) delegate).controller;
            if (controller.frameProcessor != null){
                controller.frameCount++;
                // With frame skipping on, drop every 2nd frame below 0.5 and every 4th frame below 0.8.
                if(controller.skipFramesEnabled) {
                    // Example: speedRatio 0.4 drops frames 2, 4, 6…, which is half. speedRatio 0.6
                    // drops frames 4, 8…, which is one in four. At 0.8 and above nothing is
                    // dropped.
                    if(controller.speedRatio < 0.5f && (controller.frameCount % 2) == 0 || controller.speedRatio < 0.8f && (controller.frameCount % 4) == 0) {
                        draw = false;
                    }
                }
            }
        }
        if(!draw) {
            return;
        }
        super.drawFrame();
    }
}
