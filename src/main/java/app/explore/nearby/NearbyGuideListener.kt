/*
 * Reacts to each change of the current card in the nearby list. It binds and shows the say-hi
 * button for a card, or hides the button and returns early for a model that is not a card. The
 * fragment's scroll offset counter picks at most one guide. At offset 2 it may open the privacy
 * guide, at offset 4 it may offer a shortcut dialog, and at 14 or more it may overlay an image
 * guide. Otherwise it may show the say-hi overlay, but only when the guide is marked shown and no
 * scrolling flag is set. After that the counter advances, the refresh count is checked and the
 * position is posted on EventBus.
 */
package app.explore.nearby

import android.app.Activity
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Looper
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import common.util.DisplayUtils
import app.chat.binder.FeedUserItem
import core.framework.util.DeviceIdProvider
import common.thread.BackgroundExecutor
import app.log.ImLogger
import app.nearby.ui.NearbyCellItem
import prefs.user.UserPreferences
import app.shortcut.ShortcutHelper
import app.state.ActivityRef
import app.ui2.BaseActivity
import app.ui.list.HideViewOnClickListener
import app.ui.list.HideViewRunnable
import app.ui.list.ScrollPosHelper.OnScrollPosChangedListener
import app.ui.list.ShortcutNoticeCallbackListener
import app.ui.list.ShortcutNoticeClickListener
import app.ui.list.StopSvgaClickListener
import app.util.LogHelper
import com.galravan.mdlog.MDLog
import com.talvetra.svgaplayer.view.MomoSVGAImageView
import com.zenrodor.colombo.common.ui.SayHiView
import com.zenrodor.colombo.setting.PrivacyGuideActivity
import java.lang.ref.SoftReference
import org.greenrobot.eventbus.EventBus
import sg.olaa.chat.R

/**
 * Holds no state of its own. The position, scroll offset and scrolling flag it reads and writes
 * all live in NearbyFragment and are reached through its static accessors.
 */
class NearbyGuideListener(private val fragment: NearbyFragment) : OnScrollPosChangedListener {

    /**
     * Exposure and hide ranges are ignored; only position changes drive this listener.
     */
    override fun onExposeRange(left: Int, right: Int) {

    }

    override fun onHideRange(left: Int, right: Int) {

    }

