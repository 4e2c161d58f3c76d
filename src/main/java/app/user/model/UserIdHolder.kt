/*
 * Mutable holder for one non-null user id string, reassignable after construction.
 */
package app.user.model

class UserIdHolder(var userId: String)
