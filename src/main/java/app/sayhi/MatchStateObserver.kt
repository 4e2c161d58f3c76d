/*
 * Logs each VallaRiaStateReviser match state and maps it onto the view model's match and expand
 * state. Only MATCHING yields MatchStatus.MATCHING, and its expand state depends on the current
 * payment source. Every other state, null included, sets UNMATCH and SHRINK.
 */
package app.sayhi

import android.os.Looper
import android.os.Process
import androidx.lifecycle.Observer
import app.res.PayManager
import app.vallaria.VallaRiaStateReviser
import app.log.ImLogger

class MatchStateObserver(private val viewModel: VallaRiaViewModel) : Observer<VallaRiaStateReviser.MatchState> {
    override fun onChanged(state: VallaRiaStateReviser.MatchState?) {
        val tag = viewModel.tag
        val msg = "state: $state from: ${VallaRiaStateReviser.getInstance().source}"
        // A logging failure is printed and swallowed, so the state update below still runs.
        try {
            ImLogger.e(tag, "", "", 0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                msg
            )
        } catch (exception: Exception) {
            println("loge:" + exception.message)
        }
        if (state == VallaRiaStateReviser.MatchState.MATCHING) {
            viewModel.matchState = VallaRiaViewModel.MatchStatus.MATCHING
            // Expands only for the FLASH_CHAT source; any other source shrinks the UI.
            val ui: VallaRiaViewModel.ExpandState =
                if (VallaRiaStateReviser.getInstance().source == PayManager.PaySource.FLASH_CHAT) VallaRiaViewModel.ExpandState.EXPAND else VallaRiaViewModel.ExpandState.SHRINK

            viewModel.uiState = ui

        } else {
            viewModel.matchState = VallaRiaViewModel.MatchStatus.UNMATCH
            viewModel.uiState = VallaRiaViewModel.ExpandState.SHRINK
        }
    }
}
