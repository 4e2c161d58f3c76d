package app.framework.util.permission;

/** A step that takes no value; as a PathAction it ignores the value it is given. */
public abstract class Action extends PathAction {
    public abstract void call();

    @Override
    public void call(String value) {
        call();
    }
}
