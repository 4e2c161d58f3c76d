/*
 * Adds the suggested greeting word to the input, hides the suggestion button, then stores the word
 * id and logs a recommend click.
 */
package app.roundcorner.style

import android.view.View

class SuggestionClickListener(private val host: SayHiDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = host.getGreetingViewModel()?.quickData?.value
        val text = data?.word
        // A null word changes nothing; otherwise the word is appended, not swapped in, so "Hi"
        // plus " there" gives "Hi there", with the cursor at the end.
        if (text != null) {
            host.getQuickBtn().visibility = View.GONE
            val content = host.getInputView().text
            host.getInputView().setText(content.toString() + text)
            val length = host.getInputView().text?.length ?: 0
            if (length > 0) {
                host.getInputView().text?.let { host.getInputView().setSelection(it.length) }
            }
            host.setWordId(host.getGreetingViewModel()?.quickData?.value?.id)
            host.logRecommendClick(host.getGreetingViewModel()?.quickData?.value, host.getViewModel().getUid() ?: "")
        }
    }
}
