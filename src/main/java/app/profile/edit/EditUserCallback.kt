/*
 * Wraps a ProfileEditViewModel as a UserFetchListener, adding no members.
 */
package app.profile.edit

import app.user.callback.UserFetchListener

class EditUserCallback(val viewModel: ProfileEditViewModel) : UserFetchListener {
}
