/*
 * Fills the personal-centre header from a User delivered to this lifecycle Observer and stores
 * that user in AccountManager. The user also sets three analytics properties, each falling back to
 * a single space when its field is missing. If the first photo has a middle URL, it is loaded into
 * the cover view, with CoverImageLoadListener choosing the scaling. Then the name, age, gender
 * icon and VIP indicator are set. Every view is looked up again from the owner's view, which
 * requireView demands to exist.
 */
package app.profile.birthday

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.graphql.ResourceIds
import image.loader.ImageLoader
import image.request.ImageRequest
import com.zenrodor.framework.domain.Image
import com.zenrodor.framework.domain.User
import com.zenrodor.view.OlaaTextView
import sg.olaa.chat.R

class UserInfoObserver(val owner: PersonalCenterFragment): Observer<Any?> {
    override fun onChanged(value: Any?) {
        val user = value as User?
        AccountManager.getInstance().user = user
        AnalyticsTracker.analytics?.setUserProperty("sex",(user?.gender?.name?:" "))
        AnalyticsTracker.analytics?.setUserProperty("score",(user?.accountType?.code ?: " "))
        AnalyticsTracker.analytics?.setUserProperty("years",(user?.age?.toString()?: " "))
        val images: List<Image>? = user!!.photos
        if (images != null && images.isNotEmpty()) {
            val rawUrl = images[0]?.middleUrl
            if (rawUrl != null) {
                val request = ImageLoader.with(owner) as ImageRequest
                request.setModel(rawUrl)
                request.setListener(CoverImageLoadListener(this))
                request.into(owner.requireView().findViewById<ImageView>(ResourceIds.head_cover_iv)!!)
            }
        }

        owner.requireView().findViewById<OlaaTextView>(ResourceIds.name_tv)!!.text = user.username
        owner.requireView().findViewById<OlaaTextView>(ResourceIds.age_tv)!!.text = user.age.toString()
        owner.requireView().findViewById<ImageView>(ResourceIds.gender_indicate_iv)!!.setImageResource(if (user.isFemale) R.drawable.icon_label_gender_female_black else R.drawable.icon_label_gender_male_black)

        owner.requireView().findViewById<ImageView>(ResourceIds.vip_indicate_iv)!!.setImageResource(if (user.isVip) R.drawable.icon_vip_crown else R.drawable.icon_vip_not_buy)
        // A non-VIP user gets the not-bought icon set but then hidden, so only VIP users see an
        // indicator.
        owner.requireView().findViewById<ImageView>(ResourceIds.vip_indicate_iv)!!.visibility = if (user.isVip == false) View.GONE else View.VISIBLE

        Log.e(owner.javaClass.simpleName, user.toString())
    }
}
