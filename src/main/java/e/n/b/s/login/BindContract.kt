/*
 * Declares an empty marker interface that BindPhoneTask accepts as its callback.
 */
package e.n.b.s.login

object BindContract {
    interface BindCallback
}
