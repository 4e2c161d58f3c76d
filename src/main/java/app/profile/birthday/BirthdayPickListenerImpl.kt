/*
 * Handles a picked birthday string: it shows the text as-is in the age view, then parses it as
 * yyyy-MM-dd and stores the date, reformatted by MediaUtils, on the current user.
 */
package app.profile.birthday

import app.graphql.ResourceIds
import app.media.util.MediaUtils
import com.zenrodor.colombo.user.utils.BirthdayUtils
import com.zenrodor.colombo.user.view.EditProfileActivity
import com.zenrodor.view.OlaaTextView
import java.text.SimpleDateFormat

class BirthdayPickListenerImpl(private val activity: EditProfileActivity) : BirthdayUtils.BirthPickListener {

    override fun onPick(birthDay: String) {
        activity.findViewById<OlaaTextView>(ResourceIds.age)!!.text = birthDay
        val date= SimpleDateFormat("yyyy-MM-dd").parse(birthDay)
        // With no current user, only the label changes.
        activity.currentUser?.let {
            it.birthday = MediaUtils.formatDate(date)
        }
    }

}
