/*
 * Load callback that applies a mask model to the camera with the given encoder once loading
 * succeeds. Only onSuccess is overridden here.
 */
package video.editor;

import com.dorviria.mcamera.mask.MaskModel;

import app.media.MediaControllerBase;
import media.editor.Encoder;
import media.editor.VideoRecorder;
import talvotix.model.loader.NoOpLoadCallback;

public final class MaskApplyCallback extends NoOpLoadCallback {
    public final CameraImpl camera;
    public final MaskModel mask;
    public final Encoder outcome;

    public MaskApplyCallback(CameraImpl camera, MaskModel mask, Encoder outcome) {
        this.camera = camera;
        this.mask = mask;
        this.outcome = outcome;
    }

    @Override
    public final void onSuccess() {
        // Only apply the mask if it is still the one currently selected
        if (this.mask == this.camera.currentMask) {
            // Before the mask is applied, debug mode is switched on for the encoder's media
            // controller. This step is skipped when the encoder has no video recorder or the
            // recorder has no controller.
            VideoRecorder videoRecorder = this.outcome.videoRecorder;
            if (videoRecorder != null) {
                MediaControllerBase mediaController = videoRecorder.recorder;
                if (mediaController != null) {
                    mediaController.setDebug(true);
                }
            }
            this.camera.applyMask(this.mask, this.outcome);
        }
    }
}
