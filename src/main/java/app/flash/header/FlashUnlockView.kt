/*
 * Shows a card for an unlocked user profile. bindViews, which every constructor runs, inflates the
 * layout and hides most parts. bindUnlockData fills the photos, info tags, colors and name from a
 * UserProfile, and playEnterAnimation runs a staged AnimatorSet that reveals them. The animation
 * clears canDismiss, and FlashAnimatorListener sets it back once the last rotation ends or is
 * canceled. DismissClickListener reads that flag, ProfileClickListener reads uid, and both act
 * through dismissLister.
 */
package app.flash.header

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import common.util.DisplayUtils
import com.talvetra.svgaplayer.view.MomoSVGAImageView
import com.zenrodor.framework.domain.User
import app.util.LogHelper
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import sg.olaa.chat.R
import user.profile.UserProfile

class FlashUnlockView : FrameLayout {
    /**
     * Set by bindUnlockData even when the profile is null. ProfileClickListener passes it to
     * UserProfileActivity.start.
     */
    internal var uid: String = ""

    private var unlockInfo: UserProfile? = null

    private var rootView: View? = null

    private var titleText: TextView? = null

    private var heartTitle: ImageView? = null

    private var vipView: View? = null

    private var closeView: View? = null

    internal var contentContainer: View? = null

    private var titleContainer: View? = null

    private var nameText: TextView? = null

    private var infoText: TextView? = null

    private var nameContainer: View? = null

    private var centerPhoto: ImageView? = null
    private var leftPhoto: ImageView? = null
    private var rightPhoto: ImageView? = null
    private var photoContainer: View? = null

    private var tag1Text: TextView? = null

    private var tag2Text: TextView? = null

    private var tag3Text: TextView? = null

    private var tagContainer: View? = null

    private var detailsText: TextView? = null

    internal var svgaView: MomoSVGAImageView? = null

    /**
     * Set by the host. Both click listeners cast it to FlashDismissListener, so any other
     * implementation throws when the close or details button is tapped. While it is null, those
     * buttons do not remove the card.
     */
    var dismissLister: DismissListener? = null

    /**
     * False only from the start of playEnterAnimation until FlashAnimatorListener restores it.
     */
    internal var canDismiss = true

    /**
     * Holds the running enter sequence so onDetachedFromWindow can cancel it. Calling
     * playEnterAnimation again replaces it without cancelling the earlier set.
     */
    var animatorSet: AnimatorSet? = null

    constructor(context: Context) : super(context) {
        this.bindViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.bindViews()
    }

    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(
        context,
        attributeSet,
        i
    ) {
        this.bindViews()
    }

    override fun onDetachedFromWindow() {
        // Cancelling here also runs FlashAnimatorListener's cancel path, which restores canDismiss
        // and skips the SVGA on a detached view.
        this.animatorSet?.cancel()
        super.onDetachedFromWindow()
    }

