/*
 * ShareCancelListener that holds a VallaRiaManager and a share URL.
 */
package app.vallaria

import app.flash.match.request.ShareCancelListener

class FlashShareCancel(private val helper: VallaRiaManager, private val shareUrl: String) : ShareCancelListener {
    override fun onCancel() {
    }
}
