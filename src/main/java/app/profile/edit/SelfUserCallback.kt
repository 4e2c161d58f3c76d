/*
 * Publishes the loaded user to currentUser. Only for a fresh, non-cached result whose
 * blockStatusMap holds a true value does it schedule a BlockDocumentTask, keyed by
 * SingletonHolder.instance's hash code. Failures are ignored.
 */
package app.profile.edit

import app.report.BlockDocumentTask
import app.report.SingletonHolder
import app.user.fetch.UserFetcher
import com.zenrodor.framework.domain.User
import framework.task.BackgroundTaskHelper

class SelfUserCallback(private val viewModel: ProfileEditViewModel) : UserFetcher.UserLoadCallback {
    override fun onSuccess(user: User, isFromCache: Boolean) {
        viewModel.currentUser.setValue(user)
        if (!isFromCache) {
            var validBlock = false
            user.blockStatusMap?.forEach {
                if (it.value) {
                    validBlock = true
                    // return@forEach ends only this lambda call, so the loop still visits the
                    // remaining entries; validBlock stays true once set.
                    return@forEach
                }
            }
            if (validBlock) {
                BackgroundTaskHelper.execute(2, SingletonHolder.instance.hashCode(), BlockDocumentTask())
            }
        }
    }

    override fun onFailure(errorCode: Int, message: String?) {
    }
}
