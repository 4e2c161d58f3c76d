package player.step;

import camera.image.ImageItem;

/**
 * 步骤监听
 */
public interface StepListener {
    /**
     * 步骤回调
     */
    void onStep(ImageItem item);
}
