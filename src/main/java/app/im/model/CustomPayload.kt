/*
 * Empty marker type that CustomBody.payload can hold; it declares no members.
 */
package app.im.model

interface CustomPayload {

}
