/*
 * Muxer manager listener that only stores the editor it was built with.
 */
package media.editor;

import app.image.process.MediaMuxerManager;

public class ManagerListenerImpl implements MediaMuxerManager.ManagerListener {

    public final VallaRiaViewModel editor;

    public ManagerListenerImpl(VallaRiaViewModel editor) {
        this.editor = editor;
    }

}
