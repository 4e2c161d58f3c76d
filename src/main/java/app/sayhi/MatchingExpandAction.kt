package app.sayhi

import android.view.View

class MatchingExpandAction(
    private val host: FastChatTrigger
) : (View) -> Unit {
    /**
     * Sets the match state before switching the UI to expand.
     */
    override fun invoke(v: View) {
        host.setMatchState(FastChatTrigger.MatchState.MATCHING)
        host.setUiState(FastChatTrigger.UiState.EXPAND)
    }
}
