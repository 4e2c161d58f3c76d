/*
 * On click, marks the host as matching and switches its UI state to shrunk, the opposite of the
 * expand action.
 */
package app.sayhi

import android.view.View

class MatchingShrinkAction(
    `fun`: VallaRiaViewModel.MatchingUsersAction,
    private val host: VallaRiaViewModel
) : (View) -> Unit {
    override fun invoke(v: View) {
        host.matchState = VallaRiaViewModel.MatchStatus.MATCHING
        host.uiState = VallaRiaViewModel.ExpandState.SHRINK
    }
}
