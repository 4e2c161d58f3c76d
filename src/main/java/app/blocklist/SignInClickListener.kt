/*
 * Starts the FirebaseUI sign-in flow with phone number as the only provider; the result returns to
 * the account screen's onActivityResult under its request code.
 */
package app.blocklist

import android.view.View
import com.firebase.ui.auth.AuthUI
import com.zenrodor.colombo.setting.MyAccountActivity

class SignInClickListener(private val activity: MyAccountActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val providers = arrayListOf(AuthUI.IdpConfig.PhoneBuilder().build())
        activity.startActivityForResult(
                AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(providers).build(),
                activity.requestCode
        )
    }
}