    fun bindViews() {
        // Inflates layout_flash_to_chat into this view and returns the center photo. All the later
        // lookups depend on that inflation having attached the layout.
        this.centerPhoto =
            LogHelper.inflateAndFind(this, R.layout.layout_flash_to_chat, this, true, R.id.flash_center_photo) as ImageView?
        this.nameText = this.findViewById<View>(R.id.flash_unlock_name) as TextView?
        this.leftPhoto = this.findViewById<View>(R.id.flash_left_photo) as ImageView?
        this.rightPhoto = this.findViewById<View>(R.id.flash_right_photo) as ImageView?
        this.tag1Text = this.findViewById<View>(R.id.flash_unlock_tag_1) as TextView?
        this.tag2Text = this.findViewById<View>(R.id.flash_unlock_tag_2) as TextView?
        this.tag3Text = this.findViewById<View>(R.id.flash_unlock_tag_3) as TextView?
        this.contentContainer = this.findViewById(R.id.flash_unlock_content_container)
        this.heartTitle = this.findViewById<View>(R.id.flash_unlock_heart_title) as ImageView?
        this.titleText = this.findViewById(R.id.flash_unlock_title)
        this.infoText = this.findViewById(R.id.flash_unlock_info)
        this.detailsText = this.findViewById(R.id.flash_unlock_details)
        this.vipView = this.findViewById(R.id.flash_unlock_vip)
        this.closeView = this.findViewById(R.id.flash_unlock_close)
        this.rootView = this.findViewById(R.id.flash_unlock_root)
        this.titleContainer = this.findViewById(R.id.flash_unlock_title_container)
        this.nameContainer = this.findViewById(R.id.flash_name_container)
        this.tagContainer = this.findViewById(R.id.flash_unlock_tag_container)
        this.svgaView = this.findViewById<View>(R.id.flash_chat_svga_anim) as MomoSVGAImageView?
        this.photoContainer = this.findViewById(R.id.unlock_photo_container)
        // These parts start invisible so nothing shows before playEnterAnimation fades them in.
        // The title and photo containers are hidden later, in that method.
        this.rootView?.alpha = 0f
        this.nameContainer?.alpha = 0f
        this.tagContainer?.alpha = 0f
        this.detailsText?.alpha = 0f
        // Matches the 0 degree start value of the fan-out rotations in playEnterAnimation.
        this.leftPhoto?.rotation = 0f
        this.rightPhoto?.rotation = 0f
        this.detailsText?.setOnClickListener(ProfileClickListener(this))
        this.closeView?.setOnClickListener(DismissClickListener(this))
        this.svgaView?.apply {
            val layoutParams: ViewGroup.LayoutParams = this.layoutParams
            // Sets the SVGA height from the screen width at a 650/750 ratio: on a 1080 px wide
            // screen that is 1080 / 750 * 650 = 936 px.
            layoutParams.height =
                (DisplayUtils.getScreenWidth() / 750.0f * 650).toInt()
            this.layoutParams = layoutParams
        }
    }

