package com.app.client.sayhi.view.dialog

import android.view.View
import com.zenrodor.colombo.chat.view.dialog.SayHiFullDialog

/**
 * Appends the suggested greeting to what is typed, hides the button, puts the cursor at the end,
 * and keeps the suggestion's id for the send log.
 */
class QuickBtnClickListener(private val activity: SayHiFullDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = activity.quickViewModel?.quickData?.value ?: return
        val word = data.word
        activity.quickBtn.visibility = View.GONE
        val input = activity.inputView
        input.setText(input.text.toString() + word)
        input.text?.let { input.setSelection(it.length) }
        activity.wordId = data.id
        activity.trackClickEvent(data, activity.viewModel.getUid())
    }
}
