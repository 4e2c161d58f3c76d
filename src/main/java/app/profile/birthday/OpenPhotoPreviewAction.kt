/*
 * Click action for a profile photo. It launches the photo preview with the user's thumbnail and
 * middle-size photo lists.
 */
package app.profile.birthday

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.profile.birthday.UserFragment.NormalUiDisplay
import com.zenrodor.colombo.user.view.UserPhotoPreviewActivity
import com.zenrodor.framework.domain.User
import kotlin.jvm.internal.Ref

internal class OpenPhotoPreviewAction(
    private val owner: NormalUiDisplay,
    private val user: User,
    private val imageAnchor: Ref.IntRef,
) : Function2<View, Int, Unit> {

    /**
     * The start position comes from the shared imageAnchor Ref, not the index argument, so it is
     * whatever value was last written there.
     */
    override fun invoke(view: View, index: Int) {
        UserPhotoPreviewActivity.launch(
            owner.userFragment.activity as FragmentActivity,
            user.thumbPhotos,
            user.middlePhotos,
            imageAnchor.element
        )
    }
}
