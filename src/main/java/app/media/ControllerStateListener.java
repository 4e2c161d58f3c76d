/*
 * Render owner whose state-change callback reports code 305 to its controller, ignoring the state,
 * code and message it receives, plus a static helper that formats an error for an ErrorListener.
 */
package app.media;

import app.media.callback.ErrorListener;

import app.media.render.RenderOwner;

public class ControllerStateListener implements RenderOwner {
    public final CameraController controller;

    public ControllerStateListener(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onStateChanged(String state, int code, String message) {
        CameraController c = controller;
        CameraController.reportError(c, null, 305, 0);
    }

    /** Reports a render error to the controller's error listener. */
    public static void dispatchError(ErrorListener listener, Object source, int code, int extra) {
        if (listener != null) {
            // The text is "[code][extra]" followed by the source, e.g. code 305, extra 0 and a
            // null source give "[305][0]".
            listener.onError(code, extra, "[" + code + "][" + extra + "]" + (source != null ? source : ""));
        }
    }
}
