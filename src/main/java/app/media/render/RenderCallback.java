/*
 * Declares a single callback that takes an Android Message for handling.
 */
package app.media.render;

import android.os.Message;

public interface RenderCallback
{
    void handleMessage(Message msg);
}
