/*
 * Deferred call that asks the owner to scroll to the page index captured at construction.
 */
package app.profile.birthday

import app.profile.birthday.UserFragment.NormalUiDisplay

internal class ScrollToPageRunnable(
    private val owner: NormalUiDisplay,
    private val index: Int,
) : Runnable {

    override fun run() {
        owner.scrollToPage(index)
    }

}
