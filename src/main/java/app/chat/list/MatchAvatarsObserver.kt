/*
 * Stores each emitted avatar list, including null, on the view model's chatListUi and has the
 * adapter rebind that model; skipped while the fragment has no view model.
 */
package app.chat.list

import androidx.lifecycle.Observer
import app.vallaria.VallaRiaStateReviser

class MatchAvatarsObserver(private val fragment: SessionFragment) : Observer<MutableList<VallaRiaStateReviser.VallaRiaElement>?> {
  override fun onChanged(matchAvatars: MutableList<VallaRiaStateReviser.VallaRiaElement>?) {
    fragment.logger.logDebug("initFlashEnter matchAvatars:$matchAvatars")
    val vm = fragment.viewModel
    if (vm != null) {
      vm.chatListUi.matchAvatars = matchAvatars
      fragment.adapter.notifyModelChanged(vm.chatListUi)
    }
  }
}
