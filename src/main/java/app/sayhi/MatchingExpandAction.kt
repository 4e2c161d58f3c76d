/*
 * On click, marks the host as matching and switches its UI state to expanded.
 */
package app.sayhi

import android.view.View

class MatchingExpandAction(
    private val host: VallaRiaViewModel
) : (View) -> Unit {
    override fun invoke(v: View) {
        host.matchState = VallaRiaViewModel.MatchStatus.MATCHING
        host.uiState = VallaRiaViewModel.ExpandState.EXPAND
    }
}