    override fun onPositionChanged(position: Int) {
        // Stored first, so the refresh check and the ActivityRef at the end use the new position.
        NearbyFragment.setPosition(fragment, position)
        val item = NearbyFragment.getAdapter(fragment).getModel(position)
        // A null model passes both checks and still runs the offset logic. A model that is not a
        // card returns here, so the counter is not incremented for it.
        if (item != null && item !is NearbyCellItem) {
            NearbyFragment.getSayHiView(fragment).setVisibility(View.GONE)
            return
        }
        if (item != null && item is NearbyCellItem) {
            item.logViewItem("user", NearbyFragment.getChannelKey(fragment))
            NearbyFragment.getSayHiView(fragment).bind(FeedUserItem.ofProfile(item.nearbyUser))
            NearbyFragment.getSayHiView(fragment).setVisibility(View.VISIBLE)
        }
        // The offset is compared before the increment at the end of the method, so each branch
        // sees the count of earlier handled changes.
        if (NearbyFragment.getScrollOffset(fragment) == 2) {
            // Privacy guide: shown once while nearby visibility is on, unless the A/B test result is "false"
            val activity = fragment.activity
            if (activity != null) {
                if (!UserPreferences.getGlobalBoolean("nearby_guide_privacy", false)) {
                    if (UserPreferences.getUserBoolean("nearbyVisibility", true)) {
                        // The flag is set before the remote value is read. Even when the value is
                        // "false" and nothing opens, a later pass never retries. If nearby
                        // visibility is off, the flag stays unset.
                        UserPreferences.putGlobalBoolean("nearby_guide_privacy", true)
                        val testResult = FirebaseRemoteConfig.getInstance().getString("newuser_guide")
                        // A logging failure is caught so it cannot stop the guide from opening.
                        try {
                            ImLogger.instance.log("ABTest", "", "", 0, Process.myPid(),
                                    Thread.currentThread().id, Looper.getMainLooper().thread.id, LogHelper.concat("getABTestResult--> ", testResult))
                        } catch (ex: Exception) {
                            LogHelper.logError(ex, LogHelper.prefix("logd:"))
                        }
                        // Any remote value other than the exact string "false" opens the guide.
                        if (!"false".equals(testResult)) {
                            LogHelper.startActivity(activity, PrivacyGuideActivity::class.java)
                        }
                    }
                }
            }
        } else if (NearbyFragment.getScrollOffset(fragment) == 4) {
            // Shortcut dialog: only when no shortcut is pinned and the notice was not shown before
            val activity = fragment.activity
            if (activity != null) {
                val baseActivity = activity as BaseActivity
                var name = false
                // Eligibility is checked only while no shortcut is recorded as created and the
                // notice flag is unset. Otherwise name stays false and no dialog opens.
                if (!ShortcutHelper.getInstance().isCreated &&
                        !UserPreferences.getGlobalBoolean("short_cut_notice", false)) {
                    // Below Android O the check is skipped and name stays false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            // True only when the maker is none of the three listed,
                            // DeviceIdProvider.isLimited() is false and no shortcut is pinned. For
                            // example, one pinned shortcut gives false. A null service from the !!
                            // or any other exception is logged and leaves name false.
                            name =
                                    !Build.MANUFACTURER.equals("oppo", ignoreCase = true) &&
                                            !Build.MANUFACTURER.equals("vivo", ignoreCase = true) &&
                                            !Build.MANUFACTURER.equals("huawei", ignoreCase = true) &&
                                            !DeviceIdProvider.isLimited() &&
                                            baseActivity.getSystemService(ShortcutManager::class.java)!!.getPinnedShortcuts().size == 0
                        } catch (e: Exception) {
                            MDLog.printErrStackTrace("mmframework", e)
                        }
                    }
                    if (!name) {
                        // Marking the shortcut as created when the device is not eligible stops
                        // this check from running on later passes.
                        ShortcutHelper.getInstance().isCreated = true
                    }
                }
                if (name) {
                    val dialogView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_notification_guide, null)
                    val checkBox = dialogView.findViewById<CheckBox>(R.id.checkBox)!!
                    val builder = AlertDialog.Builder(baseActivity)
                    builder.setTitle(R.string.shortcut_dialog_title)
                    builder.setMessage(R.string.shortcut_dialog_content)
                    builder.setView(dialogView)
                    builder.setNegativeButton(R.string.word_cancel, ShortcutNoticeClickListener(checkBox))
                    builder.setPositiveButton(R.string.notification_dialog_open, ShortcutNoticeCallbackListener(checkBox, baseActivity))
                    val permissionDialog = builder.create()
                    // The dialog cannot be dismissed by back or outside taps, so it closes only
                    // through its two buttons. Both button listeners receive the checkbox.
                    permissionDialog.setCancelable(false)
                    permissionDialog.setCanceledOnTouchOutside(false)
                    baseActivity.showDialog(permissionDialog)
                }
            }
        } else if (NearbyFragment.getScrollOffset(fragment) >= 14) {
            // Image guide for users with more than one photo, placed under the first visible name
            if (item != null && item is NearbyCellItem && (item.nearbyUser.photos?.size ?: 0) > 1) {
                val activity = fragment.activity
                if (activity != null) {
                    val recycleView = NearbyFragment.getRecycleView(fragment)
                    if (!UserPreferences.getGlobalBoolean("nearby_guide_image_click", false)) {
                        // The flag is set before the overlay is built, so it is never shown twice.
                        UserPreferences.putGlobalBoolean("nearby_guide_image_click", true)
                        // The overlay fills the activity's content view, and its OK button gets a
                        // HideViewOnClickListener on the overlay.
                        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
                        val guideView = LayoutInflater.from(activity).inflate(R.layout.view_nearby_guide_image, null)
                        val nameLine = guideView.findViewById<View>(R.id.name_line)!!
                        val nameLayout = guideView.findViewById<LinearLayout>(R.id.ll_name)!!
                        val okBtn = guideView.findViewById<TextView>(R.id.tv_ok)!!
                        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        contentView.addView(guideView, lp)
                        // lineLp and every nameViewLp below are the same params object as
                        // nameLayout's. The width and all margins set here therefore apply to
                        // nameLayout.
                        val lineLp = nameLayout.getLayoutParams() as RelativeLayout.LayoutParams
                        // The width is a third of the screen, for example 360 px on a 1080 px wide
                        // screen.
                        lineLp.width = DisplayUtils.screenWidth() / 3
                        okBtn.setOnClickListener(HideViewOnClickListener(guideView))
                        val firstVisibleItemIndex = (recycleView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
                        val itemView = (recycleView.getLayoutManager() as LinearLayoutManager).findViewByPosition(firstVisibleItemIndex)
                        // When the first visible row has no view, the layout sits 150 dp above the
                        // screen bottom and 16 dp from the left.
                        if (itemView == null) {
                            val nameViewLp: RelativeLayout.LayoutParams
                            nameViewLp = nameLayout.getLayoutParams() as RelativeLayout.LayoutParams
                            nameViewLp.topMargin = DisplayUtils.screenHeight() - DisplayUtils.dp(150f)
                            nameViewLp.leftMargin = DisplayUtils.dp(16f)
                        } else {
                            var nameViewLp: RelativeLayout.LayoutParams
                            val itemNameLayout = itemView.findViewById<LinearLayout>(R.id.ll_name_age)!!
                            val nameLayoutLocation = intArrayOf(0, 0)
                            itemNameLayout.getLocationInWindow(nameLayoutLocation)
                            // A zero x or y is handled with the same fallback as a missing row.
                            if (nameLayoutLocation[0] == 0 || nameLayoutLocation[1] == 0) {
                                nameViewLp = nameLayout.getLayoutParams() as RelativeLayout.LayoutParams
                                nameViewLp.topMargin = DisplayUtils.screenHeight() - DisplayUtils.dp(150f)
                                nameViewLp.leftMargin = DisplayUtils.dp(16f)
                            } else {
                                itemNameLayout.getWidth()
                                // Otherwise the layout goes just under the card's name row. For
                                // example, at density 3 a row at y 600 with height 60 gives 600 +
                                // 60 + 15 = 675 px.
                                lineLp.topMargin = nameLayoutLocation[1] + itemNameLayout.getHeight() + DisplayUtils.dp(5f)
                                lineLp.leftMargin = nameLayoutLocation[0]
                            }
                        }
                    }
                }
            }
        } else if (NearbyFragment.isGuideShown(fragment) && !NearbyFragment.isScrolling(fragment)) {
            // Say-hi guide placed over the say-hi button, hidden again after four seconds
            NearbyFragment.setScrolling(fragment, true)
            // Unlike the other branches, a detached fragment throws here instead of skipping.
            val activity = fragment.activity ?: throw NullPointerException()
            val recycleView = NearbyFragment.getRecycleView(fragment)
            val adapter = NearbyFragment.getAdapter(fragment)
            val sayHiView = NearbyFragment.getSayHiView(fragment)
            if (!UserPreferences.getGlobalBoolean("nearby_guide_sayhi", false)) {
                // The flag is set before the remote value is read, so a "false" result also stops
                // the guide for good.
                UserPreferences.putGlobalBoolean("nearby_guide_sayhi", true)
                val testResult = FirebaseRemoteConfig.getInstance().getString("newuser_guide")
                try {
                    ImLogger.instance.log("ABTest", "", "", 0, Process.myPid(),
                            Thread.currentThread().id, Looper.getMainLooper().thread.id, LogHelper.concat("getABTestResult--> ", testResult))
                } catch (ex: Exception) {
                    LogHelper.logError(ex, LogHelper.prefix("logd:"))
                }
                if (!"false".equals(testResult)) {
                    val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
                    val guideView = LayoutInflater.from(activity).inflate(R.layout.nearby_guide_sayhi, null)
                    val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    contentView.addView(guideView, lp)
                    val firstVisibleItemIndex = (recycleView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
                    val model = adapter.getModel(firstVisibleItemIndex)
                    if (model is NearbyCellItem) {
                        val location = IntArray(2)
                        sayHiView.getLocationInWindow(location)
                        val guideSayhiView = guideView.findViewById<SayHiView>(R.id.guideSayhi)!!
                        val viewLp = guideSayhiView.layoutParams as RelativeLayout.LayoutParams
                        viewLp.topMargin = location[1]
                        // The guide's copy of the button gets the real button's window y as its
                        // top margin, and a right margin that lines up the right edges. For
                        // example, screen width 1080, x 900 and width 150 give 30.
                        viewLp.rightMargin = DisplayUtils.screenWidth() - location[0] - sayHiView.width
                        guideSayhiView.bind(FeedUserItem.ofProfile(model.nearbyUser))
                    }
                    // Whatever the first card, the overlay hides on a click or after 4000 ms.
                    val momoSVGAImageView = guideView.findViewById<MomoSVGAImageView>(R.id.svgView)!!
                    momoSVGAImageView.startSVGAAnim("guide_nearby_sayhi.svga", -1)
                    guideView.setOnClickListener(StopSvgaClickListener(guideView, momoSVGAImageView))
                    // The hide task is keyed by the activity's hash code and runs after 4000 ms.
                    BackgroundExecutor.schedule(activity.hashCode(), HideViewRunnable(guideView), 4000L)
                }
            }
        }
        // Reached for card models and null models only.
        NearbyFragment.setScrollOffset(fragment, NearbyFragment.getScrollOffset(fragment) + 1)
        NearbyFragment.onCardScrolled(fragment)
        // At Int.MAX_VALUE the counter resets to 100 instead of overflowing to a negative value.
        // That keeps it in the 14-and-up branch, which does nothing once its flag is set.
        if (NearbyFragment.getScrollOffset(fragment) == Integer.MAX_VALUE) {
            NearbyFragment.setScrollOffset(fragment, 100)
        }
        // Uses the position stored at the start of this call.
        NearbyFragment.checkRefreshCountFrom(fragment, NearbyFragment.getPosition(fragment))
        val activityRef = ActivityRef()
        activityRef.count = NearbyFragment.getPosition(fragment)
        // A soft reference, so posting the event does not keep the activity strongly reachable.
        activityRef.activityRef = SoftReference<Activity>(fragment.getActivity())
        EventBus.getDefault().post(activityRef)
    }
}
