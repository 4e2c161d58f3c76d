/*
 * Callback contract for reporting that a keyed task completed or failed, together with a length.
 */
package app.player;

public interface PlayerFlags {
    interface Flag {
        void onTaskComplete(String key, long length);

        void onTaskError(String key, long length);
    }

}
