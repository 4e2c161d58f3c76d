/*
 * Publishes every loaded user, cached or fresh, to ProfileEditViewModel.currentUser; failures
 * leave it unchanged.
 */
package app.profile.edit

import app.user.fetch.UserFetcher
import com.zenrodor.framework.domain.User

class UserLoadCallback(private val viewModel: ProfileEditViewModel) : UserFetcher.UserLoadCallback {
    override fun onSuccess(user: User, isFromCache: Boolean) {
        viewModel.currentUser.setValue(user)
    }

    override fun onFailure(errorCode: Int, message: String?) {
    }
}
