package app.player;

public interface PlayerFlags {
    /**
     * Empty marker type returned by PlayerManager.getCache.
     */
    interface Flag {
    }

}
