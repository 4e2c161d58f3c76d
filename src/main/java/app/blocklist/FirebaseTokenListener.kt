/*
 * Handles the Firebase ID token result for the account screen. A successful, non-empty token is
 * passed to a LoginTask, which runs in the background with a callback pointing back to this
 * listener. Failed tasks, null results and empty tokens are dropped without any feedback.
 */
package app.blocklist

import e.n.b.s.login.LoginContract
import e.n.b.s.login.LoginTask
import framework.task.BackgroundTaskHelper
import com.zenrodor.colombo.setting.MyAccountActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult

class FirebaseTokenListener(val activity: MyAccountActivity) : OnCompleteListener<GetTokenResult> {
    override fun onComplete(it: Task<GetTokenResult>) {
        if (it.isSuccessful) {
            val token = it.result
            val tokenString = token?.token
            if (tokenString != null && tokenString.isNotEmpty()) {
                val manager = LoginContract
                val callback = FirebaseTokenCallback(this)
                // Log in with the token in the background, tagged with the contract's hash code
                BackgroundTaskHelper.execute(2,
                        manager.hashCode(), LoginTask(tokenString, callback))
            }
        }
    }
}