    fun bindUnlockData(uid: String, profile: UserProfile?) {
        this.uid = uid
        this.unlockInfo = profile
        // A null profile stops here after storing uid. Photos, tags and styling from any earlier
        // bind stay in place.
        val profile2 = this.unlockInfo ?: return
        val middleUrls = profile2.getMiddleUrls()
        // Up to three URLs fill the center, left and right photos in that order. Extra URLs are
        // ignored, and a photo with no URL keeps its current image.
        if (!middleUrls.isEmpty()) {
            val view = centerPhoto
            if (view != null) {
                val request = ImageLoader.with(view) as ImageRequestBuilder
                request.setModel(middleUrls[0])
                request.into(view)
            }
            if (middleUrls.size > 1) {
                val view2 = leftPhoto
                if (view2 != null) {
                    val request2 = ImageLoader.with(view2) as ImageRequestBuilder
                    request2.setModel(middleUrls[1])
                    request2.into(view2)
                }
            }
            if (middleUrls.size > 2) {
                val view3 = rightPhoto
                if (view3 != null) {
                    val request3 = ImageLoader.with(view3) as ImageRequestBuilder
                    request3.setModel(middleUrls[2])
                    request3.into(view3)
                }
            }
        }
        // Entries are collected in priority order: gender and age, then each tag, bio, location
        // and school, with every entry after the first prefixed "# ". For example, a female user
        // aged 24 with the tag Music and a location gives [female word + " 24", "# Music", "# " +
        // location].
        val infoEntries: ArrayList<String> = ArrayList()
        if (profile2.age != null) {
            if ("NearbyCell" == "NearbyCell") {
                // Every gender other than FEMALE gets the male word here, including an unset one.
                if (profile2.gender == User.Gender.FEMALE) {
                    val sb: StringBuilder = StringBuilder()
                    sb.append(DisplayUtils.getString(R.string.word_female))
                    sb.append(" ")
                    sb.append(profile2.age)
                    infoEntries.add(sb.toString())
                } else {
                    val sb2: StringBuilder = StringBuilder()
                    sb2.append(DisplayUtils.getString(R.string.word_male))
                    sb2.append(" ")
                    sb2.append(profile2.age)
                    infoEntries.add(sb2.toString())
                }
            }
        }
        val tagNames: ArrayList<String> = ArrayList()
        for (olaaTag in profile2.tags.orEmpty()) {
            tagNames.add(olaaTag.displayName)
        }
        for (tags in tagNames) {
            val sb3: StringBuilder = StringBuilder()
            sb3.append("# ")
            sb3.append(tags)
            infoEntries.add(sb3.toString())
        }
        if (!(profile2.bio.isNullOrEmpty())) {
            infoEntries.add("# " + profile2.bio)
        }
        if (!profile2.location.isNullOrEmpty()) {
            infoEntries.add("# " + profile2.location)
        }
        if (!(profile2.school.isNullOrEmpty())) {
            if ("NearbyCell" == "NearbyCell") {
                infoEntries.add("# " + profile2.school)
            }
        }
        // Only the first three entries are shown. Tag views with no entry keep
        // their current visibility and text.
        if (!infoEntries.isEmpty()) {
            val view4 = tag1Text
            view4?.visibility = View.VISIBLE
            view4?.text = infoEntries[0]
        }
        if (infoEntries.size > 1) {
            val view5 = tag2Text
            view5?.visibility = View.VISIBLE
            view5?.text = infoEntries.get(1)
        }
        if (infoEntries.size > 2) {
            val view6 = tag3Text
            view6?.visibility = View.VISIBLE
            view6?.text = infoEntries.get(2)
        }
        // Only MALE selects the dark-text male style. Every other value, FEMALE included, gets the
        // white-text female style.
        val isMale: Boolean = profile2.gender == User.Gender.MALE
        contentContainer?.setBackgroundResource(if (isMale) R.drawable.bg_flash_chat_male_unlock else R.drawable.bg_flash_chat_female_unlock)
        heartTitle?.setImageResource(if (isMale) R.drawable.ic_unlock_heart_male else R.drawable.icon_flash_session_title)
        titleText?.setTextColor(Color.parseColor(if (isMale) "#152640" else "#FFFFFF"))
        // Eight-digit color strings put alpha first, so these colors are drawn partly transparent.
        infoText?.setTextColor(Color.parseColor(if (isMale) "#CC152640" else "#ccffffff"))
        nameText?.setTextColor(Color.parseColor(if (isMale) "#000000" else "#FFFFFF"))
        applyTagStyle(tag1Text, isMale)
        applyTagStyle(tag2Text, isMale)
        applyTagStyle(tag3Text, isMale)
        detailsText?.setTextColor(Color.parseColor(if (isMale) "#FFFFFF" else "#FF7979"))
        detailsText?.setBackgroundResource(if (isMale) R.drawable.bg_flash_chat_male_unlock_details_button else R.drawable.bg_flash_chat_female_unlock_details_button)
        nameText?.text = profile2.nickname
        // The VIP badge is shown only for verified profiles and is removed from layout otherwise.
        vipView?.visibility = if (profile2.verified) View.VISIBLE else View.GONE
    }

