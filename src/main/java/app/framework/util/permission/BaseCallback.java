package app.framework.util.permission;

/** A callback that receives one value. */
public abstract class BaseCallback<T> {
    public abstract void call(T value);
}
