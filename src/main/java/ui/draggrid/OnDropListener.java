/*
 * Declares no methods, so implementing it requires nothing.
 */
package ui.draggrid;

public interface OnDropListener {
}
