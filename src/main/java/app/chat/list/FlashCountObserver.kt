/*
 * Writes each emitted count into the view model's chatListUi and has the adapter rebind that
 * model; nothing happens while the fragment has no view model.
 */
package app.chat.list

import androidx.lifecycle.Observer

class FlashCountObserver(private val fragment: SessionFragment) : Observer<Int> {
  override fun onChanged(count: Int) {
    fragment.logger.logDebug("initFlashEnter count:$count")
    val vm = fragment.viewModel
    if (vm != null) {
      vm.chatListUi.count = count
      fragment.adapter.notifyModelChanged(vm.chatListUi)
    }
  }
}
