package app.base.kit.callback;

/** A callback with one string, such as a denied permission. */
public abstract class StringCallback {
    public abstract void call(String s);
}
