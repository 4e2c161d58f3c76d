/*
 * Media source callback that only stores the process it was built with.
 */
package media.editor;

import app.image.process.MediaSourceManager;

public class SourceCallbackImpl implements MediaSourceManager.SourceCallback {

    public final VallaRiaViewModel process;

    public SourceCallbackImpl(VallaRiaViewModel process) {
        this.process = process;
    }

}
