/*
 * Say-hi button handler on another user's profile. It sends a greeting with profile as the source
 * and passes a RelationChangeCallback that updates the relation and the button.
 */
package app.profile.birthday

import android.view.View
import base.util.ToastUtils
import app.chat.binder.FeedUserItem
import app.chat.binder.GreetHelper
import app.data.model.RelationState
import app.profile.birthday.UserFragment.OtherUiDisplay
import sg.olaa.chat.R

internal class SayHiClickListener(val owner: OtherUiDisplay) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Does nothing while the fragment has no activity or no user.
        val activity = (owner.userFragment.activity ?: return)
        val user = owner.userFragment.user ?: return
        // An already greeted user gets a toast instead of a second greeting.
        if (user.relation == RelationState.GREET) {
            ToastUtils.show(R.string.say_hi_already, false)
            return
        }
        GreetHelper.sayHi(activity, FeedUserItem.ofUser(user), "profile", RelationChangeCallback(user, activity, this))
    }

}
