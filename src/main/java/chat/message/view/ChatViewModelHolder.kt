package chat.message.view

import androidx.lifecycle.ViewModel

object ChatViewModelHolder {
    @JvmStatic
    var viewModel: ViewModel? = null
}