    fun playEnterAnimation() {
        // Blocks the close button until the final rotation ends or is canceled.
        this.canDismiss = false
        // The non-null assertions here and below require bindViews to have found each view. A
        // missing id throws a NullPointerException before any animation starts.
        val rootFadeIn = LogHelper.createAnimator(
            this.rootView!!,
            "alpha",
            floatArrayOf(0.0f, 1.0f),
            "rootAnimator",
            400
        )
        val containerScaleX = LogHelper.createAnimator(
            this.contentContainer!!,
            "scaleX",
            floatArrayOf(0.5f, 1.0f),
            "backgroundAnimatorX",
            200
        )
        // The keyframes overshoot to 1.05 and settle back through 0.99 to 1.0, giving a small
        // bounce after the vertical growth.
        val containerScaleY = ObjectAnimator.ofFloat(
            this.contentContainer!!,
            "scaleY",
            0.1f, 1.05f, 0.99f, 1.0f
        )
        containerScaleY.interpolator = DecelerateInterpolator(0.5f)
        containerScaleY.duration = 400
        // With the pivot at the top, the container grows downward. pivotX is half the screen
        // width, for example 540 on a 1080 px screen, not half the container's own width.
        contentContainer?.pivotY = 0f
        contentContainer?.let { view ->
            view.width
            contentContainer?.pivotX = DisplayUtils.getScreenWidth() / 2.0f
        }
        containerScaleX.addListener(BackgroundAnimatorListener(this))
        val titleScaleX = LogHelper.createAnimator(
            this.titleContainer!!,
            "scaleX",
            floatArrayOf(0.0f, 1.1f, 1.0f), "titleAnimatorX",
            800
        )
        val titleScaleY = LogHelper.createAnimator(
            this.titleContainer!!,
            "scaleY",
            floatArrayOf(0.0f, 1.1f, 1.0f), "titleAnimatorY",
            800
        )
        val titleFadeIn =
            LogHelper.createAnimator(
                this.titleContainer!!,
                "alpha",
                floatArrayOf(0.0f, 1.0f),
                "titleAnimator",
                800
            )
        // Hidden before the set starts so the title stays invisible until its fade-in begins, at
        // about 800 ms.
        titleContainer?.alpha = 0f
        val nameFadeIn =
            LogHelper.createAnimator(this.nameContainer!!, "alpha", floatArrayOf(0.0f, 1.0f), "nameAnimator", 800)
        val tagFadeIn =
            LogHelper.createAnimator(this.tagContainer!!, "alpha", floatArrayOf(0.0f, 1.0f), "tagAnimator", 800)
        val detailsFadeIn =
            LogHelper.createAnimator(this.detailsText!!, "alpha", floatArrayOf(0.0f, 1.0f), "btnAnimator", 800)
        val photoFadeIn =
            LogHelper.createAnimator(this.photoContainer!!, "alpha", floatArrayOf(0.0f, 1.0f), "photoContainerAnimator", 500)
        // Hidden for the same reason as the title, since bindViews leaves the photo container
        // visible.
        photoContainer?.alpha = 0f
        val photoScaleX = LogHelper.createAnimator(
            this.photoContainer!!,
            "scaleX",
            floatArrayOf(0.0f, 1.1f, 1.0f), "photoContainerAnimatorX",
            500
        )
        // The accelerating interpolators hold the photos small early in their 500 ms and then push
        // them quickly past 1.1 before they settle at 1.0.
        photoScaleX.interpolator = AccelerateInterpolator(2.0f)
        val photoScaleY = ObjectAnimator.ofFloat(
            this.photoContainer!!,
            "scaleY",
            0.0f, 1.1f, 1.0f
        )
        photoScaleY.interpolator = AccelerateInterpolator(2.0f)
        photoScaleY.duration = 500
        // The side photos fan out as mirror images, swinging to ±23 degrees before settling at ±19
        // degrees.
        val leftPhotoRotation = ObjectAnimator.ofFloat(this.leftPhoto!!, "rotation", 0.0f, -23.0f, -19.0f)
        leftPhotoRotation.interpolator = AccelerateInterpolator()
        leftPhotoRotation.duration = 800
        val rightPhotoRotation = ObjectAnimator.ofFloat(this.rightPhoto!!, "rotation", 0.0f, 23.0f, 19.0f)
        rightPhotoRotation.interpolator = AccelerateInterpolator()
        rightPhotoRotation.duration = 800
        // This animator finishes last, so its listener marks the end of the whole sequence.
        rightPhotoRotation.addListener(FlashAnimatorListener(this))
        // Timeline: root fades in over 0–400 ms, then the container scales over 400–800 ms, then
        // every remaining animator starts together at about 800 ms. The rotations run longest (800
        // ms), so rightPhotoRotation ends last, near 1600 ms.
        this.animatorSet = AnimatorSet().apply {
            this.play(rootFadeIn).before(containerScaleX)
            this.play(containerScaleX).with(containerScaleY)
            this.play(containerScaleY).before(titleScaleX)
            this.play(titleScaleX).with(titleScaleY).with(titleFadeIn).with(nameFadeIn)
                .with(tagFadeIn).with(photoFadeIn).with(detailsFadeIn).with(photoScaleX)
                .with(photoScaleY).with(leftPhotoRotation).with(rightPhotoRotation)
            this.start()
        }
    }

    public interface DismissListener {
    }

    /**
     * Used for all three tag views, giving them the same gender colors as the name text.
     */
    fun applyTagStyle(view: TextView?, isMale: Boolean) {
        view?.setTextColor(Color.parseColor(if (isMale) "#000000" else "#FFFFFF"))
        view?.setBackgroundResource(if (isMale) R.drawable.bg_flash_unlock_tag_male else R.drawable.bg_flash_unlock_tag_female)
    }
}
