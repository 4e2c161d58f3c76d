package app.blocklist

import e.n.b.s.login.LoginContract
import e.n.b.s.login.LoginTask
import framework.task.BackgroundTaskHelper
import com.zenrodor.colombo.setting.MyAccountActivity

class FirebaseTokenListener<TResult>(private val activity: MyAccountActivity) : e.k.b.d.m.e_2<e.k.d.c.b_2> {
    override fun onComplete(it: e.k.b.d.m.j_2<e.k.d.c.b_2>) {
        if (it.d()) {
            val token = it.b()
            val tokenString = token?.a
            // A null or empty token starts no login and reports nothing back.
            if (tokenString != null && tokenString.isNotEmpty()) {
                val manager = LoginContract
                // The callback holds this listener for as long as the login task keeps it.
                val callback = FirebaseTokenCallback(this)
                // Log in with the token in the background, tagged with the contract's hash code
                BackgroundTaskHelper.execute(2,
                        manager.hashCode(), LoginTask(tokenString, callback))
            }
        }
    }
}
