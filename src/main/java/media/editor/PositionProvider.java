/*
 * Gives the muxer manager its current position from the editor's timeline. It returns -1 when
 * there is no timeline.
 */
package media.editor;

import app.image.process.MediaMuxerManager;
import app.media.edit.process.Timeline;

public class PositionProvider implements MediaMuxerManager.PositionSource {
    public final VallaRiaViewModel editor;

    public PositionProvider(VallaRiaViewModel editor) {
        this.editor = editor;
    }

    @Override
    public long getPosition() {

        Timeline timeline = editor.timeline;

        return timeline != null ? timeline.getTime() : -1;
    }
}
