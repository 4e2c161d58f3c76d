/*
 * Observes an integer chance value and updates two views inside the given root. A negative value
 * hides both views, and any other value shows both and fills the remainder label. The label text
 * comes from VallaRiaManager state, not from the observed value, so the same value can render
 * differently as the manager changes.
 */
package app.sayhi

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.context.AppContextHolder
import app.vallaria.VallaRiaManager
import sg.olaa.chat.R

class ChancesObserver(private val view:View): Observer<Int>{
    override fun onChanged(t: Int?) {
        val chances = t!!
        // Read once per change, so the label uses the online count at the moment the observer
        // fires.
        val count = VallaRiaManager.getInstance().onlineCount
        if (chances < 0) {
            view.findViewById<View>(R.id.fastchat_match_simple_otv)?.apply {
                this.visibility = View.GONE
            }
            view.findViewById<TextView>(R.id.fastchat_match_remainder_otv)?.apply {
                this.visibility = View.GONE
            }
        } else {
            view.findViewById<View>(R.id.fastchat_match_simple_otv)?.apply {
                this.visibility = View.VISIBLE
            }
            view.findViewById<TextView>(R.id.fastchat_match_remainder_otv)?.apply {
                this.visibility = View.VISIBLE
                // With no remaining count, the online count is shown clamped to 100000: counts of
                // 0, -3 or 250000 all render as 100000, while 2500 renders as 2500.
                if (VallaRiaManager.getInstance().remainCount == 0) {

                    this.text = if (count <= 0) {
                        AppContextHolder.context.resources.getString(
                            R.string.word_flash_online_lite,
                            100000
                        )
                    } else if (count > 100000) {
                        AppContextHolder.context.resources.getString(
                            R.string.word_flash_online_lite,
                            100000
                        )
                    } else {
                        AppContextHolder.context.resources.getString(
                            R.string.word_flash_online_lite,
                            count
                        )
                    }
                } else {
                    this.text =
                        AppContextHolder.context.getString(
                            R.string.word_chances_text,
                            VallaRiaManager.getInstance().remainCount.toString()
                        )
                }
            }
        }
    }
}
