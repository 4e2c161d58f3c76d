package lib.modules.framework.widget;

/**
 * Told when the expand label of collapsed text is clicked.
 */
public interface OnExpandClickListener {
    void onExpandClick();
}
