/*
 * An interface with no methods; implementers gain no behavior from it.
 */
package ui.draggrid;

public interface OnLongPressListener {
}
