/*
 * Tells the camera session through onStickerRendered whenever a sticker finishes rendering, but
 * only while the session has a muxer set.
 */
package video.editor;

import com.dorviria.mcamera.mask.Sticker;
import com.dorviria.mcamera.mask.StickerAdjustFilter;

public final class StickerFinishListener implements StickerAdjustFilter.StickerMaskFinishListener {
    public final CameraImpl session;

    public StickerFinishListener(CameraImpl session) {
        this.session = session;
    }

    @Override
    public final void stickerRenderFinished(int index, Sticker sticker) {
        if (this.session.muxer != null) {
            this.session.onStickerRendered();
        }
    }
}
