/*
 * Applies the result of a profile edit mutation. On success it replaces the account's current user
 * and stores its gender in global preferences. On success and failure alike it sets the upload
 * status and loading state on the edit screen's view model. The listener it is given must be an
 * EditUserCallback, or the casts throw.
 */
package app.user.fetch

import app.account.AccountManager
import app.net.error.ApiCallback
import prefs.user.UserPreferences
import app.graphql.AddUserProfileMutation
import app.user.callback.UserFetchListener
import app.profile.edit.EditUserCallback
import com.zenrodor.framework.domain.User

class UpdateUserCallback(val mCallback: UserFetchListener) : ApiCallback<AddUserProfileMutation.AddUserProfileData>() {
    override fun onSuccess(data: AddUserProfileMutation.AddUserProfileData) {
        val user = User.convert2User(data.updateUser.fragments.olaaUser)
        // The session user is replaced before the view model is told, so observers that read
        // AccountManager after status 1 see the edited profile.
        AccountManager.getInstance().user = user
        // A user who is neither female nor male leaves the stored "user_gender" value unchanged.
        if (user.isFemale) {
            UserPreferences.putGlobalString(
                "user_gender",
                "FEMALE"
            )
        } else if (user.isMale) {
            UserPreferences.putGlobalString(
                "user_gender",
                "MALE"
            )
        }
        // 1 = edit succeeded, 2 = edit finished
        (mCallback as EditUserCallback).viewModel.uploadStatus.postValue(1)
        (mCallback as EditUserCallback).viewModel.loadingState.postValue(2)
    }

    /**
     * Failure is not logged here and the account user is left as it was; only the status 0 and the
     * finished state reach the screen.
     */
    override fun onFailure(code: Int, message: String?) {
        // 0 = edit failed, 2 = edit finished
        (mCallback as EditUserCallback).viewModel.uploadStatus.postValue(0)
        (mCallback as EditUserCallback).viewModel.loadingState.postValue(2)
    }
}
