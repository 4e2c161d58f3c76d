/*
 * Declares an empty class with no members or behaviour.
 */
package app.user.model

class UserConstants
