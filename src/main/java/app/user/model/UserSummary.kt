/*
 * Mutable pair of a nullable user id and a verified flag, both reassignable.
 */
package app.user.model

class UserSummary(var userId: String?,
    var verified: Boolean)
