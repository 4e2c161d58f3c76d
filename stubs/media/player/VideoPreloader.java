package media.player;

/**
 * Stand-in for the video SDK's preloader (media.player.VideoPreloader): only its callback
 * interface, told when a preload task of a key ends or fails.
 */
public class VideoPreloader {
    public interface PreloadCallback {
        void onTaskComplete(String key, long length);

        void onTaskError(String key, long length);
    }
}
