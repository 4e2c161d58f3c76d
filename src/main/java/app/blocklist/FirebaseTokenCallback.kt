/*
 * Login callback that keeps a reference to the token listener that created it.
 */
package app.blocklist

import e.n.b.s.login.LoginContract

class FirebaseTokenCallback(val listener: FirebaseTokenListener): LoginContract.LoginCallback
