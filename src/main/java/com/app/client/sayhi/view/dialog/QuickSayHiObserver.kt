package com.app.client.sayhi.view.dialog

import android.view.View
import androidx.lifecycle.Observer
import app.sayhi.model.GreetingData
import com.zenrodor.colombo.chat.view.dialog.SayHiFullDialog

/**
 * Shows the suggested greeting's button once it has loaded, and logs that it was shown.
 */
class QuickSayHiObserver(private val activity: SayHiFullDialog) : Observer<GreetingData> {
    override fun onChanged(data: GreetingData?) {
        if (data == null) return
        activity.quickBtn.visibility = View.VISIBLE
        activity.quickContentView.text = data.buttonWord
        activity.trackShowEvent()
    }
}
