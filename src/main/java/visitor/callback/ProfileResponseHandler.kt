/*
 * Converts a visitor-list query result into a ProfileVisitor summary and posts it to the profile
 * view model's LiveData. On success it collects each visitor's avatar, keeps at most the first
 * two, and copies the total count when present; on failure it posts a ProfileVisitor built with
 * false. Both paths cast the callback to LocationUpdateCallback, so any other ProfileCallback
 * throws.
 */
package visitor.callback

import app.graphql.GetVisitorListQuery
import app.profile.edit.LocationUpdateCallback
import app.net.error.ApiCallback
import com.zenrodor.framework.domain.ProfileVisitor
import com.zenrodor.framework.domain.User

class ProfileResponseHandler(val callback: ProfileCallback) : ApiCallback<GetVisitorListQuery.Data>() {
    override fun onSuccess(data: GetVisitorListQuery.Data) {
        val photos = mutableListOf<String>()
        val edges = data.profileVisitors.edges

        // A null edge list leaves the avatar list empty.
        edges?.let {
            for (edge in it) {
                // Each edge is converted to a full User only to read its avatar.
                val user = User.convert2User(edge.node.fragments.olaaUser)
                photos.add(user.avatar)
            }
        }

        // Only the first two avatars are shown
        val avatars = if (photos.size > 2) photos.subList(0, 2) else photos

        val totalCount = data.profileVisitors.totalCount
        val profileVisitor = ProfileVisitor(true)
        profileVisitor.avatars = avatars

        // A null total count leaves the ProfileVisitor's default value in place.
        totalCount?.let {
            profileVisitor.totalCount = it
        }
        (callback as LocationUpdateCallback).viewModel.profileVisitor.value = profileVisitor

    }

    /**
     * The code and message are ignored; every failure posts the same false-flag summary.
     */
    override fun onFailure(code: Int, message: String?) {
        (callback as LocationUpdateCallback).viewModel.profileVisitor.value = ProfileVisitor(false)
    }
}
