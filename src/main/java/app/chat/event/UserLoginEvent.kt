package app.chat.event

/**
 * Posted by AccountManager.onLogin; loggedIn is true once a user is signed in.
 */
class UserLoginEvent(val loggedIn: Boolean)
