/*
 * Shows one received flash message in the chat list as a profile card. bind runs the base binding,
 * then shows or hides the heart area by shouldRefresh. bindData fills the avatar, online tag,
 * gender icon, cover, distance, age and a more-photos marker from the ChatEventData it receives,
 * which may be null. The holder looks up every view once when it is built, and getLayoutRes and
 * createViewHolderFactory pair this item's layout with the shared FlashReceiveCreator.
 */
package app.chat.message.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chat.message.view.ChatMessageViews
import app.im.model.Message2
import app.recycler.items.ViewHolderFactory
import com.zenrodor.framework.ui.CircleImageView
import app.util.StringUtils
import app.chat.data.ChatEventData
import sg.olaa.chat.R

class FlashReceiveItem(
    imMessage: Message2
) : BaseMessageItem<FlashReceiveItem.FlashReceiveHolder>(imMessage) {

    override fun bind(holder: FlashReceiveHolder) {
        super.bind(holder)
        // shouldRefresh comes from BaseMessageItem; the same flag is also passed to the avatar and
        // cover loaders in bindData.
        if (shouldRefresh) {
            holder.heartContainer.visibility = View.VISIBLE
        } else {
            holder.heartContainer.visibility = View.GONE
        }
    }

    override fun bindData(holder: FlashReceiveHolder, data: ChatEventData?) {
        ChatMessageViews.loadAvatarImage(holder.portrait, data, shouldRefresh)
        ChatMessageViews.bindOnlineTag(holder.onlineStatusTag, data)
        // A null data, null user info or false flag all count as not female, so the male icon is
        // the fallback.
        val isFemale = data?.userInfo?.isFemale == true
        holder.gender.setImageResource(
            if (isFemale) {
                R.drawable.icon_label_gender_female_black
            } else {
                R.drawable.icon_label_gender_male_black
            }
        )
        ChatMessageViews.loadCoverImage(holder.image, data, shouldRefresh)
        // Hide the whole distance row on a null or empty text so no blank label remains.
        if (StringUtils.isEmpty(data?.distanceText)) {
            holder.distanceContainer.visibility = View.GONE
        } else {
            holder.distanceContainer.visibility = View.VISIBLE
            holder.distance.text = data?.distanceText
        }
        // Falls back to an empty string when age is missing, so a recycled view does not keep the
        // previous user's age.
        holder.age.text = data?.userInfo?.age?.toString() ?: ""

        val photoCount = data?.userInfo?.photos?.size ?: 0
        // Shown only for two or more photos: a null list, 0 photos or 1 photo hides the marker.
        if (photoCount > 1) {
            holder.morePhoto.visibility = View.VISIBLE
        } else {
            holder.morePhoto.visibility = View.GONE
        }
    }

    class FlashReceiveHolder(itemView: View) : BaseMessageHolder(itemView) {

        /**
         * Every lookup uses !!, so a layout missing any of these ids fails as soon as the holder
         * is built.
         */
        val image: ImageView = itemView.findViewById(R.id.flash_receive_image)!!

        val portrait: CircleImageView = itemView.findViewById(R.id.flash_receive_portrait)!!

        val onlineStatusTag: View = itemView.findViewById(R.id.chat_online_status_tag)!!

        val portraitParent: View = itemView.findViewById(R.id.flash_receive_portrait_parent)!!

        val gender: ImageView = itemView.findViewById(R.id.flash_msg_gender)!!
        val distanceContainer: View = itemView.findViewById(R.id.flash_user_distance_container)!!
        val distance: TextView = itemView.findViewById(R.id.flash_user_distance)!!
        val age: TextView = itemView.findViewById(R.id.flash_msg_age)!!

        val imageContainer: View = itemView.findViewById(R.id.flash_receive_image_container)!!

        val heartContainer: View = itemView.findViewById(R.id.flash_receive_heart_container)!!

        val morePhoto: View = itemView.findViewById(R.id.flash_receive_user_more_photo)!!
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_message_flash_info_receive
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<FlashReceiveHolder> {
        return FlashReceiveCreator.CREATOR
    }
}
