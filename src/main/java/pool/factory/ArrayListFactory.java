/*
 * Supplies a new empty ArrayList whenever a pool needs a fresh element.
 */
package pool.factory;

import java.util.ArrayList;

public class ArrayListFactory implements ObjectPools.Factory {
    @Override
    public Object create() {
        return new ArrayList<>();
    }
}
