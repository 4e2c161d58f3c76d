/*
 * Dialog button handler that starts Facebook login again from the login fragment, asking for read
 * permissions that include the birthday and gender ones the success callback requires.
 */
package account.login.country

import android.content.DialogInterface
import app.resources.strings2.util.CollectionUtils
import com.facebook.login.LoginManager

class FacebookPermissionClickListener(val loginFragment: LoginFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        LoginManager.getInstance().logInWithReadPermissions(
                loginFragment,
                CollectionUtils.asList(*arrayOf("public_profile", "user_birthday", "user_gender", "user_hometown", "user_location"))
        )
    }
}
