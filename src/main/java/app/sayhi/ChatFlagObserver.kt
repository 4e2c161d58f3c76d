/*
 * Delegated property holding a nullable ExpandState: once an assignment changes the value, it
 * offers 1 to the view model's pageRequests, and assigning an equal value offers nothing.
 */
package app.sayhi

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ChatFlagObserver(
    any: Any?,
    expandState: VallaRiaViewModel.ExpandState?,
    private val viewModel: VallaRiaViewModel
) :
    ObservableProperty<VallaRiaViewModel.ExpandState?>(expandState) {
    override fun afterChange(
        property: KProperty<*>,
        old: VallaRiaViewModel.ExpandState?,
        new: VallaRiaViewModel.ExpandState?
    ) {
        if (old != new) {
            viewModel.pageRequests.offer(1)
        }
    }
}
