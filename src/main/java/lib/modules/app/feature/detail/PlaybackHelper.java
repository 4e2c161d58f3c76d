package lib.modules.app.feature.detail;

/**
 * Finds the party that follows an avatar carousel's playback for the owner of its click handler.
 */
public final class PlaybackHelper {

    /** Told which avatar the carousel shows, whether it advanced by itself or was tapped. */
    public interface AvatarTarget {
        void onAvatarSelected(int index);
    }

    private PlaybackHelper() {
    }

    public static AvatarTarget getTarget(AvatarTarget owner) {
        return owner;
    }
}
