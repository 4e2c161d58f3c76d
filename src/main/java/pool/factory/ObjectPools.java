/*
 * Builds object pools that fill misses from a factory instead of returning null. The wrapper also
 * passes each released object through a resetter before storing it in an androidx Pools.Pool.
 * Elements implementing Poolable carry a state whose inPool flag the wrapper clears on acquire and
 * sets on release. That flag stays accurate only if callers use the wrapper rather than the inner
 * pool.
 */
package pool.factory;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import app.util.LogHelper;

import java.util.List;

public final class ObjectPools {
    /**
     * createPool shares this one resetter across all its pools, casting it to each element type
     * without a check.
     */
    public static final Resetter<Object> defaultResetter = new NoOpResetter();

    public interface Poolable {
        @NonNull
        PoolableState getPoolState();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> createPool(int maxSize, @NonNull Factory<T> factory) {
        return wrapPool(new Pools.SimplePool<>(maxSize), factory, (Resetter<T>) (Resetter) defaultResetter);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> Pools.Pool<List<T>> createListPool() {
        // The inner pool keeps at most 20 lists; the raw SimplePool and ArrayListFactory rely on
        // unchecked casts.
        return wrapPool(new Pools.SimplePool(20), new ArrayListFactory(), new ListResetter());
    }

    @NonNull
    public static <T> Pools.Pool<T> wrapPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new ObjectPools.FactoryPool<>(pool, factory, resetter);
    }

    private static final class FactoryPool<T> implements Pools.Pool<T> {
        @NonNull
        public final Pools.Pool<T> pool;
        @NonNull
        public final Factory<T> factory;
        @NonNull
        public final Resetter<T> resetter;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            Object element = this.pool.acquire();
            // An empty inner pool yields null, so a new object is made here. It is logged only
            // when verbose logging is enabled for the FactoryPools tag.
            if (element == null) {
                element = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", LogHelper.startMessage("Created new ").append(element.getClass()).toString());
                }
            }

            // This cast requires every Poolable's state to be a PoolableState.Default; any other
            // state type throws ClassCastException here.
            if (element instanceof Poolable) {
                ((PoolableState.Default) ((Poolable) element).getPoolState()).inPool = false;
            }

            return (T) element;
        }

        @Override
        public boolean release(T element) {
            if (element instanceof Poolable) {
                ((PoolableState.Default) ((Poolable) element).getPoolState()).inPool = true;
            }

            // The resetter runs before the inner release, even when that release returns false
            // because the pool is full and the object is dropped.
            this.resetter.reset(element);
            return this.pool.release(element);
        }
    }
}
