/*
 * Keeps limiter.input at no more than limiter.limit characters and shows a running count in
 * limiter.counter. On each change it cuts off any excess, keeps the cursor inside the shortened
 * text, and colors the counter red when the text went over the limit, faint otherwise.
 */
package app.graphql

import android.graphics.Color
import android.text.Selection
import android.text.TextWatcher
import android.text.Editable
import com.zenrodor.colombo.FeedPublishActivity

class MaxLengthTextWatcher(val limiter: FeedPublishActivity.TextLimiter) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val editable = limiter.input?.text
        val editLen = editable?.length ?: 0
        if (editLen > limiter.limit) {
            // The cursor end is read before setText replaces the content.
            var selEndIndex = Selection.getSelectionEnd(editable)
            val text = editable.toString()
            val newStr = text.substring(0, limiter.limit)
            limiter.input?.setText(newStr)
            val newEditable = limiter.input?.text
            val newLen = newEditable?.length
            // Example: limit 10 and a paste leaving the cursor at 12; the cursor is moved to 10.
            if (selEndIndex > newLen!!) {
                selEndIndex = newEditable?.length!!
            }
            Selection.setSelection(newEditable, selEndIndex)
            limiter.counter?.setTextColor(Color.parseColor("#FF6464"))
        } else {
            limiter.counter?.setTextColor(Color.parseColor("#1a000000"))
        }
        // Shows the smaller of length and limit, so 12 characters with limit 10 read 10/10.
        limiter.counter?.text =
            Math.min(editLen, limiter.limit).toString() + "/" + limiter.limit
    }
}
