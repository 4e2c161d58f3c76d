package app.sayhi

import android.view.View

class MatchingShrinkAction(
    `fun`: FastChatTrigger.MatchingUsersAction,
    private val host: FastChatTrigger
) : (View) -> Unit {
    /**
     * Sets the match state before switching the UI to shrink.
     */
    override fun invoke(v: View) {
        host.setMatchState(FastChatTrigger.MatchState.MATCHING)
        host.setUiState(FastChatTrigger.UiState.SHRINK)
    }
}
