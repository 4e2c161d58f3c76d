/*
 * Wires click and long-press binders into a FeedAdapter, each binder tied to one chat item view
 * holder class, and opens a user's profile or match-info dialog. The add functions only call
 * addBinder. Several holder classes appear in more than one group, such as ImageReceiveHolder in
 * addProfileTabItems, addListenerItems and addActivityItems. Calling several groups on one adapter
 * therefore registers several binders for the same holder.
 */
package app.chat.binder

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.chat.message.item.FlashReceiveItem
import app.chat.message.item.ImageReceiveItem
import app.chat.message.item.ImageSendItem
import app.chat.message.item.SayHiReceiveItem
import app.chat.message.item.SayHiReceiveItem2
import app.chat.message.item.SayHiSendItem
import app.chat.message.item.SayHiSendItem2
import app.chat.message.item.TextReceiveItem
import app.chat.message.item.TextReceiveItem2
import app.chat.message.item.TextSendItem
import app.chat.message.item.VideoReceiveItem
import app.chat.message.item.VideoSendItem
import app.chat.message.item.VoiceReceiveItem
import app.chat.message.item.VoiceSendItem
import app.chat.model.UserInfo
import flash.chat.dialog.VallaRiaInfoDialog
import app.flash.match.request.VallaRiaRepository
import app.recycler.items.FeedAdapter
import app.recycler.items.ListItem
import com.zenrodor.colombo.user.view.UserProfileActivity

object UserListAdapters {

    /**
     * A null userInfo does nothing. With openDialog true, the dialog is shown and the profile
     * never launches; with it false, only userType 0 or 2 launches the profile. Example: official
     * uid 10002 gives 3, so nothing opens unless a dialog was asked for.
     */
    fun openProfileIfNeeded(userInfo: UserInfo?, activity: FragmentActivity, openDialog: Boolean) {
        if (userInfo == null) return
        // official accounts: "10000" still opens the profile, other official ids do not
        val userType = if (userInfo.official) {
            when (userInfo.uid) {
                "10002" -> 3
                "10000" -> 2
                else -> 1
            }
        } else {
            0
        }
        if ((userType == 0 || userType != 1 && userType != 3) && !openDialog) {
            UserProfileActivity.launch(activity, userInfo.uid)
        }
        // The dialog path does not look at official status, so any uid, official or not, gets the
        // dialog.
        if (openDialog) {
            showUserDialog(activity.supportFragmentManager, userInfo.uid)
        }
    }

    /**
     * Registers ChatActivityBinder for received videos and ActivityItemBinder for sent videos;
     * both take a plain Activity.
     */
    fun addProfileItems(adapter: FeedAdapter, activity: Activity) {
        adapter.addBinder(ChatActivityBinder(activity, VideoReceiveItem.VideoReceiveHolder::class.java))
        adapter.addBinder(ActivityItemBinder(activity, VideoSendItem.VideoSendHolder::class.java))
    }

    /**
     * ActionClickBinder gets both the activity and the uid, for received flash rows.
     */
    fun addFollowItems(adapter: FeedAdapter, activity: FragmentActivity, uid: String) {
        adapter.addBinder(
            ActionClickBinder(
                activity,
                uid,
                FlashReceiveItem.FlashReceiveHolder::class.java
            )
        )
    }

    /**
     * Four binders, one each for the received image, TextReceiveItem2 text, voice and video
     * holders.
     */
    fun addProfileTabItems(adapter: FeedAdapter, activity: FragmentActivity, uid: String) {
        adapter.addBinder(ShareClickBinder(activity, ImageReceiveItem.ImageReceiveHolder::class.java))
        adapter.addBinder(ShareButtonBinder(activity, TextReceiveItem2.TextReceiveHolder::class.java))
        adapter.addBinder(ShareFooterBinder(activity, VoiceReceiveItem.VoiceReceiveHolder::class.java))
        adapter.addBinder(ChatItemBinder(activity, VideoReceiveItem.VideoReceiveHolder::class.java))
    }

