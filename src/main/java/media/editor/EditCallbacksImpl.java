/*
 * Edit callback implementation that keeps nothing from the process it is given.
 */
package media.editor;

import app.image.process.EditCallbacks;

public class EditCallbacksImpl implements EditCallbacks.Callback {

    public EditCallbacksImpl(VallaRiaViewModel Process) {
    }
}
