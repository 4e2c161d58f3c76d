/*
 * Wraps a ProfileEditViewModel as a ProfileCallback with no members.
 */
package app.profile.edit

import visitor.callback.ProfileCallback

class LocationUpdateCallback(val viewModel: ProfileEditViewModel) : ProfileCallback {

}
