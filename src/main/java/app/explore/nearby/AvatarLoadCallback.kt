/*
 * When a user fetch succeeds, loads that user's avatar into the result view's right avatar image
 * with a blur applied; on failure nothing changes.
 */
package app.explore.nearby

import app.user.fetch.UserFetcher
import com.zenrodor.colombo.nearby.view.VallaRiaResultView
import com.zenrodor.framework.domain.User
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import common.util.DisplayUtils

class AvatarLoadCallback(
    private val view: VallaRiaResultView

) : UserFetcher.UserLoadCallback {

    override fun onSuccess(user: User, fromCache: Boolean) {

        // If the right avatar view is null, the whole load is skipped.
        view.rightAvatar?.let {

            val avatarView = it

            // The object from ImageLoader.with is cast to ImageRequestBuilder, given the user's
            // avatar as its model, blurred with arguments 25 and 1/4f (0.25), and then loaded into
            // the avatar view.
            val builder = ImageLoader.with(view) as ImageRequestBuilder
            builder.setModel(user.avatar)
            (builder.setBlur(25, 1 / 4f) as ImageRequestBuilder).into(avatarView)
        }
    }

    /**
     * Failures are ignored, so the avatar keeps whatever it already showed.
     */
    override fun onFailure(code: Int, message: String?) {}
}
