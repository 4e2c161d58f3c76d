/*
 * Receives a picked birthday string and writes it into the fragment. The raw string becomes the
 * user's display value and the label text. Its parse through yyyy-MM-dd, formatted by MediaUtils,
 * becomes birthdayValue and the user's birthday.
 */
package app.profile.birthday

import app.media.util.MediaUtils
import com.zenrodor.colombo.user.utils.BirthdayUtils
import com.zenrodor.framework.domain.User
import java.text.SimpleDateFormat

class BirthPickHandler(private val fragment: AddBirthdayFragment) : BirthdayUtils.BirthPickListener {
    override fun onPick(birthDay: String) {
        fragment.user?.birthdayDisplay = birthDay
        fragment.birthdayText?.text = birthDay
        fragment.birthdayValue = MediaUtils.formatDate(SimpleDateFormat("yyyy-MM-dd").parse(birthDay))
        fragment.user?.birthday = fragment.birthdayValue
    }
}
