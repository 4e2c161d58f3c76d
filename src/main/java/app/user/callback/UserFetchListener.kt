/*
 * Empty marker interface; UpdateUserCallback receives one and casts it to EditUserCallback.
 */
package app.user.callback

interface UserFetchListener
