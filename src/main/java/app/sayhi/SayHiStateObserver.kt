/*
 * Delegated property holding a nullable MatchStatus: once an assignment changes the value, it
 * offers 0 to the view model's pageRequests, and assigning an equal value offers nothing.
 */
package app.sayhi

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SayHiStateObserver(
    any: Any?,
    matchStatus: VallaRiaViewModel.MatchStatus?,
    private val viewModel: VallaRiaViewModel
) :
    ObservableProperty<VallaRiaViewModel.MatchStatus?>(matchStatus) {
    override fun afterChange(
        property: KProperty<*>,
        old: VallaRiaViewModel.MatchStatus?,
        new: VallaRiaViewModel.MatchStatus?
    ) {
        if (old != new) {
            viewModel.pageRequests.offer(0)
        }
    }
}
