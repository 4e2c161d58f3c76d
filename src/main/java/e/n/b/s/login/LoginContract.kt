/*
 * Declares an empty marker interface that LoginTask accepts as its callback.
 */
package e.n.b.s.login

object LoginContract {
    interface LoginCallback
}
