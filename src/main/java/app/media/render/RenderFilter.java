/*
 * A single-method Message handler; RenderHandler reads one from FrameListener to stop or restart
 * effect processing.
 */
package app.media.render;

import android.os.Message;

public interface RenderFilter {

    void handleMessage(Message message);
}
