package app.chat.list

import androidx.lifecycle.Observer

class MatchAvatarsObserver(private val fragment: SessionFragment) : Observer<List<String?>?> {
  override fun onChanged(matchAvatars: List<String?>?) {
    fragment.logger.logDebug("initFlashEnter matchAvatars:$matchAvatars")
    val vm = fragment.viewModel
    // Without a view model the list is dropped; a null list is stored unchanged.
    if (vm != null) {
      vm.chatListUi.matchAvatars = matchAvatars
      fragment.adapter.notifyModelChanged(vm.chatListUi)
    }
  }
}
