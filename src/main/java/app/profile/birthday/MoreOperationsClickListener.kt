/*
 * Click handler for the profile's more-options button. When a user is loaded, it logs and reports
 * an analytics click event. It then always opens a drop-down popup below the setting button, and
 * that popup offers a report action.
 */
package app.profile.birthday

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.galravan.mdlog.MDLog
import app.analytics.AnalyticsTracker
import app.util.LogHelper
import kotlin.jvm.internal.Ref
import sg.olaa.chat.R

class MoreOperationsClickListener(var owner:UserFragment, var settingButton: View):View.OnClickListener{

    override fun onClick(view: View?) {

        var user = owner.user

        if (user != null) {
            var params = LogHelper.bundleOf("page", "others.profile")
            params.putString("item_id", user.id)
            // putStrings runs as an argument here, so item_gender and action are already in params
            // when the same bundle goes to analytics on the next line.
            MDLog.e("FirebaseLog", LogHelper.formatInto(LogHelper.putStrings(params, "item_gender", user.gender?.name, "action", "more.operations"), "event:", "click", " params: ", params), null)
            AnalyticsTracker.analytics?.logEvent("click", params)
        }

        owner.PlaceholderHolder().apply {
            // Shared with the report listener so that it can reach the popup
            val popMenu = Ref.ObjectRef<PopupWindow>()
            popMenu.element = PopupWindow(owner.activity)
            // The fragment must be attached to an activity; a null activity makes this cast fail.
            val inflater = owner.activity?.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val popUpView = inflater.inflate(R.layout.layout_user_more, null)

            popUpView.findViewById<View>(R.id.feed_more_report)!!.setOnClickListener(ReportProfileClickListener(this, popMenu))

            // Focusable lets the popup receive key events such as Back.
            popMenu.element?.isFocusable  =true
            popMenu.element?.width = LinearLayout.LayoutParams.WRAP_CONTENT
            popMenu.element?.height = LinearLayout.LayoutParams.WRAP_CONTENT
            popMenu.element?.contentView = popUpView
            popMenu.element?.setBackgroundDrawable(null)
            // Shown at the setting button's bottom-left corner with no offset.
            popMenu.element?.showAsDropDown(settingButton, 0, 0)
        }

    }
}
