package ui.draggrid;

/**
 * Has no methods, so implementing it imposes no contract.
 */
public interface OnItemMoveListener {
}
