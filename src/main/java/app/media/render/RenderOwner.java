/*
 * Callback that receives a state string, a code and a message; render code casts owners to
 * ControllerStateListener.
 */
package app.media.render;

public interface RenderOwner {

    void onStateChanged(String state, int code, String message);
}
