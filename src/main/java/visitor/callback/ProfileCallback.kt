/*
 * A marker interface with no members; ProfileResponseHandler casts each instance to
 * LocationUpdateCallback.
 */
package visitor.callback

interface ProfileCallback
