package app.framework.util.permission;

/** Called with the name of a permission (or a path) as its value. */
public abstract class PathAction extends BaseCallback<String> {
}