    /**
     * Only the SayHiReceiveItem2 holder gets a binder here.
     */
    fun addMediaItems(adapter: FeedAdapter, activity: FragmentActivity, uid: String) {
        adapter.addBinder(CircleAvatarBinder(activity, SayHiReceiveItem2.SayHiReceiveHolder::class.java))
    }

    /**
     * Both say-hi binders receive uid, one for received and one for sent say-hi rows.
     */
    fun addSayHiItems(adapter: FeedAdapter, activity: FragmentActivity, uid: String) {
        adapter.addBinder(
            SayHiClickBinder(
                activity,
                uid,
                SayHiReceiveItem.SayHiReceiveHolder::class.java
            )
        )
        adapter.addBinder(
            SayHiButtonBinder(
                activity,
                uid,
                SayHiSendItem.SayHiSendHolder::class.java
            )
        )
    }

    /**
     * Registers eleven delegates that all share the one listener, covering text, image, video,
     * voice and say-hi rows in both directions.
     */
    fun addListenerItems(adapter: FeedAdapter, listener: ItemActionListener) {
        adapter.addBinder(LongClickItemDelegate(listener, TextReceiveItem2.TextReceiveHolder::class.java))
        adapter.addBinder(LongClickGroupDelegate(listener, TextSendItem.TextSendHolder::class.java))
        adapter.addBinder(LinkItemDelegate(listener, ImageSendItem.ImageSendHolder::class.java))
        adapter.addBinder(MediaItemDelegate(listener, ImageReceiveItem.ImageReceiveHolder::class.java))
        adapter.addBinder(VideoSendLongClickBinder(listener, VideoSendItem.VideoSendHolder::class.java))
        adapter.addBinder(VideoReceiveLongClickBinder(listener, VideoReceiveItem.VideoReceiveHolder::class.java))
        adapter.addBinder(VoiceSendLongClickBinder(listener, VoiceSendItem.VoiceSendHolder::class.java))
        adapter.addBinder(VoiceReceiveLongClickBinder(listener, VoiceReceiveItem.VoiceReceiveHolder::class.java))
        adapter.addBinder(TextReceiveLongClickBinder(listener, TextReceiveItem.TextReceiveHolder::class.java))
        adapter.addBinder(PlainItemDelegate(listener, SayHiReceiveItem2.SayHiReceiveHolder::class.java))
        adapter.addBinder(TextItemDelegate(listener, SayHiSendItem2.SayHiSendHolder::class.java))
    }

    /**
     * Registers browse binders for the received and sent image holders, needing only a plain
     * Activity.
     */
    fun addActivityItems(adapter: FeedAdapter, activity: Activity) {
        adapter.addBinder(ImageBrowseBinder(activity, ImageReceiveItem.ImageReceiveHolder::class.java))
        adapter.addBinder(ImageBrowseFeedBinder(activity, ImageSendItem.ImageSendHolder::class.java))
    }

    fun addGiftItems(adapter: FeedAdapter, activity: FragmentActivity, uid: String) {
        adapter.addBinder(ImageClickBinder(activity, TextReceiveItem.TextReceiveHolder::class.java))
    }

    /**
     * Match info and extra are fetched from VallaRiaRepository by uid at each call and passed to
     * the dialog along with the fragment manager.
     */
    fun showUserDialog(supportFragmentManager: FragmentManager, uid: String) {
        VallaRiaInfoDialog.showVallaRiaInfo(
            supportFragmentManager,
            uid,
            VallaRiaRepository.matchInfoOf(uid),
            VallaRiaRepository.matchExtraOf(uid)
        )
    }

    /**
     * The delegates in addListenerItems hand their clicks and long presses to it.
     */
    interface ItemActionListener {
        fun onItemClick(view: View, item: ListItem<*>, position: Int)
    }

}
