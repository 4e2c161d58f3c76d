/*
 * Marker interface with no members; implementing it requires no methods.
 */
package app.im2

interface ImEventHandler {
}
