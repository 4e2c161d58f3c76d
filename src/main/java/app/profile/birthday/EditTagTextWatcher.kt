/*
 * Debounces tag input, and only afterTextChanged acts. When the text differs from the activity's
 * stored inputText, it stores the new text, cancels any task pending under the activity's tagCount
 * and posts a new TagInputRunnable 300 ms later. Typing faster than that leaves a single run, and
 * unchanged text schedules nothing.
 */
package app.profile.birthday

import android.text.Editable
import android.text.TextWatcher
import common.thread.BackgroundExecutor
import com.zenrodor.colombo.user.view.EditTagActivity

class EditTagTextWatcher(val activity: EditTagActivity): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s.toString() != activity.inputText) {
            activity.inputText = s.toString()
            // Restart the delayed task on every change
            BackgroundExecutor.cancel(activity.tagCount)
            BackgroundExecutor.postDelayed(activity.tagCount, TagInputRunnable(this, s), 300)
        }
    }

}
