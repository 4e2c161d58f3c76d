/*
 * Declares no members, so implementing it imposes no methods.
 */
package app.im2

interface ImClientDelegate {

}
