/*
 * On a tab click, posts a UserConstants event, moves the app bar to minus maxOffset, then logs a
 * tab-change click with the viewed user's id and gender.
 */
package app.profile.birthday

import android.os.Bundle
import android.view.View
import com.galravan.mdlog.MDLog
import com.google.android.material.appbar.AppBarLayout
import app.analytics.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import app.user.model.UserConstants

class ProfileTopTabClickListener(private val owner: UserFragment.NormalUiDisplay): View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(UserConstants())
        val appBarLayout: AppBarLayout = owner.fragment.getAppBarLayout()!!
        // maxOffset is read at click time, so it reflects the value ProfileLayoutChangeListener
        // computed on the latest layout change.
        owner.setAppBarOffset(appBarLayout, -owner.maxOffset)
        val bundle = Bundle()
        bundle.putString("page", "others.profile")
        bundle.putString("item_id", owner.fragment.user?.id)
        bundle.putString("item_gender", owner.fragment.user?.gender?.name)
        bundle.putString("action", "tab.change")
        // With no user loaded, item_id and item_gender are put as null.
        MDLog.e(
            "FirebaseLog",
            "event:click params: $bundle",
            null
        )
        AnalyticsTracker.analytics?.logEvent("click", bundle)
    }
}
