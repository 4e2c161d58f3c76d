/*
 * Callback for the user query. It turns the returned user into a UserProfile, warms the image
 * loader with the first three getMiddleUrls entries at most, and then publishes the profile
 * through the view model's resultLiveData.
 */
package app.user.viewmodel

import app.graphql.FlashUserQuery
import image.loader.ImageLoader
import c.AppContext
import app.net.error.ApiCallback
import user.profile.UserProfile

class UserInfoObserver(val viewModel: UserViewModel):ApiCallback<FlashUserQuery.Data>() {
    /**
     * Failures are ignored, so resultLiveData keeps its previous value.
     */
    override fun onFailure(errorCode: Int, message: String?) {

    }

    override fun onSuccess(data: FlashUserQuery.Data) {

        // A null at any step of this chain skips both preloading and publishing.
        val user = data.user?.fragments?.flashUser?.let { UserProfile.fromQueryUser(it) }
        user?.run {
            this.getMiddleUrls().apply {
                // preload up to the first three images
                if(!this.isEmpty()) ImageLoader.with(AppContext.getContext()).run { load(this@apply[0]); preload() }
                if(this.size > 1)  ImageLoader.with(AppContext.getContext()).run { load(this@apply[1]); preload() }
                if(this.size > 2)  ImageLoader.with(AppContext.getContext()).run { load(this@apply[2]); preload() }
            }

            viewModel.resultLiveData.setValue(this)
        }

    }

}
