/*
 * Turns chat messages into list-item objects and fills chat views with text, images, durations,
 * links and online tags. createMessageItem routes through createItemByType, which picks an item
 * class from messageType, the raw_type extra and isMySend. The other helpers take a view plus a
 * message, user or ChatEventData, and several fall back to a placeholder drawable or View.GONE on
 * null input. Status updates and say-hi feed text lookups go to background runnables that write
 * message extras back through IMDatabaseManager.
 */
package chat.message.view

import android.app.Activity
import android.text.Spannable
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import image.loader.ImageLoader
import app.util.StringUtils
import app.context.AppContextHolder
import app.base.util.thread.ThreadUtils
import app.im.model.CustomBody
import app.im.model.ImageBody
import app.im.model.Message2
import app.im.model.VideoBody
import app.chat.message.item.BaseMessageItem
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
import app.chat.message.item.TextSendItem2
import app.chat.message.item.VideoReceiveItem
import app.chat.message.item.VideoSendItem
import app.chat.message.item.VoiceReceiveItem
import app.chat.message.item.VoiceSendItem
import app.chat.data.ChatEventData
import app.feed.model.FeedUser
import c.A.N
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.galravan.video.player.PlayerActivity
import com.zenrodor.colombo.chat.view.item.helper.AutoLinkSpan
import com.zenrodor.colombo.common.emoji.view.EmojiTextView
import com.zenrodor.framework.domain.User
import sg.olaa.chat.R

class ChatMessageViews {

