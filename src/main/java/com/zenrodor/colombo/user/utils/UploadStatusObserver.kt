/*
 * Reacts to upload status values: for null or any non-zero value it shows a commit-success toast
 * and posts the current user's id on the EventBus, while zero does nothing.
 */
package com.zenrodor.colombo.user.utils

import androidx.lifecycle.Observer
import app.account.AccountManager
import app.user.model.UserIdHolder
import base.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import sg.olaa.chat.R

object UploadStatusObserver : Observer<Int?> {
    override fun onChanged(integer: Int?) {
        if (integer == null || integer != 0) {
            ToastUtils.show(R.string.edit_commit_success, false)
            EventBus.getDefault().post(UserIdHolder(AccountManager.getInstance().user!!.id))
        }
    }
}
