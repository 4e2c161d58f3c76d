/*
 * Shows a personal center page for the user id in the "id" argument and keeps it current. loadData
 * creates the ProfileEditViewModel, opens the profile, requests a location update, observes the
 * current user and the visitor summary, and wires each button to its listener. Between
 * registration in onViewCreated and unregistration in onDestroyView, EventBus messages trigger
 * user refreshes. Each time the page becomes visible, onVisible logs a page view and resubscribes
 * to the VIP indicator.
 */
package app.profile.birthday

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import app.analytics.AnalyticsTracker
import app.data.model.ChatEntrySource
import app.profile.edit.ProfileEditViewModel
import app.res.PayManager
import app.ui2.BaseActivity
import app.ui2.BaseLazyFragment
import app.user.model.UserFlags
import app.user.model.UserIdHolder
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.user.utils.UserPhotoSelectAndUploadHelper
import kotlinx.android.synthetic.main.fragment_personal_center.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R
import unnamed.ViewUtils
import common.util.DisplayUtils
import kotlin.math.abs

class PersonalCenterFragment: BaseLazyFragment() {

    private lateinit var userViewMode: ProfileEditViewModel
    /**
     * Last VIP LiveData observed, kept so the next onVisible can detach it.
     */
    private var vipIndicator: LiveData<*>? = null
    lateinit var userId: String
    lateinit var selectAndUploadHelper: UserPhotoSelectAndUploadHelper

    override fun onVisible() {
        super.onVisible()
        val params = Bundle()
        params.putString("page", "me.profile")
        MDLog.e("FirebaseLog", "event:" + "pv" + " params: " + params, null)
        AnalyticsTracker.analytics?.logEvent("pv", params)

        // Detaching the previous result first means repeated visits don't stack observers on older
        // LiveData.
        vipIndicator?.removeObservers(this)
        val indicator = PayManager.getPayService().queryCommodityType(ChatEntrySource.VIP)
        // The query can return null, in which case nothing is observed and vipIndicator becomes
        // null.
        indicator?.observe(this, VipIndicatorObserver(this))
        vipIndicator = indicator
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_center
    }

    /**
     * Starts at creation time, so a first-visible call within 15 minutes skips the refresh.
     * loadData already updates the location.
     */
    private var lastRefreshTime = System.currentTimeMillis()
    override fun onFirstVisible() {
        // abs keeps the difference positive even if the clock moved backwards.
        val timeDiff = abs(System.currentTimeMillis() - lastRefreshTime)
        // 15分钟
        val refreshInterval = 1000 * 60 * 15
        // 15 minutes is 900,000 ms; a first visible call 20 minutes after creation (1,200,000 ms)
        // updates the location and resets the timer, but one at 5 minutes does not.
        if (timeDiff > refreshInterval) {
            userViewMode.updateLocation()
            lastRefreshTime = System.currentTimeMillis()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserIdHolder) {
        // Refreshes only for events about this page's user; the handler relies on userId being set
        // in loadData.
        if (TextUtils.equals(event.userId, userId)) {
            userViewMode.refreshUser(userId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserFlags) {
        // Any UserFlags event refreshes, whatever it contains.
        userViewMode.refreshUser(userId)
    }

    override fun initViews(view: View) {
    }

    override fun loadData() {
        // A missing argument becomes the text "null", because toString on a null String? returns
        // that.
        userId = arguments?.getString("id").toString()

        userViewMode = ViewUtils.getViewModelProvider(this).get(ProfileEditViewModel::class.java)
        userViewMode.openProfile(userId)

        // The cast assumes the host activity is a BaseActivity.
        selectAndUploadHelper = UserPhotoSelectAndUploadHelper(activity as BaseActivity, userViewMode)

        // Corner radius of 88.5dp, converted to pixels, on the head cover image.
        ViewUtils.setCornerRadius(
            head_cover_iv,
            DisplayUtils.dp2px(88.5f).toFloat()
        )

        userViewMode.currentUser.observe(this, UserInfoObserver(this))
        userViewMode.updateLocation()
        userViewMode.profileVisitor.observe(this, VisitorAvatarObserver<Any?>(this))

        // Each listener gets this fragment to reach its state and views.
        go_psylist_btn.setOnClickListener(
            PayListOpener(this)
        )
        go_moments_btn.setOnClickListener(
            MyFeedOpener(this)
        )
        go_visitor_btn.setOnClickListener(
            VisitorEntryClickListener(this)
        )
        go_helpcenter_btn
            .setOnClickListener(HelpCenterClickListener(this))
        go_setting_btn.setOnClickListener(
            SettingClickListener(this)
        )
        preview_btn.setOnClickListener(
            ProfilePreviewClickListener(this)
        )
        head_cover_iv.setOnClickListener(
            FirstPhotoClickListener(this)
        )
        imageView22.setOnClickListener(
            UploadPhotoClickListener(this)
        )
        edit_info_btn.setOnClickListener(
            EditProfileClickListener(this)
        )
    }
}
