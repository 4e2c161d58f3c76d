/*
 * A click handler that shows a short, centred toast built from a custom layout with the
 * matching-online-users text. It then switches the view model to MATCHING and SHRINK.
 */
package app.sayhi

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.context.AppContextHolder
import sg.olaa.chat.R

class ShowMatchingToast(action: VallaRiaViewModel.MatchingUsersAction,
                        private val trigger: VallaRiaViewModel) : (View) -> Unit {
  override fun invoke(it: View) {
    try {
      val toast = Toast(AppContextHolder.context)
      val view = LayoutInflater.from(AppContextHolder.context).inflate(R.layout.view_toast_custom, null)
      val tvHint: TextView = view.findViewById(R.id.tv_common_custom)!!
      toast.view = view
      toast.setGravity(Gravity.CENTER, 0, 0)
      tvHint.setText(R.string.word_matching_online_users)
      toast.duration = Toast.LENGTH_SHORT
      toast.show()
    } catch (e: Throwable) {
      e.printStackTrace()
    }
    // The states are set outside the try block, so they change even if inflating or showing the
    // toast throws.
    trigger.matchState = VallaRiaViewModel.MatchStatus.MATCHING
    trigger.uiState = VallaRiaViewModel.ExpandState.SHRINK

  }

}
