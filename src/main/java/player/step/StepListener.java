package player.step;

import app.vision.cv.info.ImageItem;

/**
 * 步骤监听
 */
public interface StepListener {
    /**
     * 步骤回调
     */
    void onStep(ImageItem item);
}
