/*
 * LoadCallback implementation whose double and string change handlers ignore every notification.
 */
package talvotix.model.loader;

import sdk.media.util.LoadCallback;

public class NoOpLoadCallback implements LoadCallback {
    @Override
    public void onDoubleChanged(int key, double value) {}

    @Override
    public void onStringChanged(int key, String value) {}
}
