/*
 * Fills the flash chat result dialog with a fetched user's profile once UserFetcher reports
 * success. Gender decides the SVGA animation, the accept-button background and the gender icon.
 * The rest binds avatar, name, VIP badge, age and distance. Every dialog view is reached through a
 * null-safe call, so a missing view is simply skipped.
 */
package app.explore.nearby

import android.view.View
import app.chat.binder.formatDistance
import image.loader.ImageLoader
import app.user.fetch.UserFetcher
import com.zenrodor.framework.domain.User
import sg.olaa.chat.R

class ResultUserBinder(val dialog: VallaRiaResultDialog) : UserFetcher.UserLoadCallback {
    override fun onFailure(errorCode: Int, message: String?) {

    }

    override fun onSuccess(user: User, isOldData: Boolean) {
        if (user.isFemale) {
            dialog.svgaView?.startSVGAAnim("flash_chat_result_dialog_female.svga", -1)
            dialog.acceptButton?.setBackgroundResource(R.drawable.bg_flash_chat_result_female_button)
            dialog.genderIcon?.setBackgroundResource(R.drawable.icon_female_flash_chat_result)
        } else {
            dialog.svgaView?.startSVGAAnim("flash_chat_result_dialog_male.svga", -1)
            dialog.acceptButton?.setBackgroundResource(R.drawable.bg_flash_chat_result_male_button)
            dialog.genderIcon?.setBackgroundResource(R.drawable.icon_male_flash_chat_result)
        }
        val avatarView = dialog.avatarView
        // The avatar is loaded, blurred, only while the dialog still has an activity for
        // ImageLoader to bind to.
        if (dialog.activity != null && avatarView != null) {
            val url = ImageLoader.with(dialog.activity!!).setModel(user.avatar)
            url.setBlur(25, 1 / 4f)
                .into(avatarView)
        }
        dialog.nameView?.text = user.username
        if (user.isVip) {
            dialog.vipIcon?.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the badge takes up no space for non-VIP users.
            dialog.vipIcon?.visibility = View.GONE
        }
        dialog.ageView?.text = user.age.toString()
        dialog.distanceView?.text = formatDistance(user.distance, user.city)
    }
}