    /**
     * Every member lives in the companion, so callers use ChatMessageViews.createMessageItem and
     * the rest without an instance.
     */
    companion object {

        var viewModel: ViewModel? = null

        /** The open chat screen; message items follow their sender's data while it lives. */
        var lifecycleOwner: LifecycleOwner? = null

        /**
         * Entry point for building a list item; the result comes from createItemByType whatever
         * the chatType.
         */
        fun createMessageItem(imMessage: Message2): BaseMessageItem<*> {
            return if (imMessage.chatType != 1) {
                createItemByType(imMessage)
            } else {
                val isFlashMode = AppContextHolder.isFlashMode
                createItemByType(imMessage)
            }
        }

        /**
         * messageType picks the bubble family, then isMySend picks the send or receive variant.
         * Unknown messageType values fall back to createDefaultItem, so every message yields an
         * item.
         */
        fun createItemByType(imMessage: Message2): BaseMessageItem<*> {
            return when (imMessage.messageType) {
                1 -> {

                    // 1: 文本。3：图片。5：视频。
                    // 1100001 #Say hi 气光泡。
                    // 1100002 #闪聊文本气泡。
                    // 1000001 #feed say hi 气泡。

                    val rawTypeStr = imMessage.extra?.get("raw_type")

                    // Text messages are split further by the raw_type string in extra; a missing
                    // extra or key gives null and goes on to the body check. For example, raw_type
                    // 1000001 sent by me gives SayHiSendItem2.
                    if (rawTypeStr != null && rawTypeStr == "1100001") {

                        if (imMessage.isMySend) {
                            SayHiSendItem(imMessage)
                        } else {
                            SayHiReceiveItem(imMessage)
                        }

                    } else if (rawTypeStr != null && rawTypeStr == "1000001") {

                        if (imMessage.isMySend) {
                            SayHiSendItem2(imMessage)
                        } else {
                            SayHiReceiveItem2(imMessage)
                        }
                    } else if (rawTypeStr != null && rawTypeStr == "1100002") {

                        // Sent messages of this raw_type reuse the plain TextSendItem; only
                        // received ones get FlashReceiveItem.
                        if (imMessage.isMySend) {
                            TextSendItem(imMessage)
                        } else {
                            FlashReceiveItem(imMessage)
                        }
                    } else {

                        // Only a CustomBody whose customArg1 is 100 takes the createMediaItem
                        // pair; any other body, null included, gets the default pair.
                        if (imMessage.body is CustomBody && (imMessage.body as CustomBody).customArg1 == 100) {
                            createMediaItem(imMessage)
                        } else {
                            createDefaultItem(imMessage)
                        }
                    }
                }
                3 -> {
                    if (imMessage.isMySend) {
                        ImageSendItem(imMessage)
                    } else {
                        ImageReceiveItem(imMessage)
                    }
                }
                5 -> {
                    if (imMessage.isMySend) {
                        VideoSendItem(imMessage)
                    } else {
                        VideoReceiveItem(imMessage)
                    }
                }
                // messageType 4 has no raw_type check; only isMySend picks between the voice item
                // classes.
                4 -> {
                    if (imMessage.isMySend) {
                        VoiceSendItem(imMessage)
                    } else {
                        VoiceReceiveItem(imMessage)
                    }
                }
                else -> {
                    createDefaultItem(imMessage)
                }
            }
        }

        /**
         * TextSendItem for own messages, TextReceiveItem2 otherwise; createMediaItem uses the
         * other two classes, TextSendItem2 and TextReceiveItem.
         */
        fun createDefaultItem(imMessage: Message2): BaseMessageItem<*> {
            return if (imMessage.isMySend) {
                TextSendItem(imMessage)
            } else {
                TextReceiveItem2(imMessage)
            }
        }

        fun createMediaItem(imMessage: Message2): BaseMessageItem<*> {
            return if (imMessage.isMySend) {
                TextSendItem2(imMessage)
            } else {
                TextReceiveItem(imMessage)
            }
        }

        /**
         * Returns at once; StatusUpdateRunnable sets the status entry and persists the extra on
         * the ThreadUtils executor chosen by 2.
         */
        fun updateStatusAsync(imMessage: Message2) {
            ThreadUtils.execute(2, StatusUpdateRunnable(imMessage))
        }

        /**
         * A missing or empty say_hi_feed_text queues SayHiFeedRunnable, which reads the text from
         * the database, caches it in extra and sets it on textView later; cached text is shown at
         * once.
         */
        fun bindSayHiFeed(textView: TextView, clImageCover: ImageView, imMessage: Message2) {

            val text = imMessage.extra?.get("say_hi_feed_text")

            if (text == null || text.isEmpty()) {

                ThreadUtils.execute(2, SayHiFeedRunnable(imMessage, textView))

            } else {

                textView.setText(text)
            }

            var cover = imMessage.extra?.get("say_hi_feed_cover_url")


            // The cover is handled apart from the text: an absent or empty say_hi_feed_cover_url
            // shows the portrait placeholder, any other value is loaded.
            if (StringUtils.isEmpty(cover)) {
                clImageCover.setImageResource(R.drawable.bg_portrait_placeholder)
                return
            } else {
                cover?.let {
                    val thumbUrl = it
                    ImageLoader.with(clImageCover)
                        .setModel(thumbUrl)
                        .into(clImageCover)
                }
            }
        }

        /**
         * Only ImageBody messages are handled; other bodies leave imageView untouched. A non-empty
         * localFile wins over thumbUrl, and each source has its own listener but the same
         * placeholder.
         */
        fun fillMessageImage(imageView: ImageView, message: Message2) {

            if (message.body is ImageBody) {

                var imageBody = message.body as ImageBody

                // With no local file the server thumbnail is used; if thumbUrl is also null
                // nothing is requested.
                if (imageBody?.localFile == null || imageBody.localFile!!.isEmpty()) {

                    // 使用服务器图片。

                    imageBody?.thumbUrl?.let {

                        val thumbUrl = it
                        android.util.Log.i("dev_tag", "fillMessageImage:" + imageBody?.thumbUrl)

                        ImageLoader.with(imageView)
                            .setModel(thumbUrl)
                            .setListener(VideoUrlLoadListener())
                            .setPlaceholder(R.drawable.bg_video_placeholder)
                            .into(imageView)
                    }

                } else {

                    // 使用本地视频封面加载。
                    val videoCover = imageBody?.localFile

                    android.util.Log.i("dev_tag", "fillMessageImage:" + imageBody?.localFile)

                    // localFile is non-null here because the check above sent null and empty
                    // values to the other branch.
                    ImageLoader.with(imageView)
                        .setModel(videoCover!!)
                        .setListener(VideoCoverLoadListener())
                        .setPlaceholder(R.drawable.bg_video_placeholder)
                        .into(imageView)

                }

            }
        }

        /**
         * Opens PlayerActivity for a VideoBody, preferring a non-empty localFile over fileUrl. Any
         * other body, or a video with neither set, starts nothing.
         */
        fun openMediaLink(activity: Activity, message: Message2) {

            var mediaLink: String? = null

            if (message.body is VideoBody) {

                var videoBody = message.body as VideoBody

                if (videoBody?.localFile == null || videoBody.localFile!!.length <= 0) {

                    mediaLink = videoBody.fileUrl

                } else {

                    mediaLink = videoBody.localFile
                }
            }

            mediaLink?.let {
                val mediaLink = it

                if (mediaLink != null && mediaLink.count() > 0) {
                    PlayerActivity.start(mediaLink, activity);
                }
            }
        }

        /**
         * Null chatEventData gives the placeholder; a null imageView or userInfo, or an empty
         * photos list, leaves the view as it was.
         */
        fun loadCoverImage(imageView: ImageView?, chatEventData: ChatEventData?, isBlur: Boolean) {
            if (chatEventData == null) {
                imageView?.setImageResource(R.drawable.bg_portrait_placeholder)
                return
            }
            imageView?.let { view ->

                chatEventData.userInfo?.let { user ->

                    val avatars = user.photos
                    val image = if (avatars == null || avatars.isEmpty()) null else avatars.first()
                    val avatar = image

                    avatar?.let {

                        // Only the first photo is checked; an empty middleUrl there gives the
                        // placeholder without trying later photos.
                        if (StringUtils.isEmpty(it.middleUrl)) {

                            view.setImageResource(R.drawable.bg_portrait_placeholder)

                        } else {
                            val request = it.middleUrl?.let { url ->
                                ImageLoader.with(view).apply { setModel(url) }
                            }

                            // Setup blur transformation.
                            if (isBlur && request != null) {

                                // With isBlur the request passes through N.a with 25 before into;
                                // otherwise into is called directly.
                                N.a(request, 25)
                            }

                            request?.into(view)
                        }
                    }
                }
            }
        }

        /**
         * Uses userInfo.avatarUrl rather than the photos list, and blurs through setBlur(18,
         * 1.0f). Null chatEventData shows the placeholder; a null avatarUrl leaves the view
         * untouched.
         */
        fun loadAvatarImage(imageView: ImageView?, chatEventData: ChatEventData?, isBlur: Boolean) {
            if (chatEventData == null) {
                imageView?.setImageResource(R.drawable.bg_portrait_placeholder)
                return
            }
            imageView?.let {

                chatEventData.userInfo?.avatarUrl?.let { avatar ->

                    ImageLoader.with(it)
                        .apply {

                            setModel(avatar)

                            // Setup blur transformation.
                            if (isBlur) {

                                setBlur(18, 1.0f)
                            }
                        }
                        .into(it)
                }
            }
        }

        /**
         * A null url requests nothing; otherwise the video placeholder shows while
         * ImageLoadLogListener receives the load callbacks.
         */
        fun loadImageWithPlaceholder(imageView: ImageView, url: String?) {
            url?.let {
                ImageLoader.with(imageView)
                    .setModel(it)
                    .setListener(ImageLoadLogListener())
                    .setPlaceholder(R.drawable.bg_video_placeholder)
                    .into(imageView)
            }
        }

        /**
         * Null user shows the portrait placeholder; a null avatar leaves the view unchanged.
         */
        fun loadUserAvatar(imageView: ImageView, user: User?) {
            if (user == null) {
                imageView.setImageResource(R.drawable.bg_portrait_placeholder)
                return
            }
            imageView.let {

                val avatar = user.avatar

                avatar?.let { url ->

                    ImageLoader.with(it)
                        .apply {
                            setModel(url)
                        }
                        .into(it)
                }
            }
        }

        /**
         * Hides the label for 500 ms or less; longer values are cut to whole seconds. Example:
         * 3725000 ms gives 3725 s, so hours 1, minutes 2, seconds 5 and text 1:02:05; 800 ms shows
         * 0:00.
         */
        fun formatDuration(duration: TextView, milliseconds: Long) {

            if (milliseconds <= 500) {

                duration.visibility = View.GONE

            } else {

                duration.visibility = View.VISIBLE
                // Calculate total seconds.
                var totalSeconds: Int = (milliseconds / 1000).toInt()
                // Calculate seconds part.
                val seconds = totalSeconds % 60
                // Calculate minutes part.
                val minutes = (totalSeconds / 60) % 60
                // Calculate hours part.
                val hours = totalSeconds / 3600


                // Minutes are padded only when hours are shown, so 125 s reads 2:05.
                val time = if (hours > 0) {
                    "$hours:${twoDigit(minutes)}:${twoDigit(seconds)}"
                } else {
                    "${minutes}:${twoDigit(seconds)}"
                }

                duration.text = time
            }
        }

        /**
         * 7 gives 07; 10 and above are returned unchanged.
         */
        fun twoDigit(num: Int): String {
            return if (num < 10) "0${num}" else num.toString()
        }

        /**
         * Clears the view, sets content, then swaps each URLSpan for an AutoLinkSpan over the
         * URL's visible position; null content leaves the view empty.
         */
        fun linkifyText(textView: EmojiTextView, content: String?) {

            textView.text = ""
            content?.let {
                textView.setTextContent(it)
                // If the text is not a Spannable or a step throws, the catch ignores it and spans
                // replaced so far stay.
                try {
                    var span = textView.text as Spannable
                    val spans = span.getSpans(0, span.length, URLSpan::class.java)
                    for (i in spans.indices) {
                        var url = spans[i].url
                        // The range comes from the URL's first occurrence in the text, not from
                        // the span's own bounds.
                        var start = span.toString().indexOf(url)
                        var end = start + url.length

                        // The shown text may lack the URL's scheme.
                        if (start == -1) {
                            url = when {
                                url.contains("http://") -> {
                                    url.replace("http://", "")
                                }
                                url.contains("https://") -> {
                                    url.replace("https://", "")
                                }
                                url.contains("rtsp://") -> {
                                    url.replace("rtsp://", "")
                                }
                                else -> {
                                    url
                                }
                            }

                            start = span.toString().indexOf(url)
                            end = start + url.length
                        }
                        if (start != -1) {
                            span.removeSpan(spans[i])
                            // The new span keeps the original full URL, scheme included, even when
                            // the range was found without it.
                            span.setSpan(AutoLinkSpan(spans[i].url), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }

        /**
         * The three online-tag binders show view only when the object reports online, and use
         * View.GONE for null input.
         */
        fun bindOnlineTagUser(view: View, user: User?) {
            user?.let {
                view.visibility =  if (it.online) View.VISIBLE else View.GONE
            } ?: run {
                view.visibility =  View.GONE
            }
        }

        fun bindOnlineTagStatus(view: View, feedUser: FeedUser?) {
            feedUser?.let {
                view.visibility =  if (it.isOnline) View.VISIBLE else View.GONE
            } ?: run {
                view.visibility =  View.GONE
            }
        }

        /**
         * A null userInfo or online value counts as offline.
         */
        fun bindOnlineTag(view: View, chatEventData: ChatEventData?) {
            chatEventData?.let {
                val chatEventData = it
                view.visibility =  if (chatEventData.userInfo?.online ?: false) View.VISIBLE else View.GONE
            } ?: run {
                view.visibility =  View.GONE
            }
        }
    }
}
