/*
 * On a tab click, posts a UserConstants event, moves the app bar to the negated value in
 * offsetHolder, then logs a tab-change click with the viewed user's id and gender.
 */
package app.profile.birthday

import android.os.Bundle
import android.view.View
import com.galravan.mdlog.MDLog
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref
import app.analytics.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import app.user.model.UserConstants

class ProfileBottomTabClickListener(private val owner: UserFragment.NormalUiDisplay, private val offsetHolder: Ref.IntRef): View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(UserConstants())
        val appBarLayout: AppBarLayout = owner.fragment.getAppBarLayout()!!
        // offsetHolder is read at click time, so a value written to the shared IntRef after this
        // listener was built still applies.
        owner.setAppBarOffset(appBarLayout, -offsetHolder.element)
        val bundle = Bundle()
        bundle.putString("page", "others.profile")
        // With no user loaded, item_id and item_gender go into the bundle as null.
        bundle.putString("item_id", owner.fragment.user?.id)
        bundle.putString("item_gender", owner.fragment.user?.gender?.name)
        bundle.putString("action", "tab.change")
        MDLog.e(
            "FirebaseLog",
            "event:click params: $bundle",
            null
        )
        AnalyticsTracker.analytics?.logEvent("click", bundle)
    }
}
