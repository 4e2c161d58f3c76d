package pool.factory;

import java.util.List;

/**
 * Empties a released list, so the next user gets it empty.
 */
public class ListResetter implements ObjectPools.Resetter {
    @Override
    public void reset(Object object) {
        ((List<?>) object).clear();
    }
}
