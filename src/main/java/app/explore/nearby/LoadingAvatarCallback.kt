/*
 * An avatar end listener that only holds a loading view; LoadingAvatarAnimListener hides that view
 * once every avatar animation has ended.
 */
package app.explore.nearby

import com.zenrodor.colombo.nearby.view.NearbyPeopleLoadingAvatarView
import com.zenrodor.colombo.nearby.view.NearbyPeopleLoadingView

class LoadingAvatarCallback(val loadingView: NearbyPeopleLoadingView) : NearbyPeopleLoadingAvatarView.EndListener
