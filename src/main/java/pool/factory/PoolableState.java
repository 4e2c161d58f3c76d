package pool.factory;

/**
 * Whether a pooled object is in its pool; the pool sets it on acquire and release.
 */
public abstract class PoolableState {
    public boolean isInPool() {
        return ((Default) this).inPool;
    }

    public static PoolableState newInstance() {
        return new Default();
    }

    public static class Default extends PoolableState {
        public volatile boolean inPool;
    }
}
