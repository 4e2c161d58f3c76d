/*
 * Each emitted value sets the text to the matching label, a space, the value and "s", e.g.
 * "<label> 5s".
 */
package app.sayhi

import android.widget.TextView
import androidx.lifecycle.Observer
import sg.olaa.chat.R

class MatchCountdownObserver<T>(
    private val countdownView: TextView
) : Observer<T> {
    override fun onChanged(it: T?) {
        countdownView.text = "${countdownView.resources.getString(R.string.word_flash_chat_matching)} ${it}s"
    }
}
