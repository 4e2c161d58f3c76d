package app.login.model

/**
 * Declares an empty class with no members or behaviour.
 */
class LoginModelStub
