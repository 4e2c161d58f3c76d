/*
 * Rebuilds the profile edit screen's photo list. It replaces the activity's photos with the images
 * collected from the edit photo view's cells, gives that list back to the view, and re-enables
 * scrolling.
 */
package app.profile.birthday

import android.view.View
import app.graphql.ResourceIds
import com.zenrodor.colombo.common.ui.EditPhotoView
import com.zenrodor.colombo.user.view.EditProfileActivity

internal class ResetPhotoListAction(private val activity: EditProfileActivity) : Function1<View, Unit?> {

    override fun invoke(view: View): Unit? {
        activity.photos.clear()
        activity.photos.addAll(activity.findViewById<EditPhotoView>(ResourceIds.editPhotoView)!!.cellAreaStore.collectImages())
        activity.findViewById<EditPhotoView>(ResourceIds.editPhotoView)!!.imageList = activity.photos
        // Returns null when the screen has no scroll view.
        return activity.scrollView?.setScrollEnabled(true)
    }

}
