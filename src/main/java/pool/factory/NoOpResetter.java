package pool.factory;

/**
 * Leaves a released object as it is.
 */
public class NoOpResetter implements ObjectPools.Resetter<Object> {
    @Override
    public void reset(Object object) {
    }
}
