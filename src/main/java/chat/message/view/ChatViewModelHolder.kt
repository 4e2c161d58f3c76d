package chat.message.view

import c.q.k_2

object ChatViewModelHolder {
    @JvmStatic
    var viewModel: k_2? = null
}
