/*
 * Runs the birthday step of profile setup. loadData takes the User from the arguments. Tapping the
 * birthday label opens a picker seeded from the label text, and the BirthPickHandler given to it
 * writes the choice back into user, birthdayText and birthdayValue. Continue moves on only when
 * both the label and birthdayValue hold text, and it passes the same User to AddGenderFragment.
 * Back pops the fragment stack. The label text and birthdayValue are the shared state that the
 * pick handler fills and onClick checks.
 */
package app.profile.birthday

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import app.analytics.AnalyticsTracker
import base.util.ToastUtils
import app.ui2.BaseLazyFragment
import com.zenrodor.colombo.user.utils.BirthdayUtils
import com.zenrodor.colombo.user.view.AddProfileActivity
import com.zenrodor.framework.domain.User
import common.ui.UIUtils
import java.util.Calendar
import java.util.HashMap
import sg.olaa.chat.R

class AddBirthdayFragment : BaseLazyFragment(), View.OnClickListener {

    /**
     * Shared with BirthPickHandler, which writes its birthday fields; the same object is handed on
     * to the next step.
     */
    var user: User? = null
    /**
     * Shown to the user and also parsed back as dash-separated year-month-day when the picker
     * reopens, so any text written here must keep that shape.
     */
    var birthdayText: TextView? = null
    private var continueView: FrameLayout? = null
    /**
     * Filled from the stored birthday or by BirthPickHandler; continue refuses to proceed while it
     * is null or empty.
     */
    var birthdayValue: String? = null

    private var descView: TextView? = null
    private var backView: TextView? = null

    companion object {
        @JvmStatic
        fun newInstance(): AddBirthdayFragment {
            return AddBirthdayFragment()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_birthday -> {
                activity?.let {
                    // Defaults to the current time, so with an empty label the picker opens on
                    // today.
                    val selectedCalendar = Calendar.getInstance()
                    val birthdayString = birthdayText?.text?.toString()
                    if (!TextUtils.isEmpty(birthdayString)) {
                        val birthday = birthdayString!!.split("-")
                        // Calendar months are zero-based, so text 1995-07-14 sets year 1995, month
                        // index 6 and day 14; text without three numeric parts makes the indexing
                        // or parseInt throw.
                        selectedCalendar[Integer.parseInt(birthday[0]), Integer.parseInt(birthday[1]) - 1] =
                            Integer.parseInt(birthday[2])
                    }
                    BirthdayUtils.showTimePicker(it, BirthPickHandler(this), selectedCalendar)
                }
            }
            R.id.fl_continue -> {
                // Both the visible label and birthdayValue must be non-empty; a label filled from
                // birthdayDisplay alone is not enough.
                if (birthdayText?.text?.isNotEmpty() == true && birthdayValue?.isNotEmpty() == true) {
                    AnalyticsTracker.instance.logClick("login.onboarding", "onboarding.birthday")
                    val genderFragment = AddGenderFragment.newInstance()
                    val args = Bundle()
                    // This is the same key loadData reads, so the User carries the chosen
                    // birthday forward.
                    args.putSerializable("addUserProfile", user)
                    genderFragment.arguments = args
                    fragmentManager?.beginTransaction()?.apply {
                        setCustomAnimations(
                            R.anim.anim_translate_in,
                            R.anim.anim_translate_out,
                            R.anim.anim_translate_re_in,
                            R.anim.anim_translate_re_out
                        )
                        replace(R.id.layout_content, genderFragment)
                        addToBackStack(null)
                        // Unlike commit, this does not throw after state is saved, but such a
                        // transaction can be lost on restore.
                        commitAllowingStateLoss()
                    }
                } else {
                    ToastUtils.show(
                        UIUtils.getString(R.string.add_profile_select_birthday),
                        Toast.LENGTH_SHORT,
                        false
                    )
                }
            }

            R.id.tv_back -> {
                fragmentManager?.popBackStack()
            }
        };
    }

    override fun loadData() {
        val arguments = arguments
        // If the arguments are null or the key is missing, user stays null and nothing below runs.
        user = arguments?.getSerializable("addUserProfile") as User?
        user?.run {
            // Only a non-blank stored birthday fills birthdayValue, so a blank one keeps continue
            // blocked until the user picks a date.
            if (birthday?.isNotBlank() == true) {
                birthdayValue = birthday
                birthdayText?.text = birthdayDisplay
            }
            descView?.run {
                text = String.format(UIUtils.getString(R.string.add_profile_nice_to_meet_you),
                    username)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_add_birthday

    override fun initViews(view: View) {
        continueView = findViewById(R.id.fl_continue) as FrameLayout?
        birthdayText = findViewById(R.id.tv_birthday) as TextView?
        descView = findViewById(R.id.tv_desc) as TextView?
        backView = findViewById(R.id.tv_back) as TextView?

        user?.run {
            if (birthdayDisplay?.isNotEmpty() == true) {
                birthdayText?.text = birthdayDisplay
            }
            descView?.run {
                text = String.format(UIUtils.getString(R.string.add_profile_nice_to_meet_you), username)
            }
        }

        continueView?.setOnClickListener(this)
        backView?.setOnClickListener(this)
        birthdayText?.setOnClickListener(this)
        (activity as AddProfileActivity).updateProgress(0x28)
    }

    private var viewCache: HashMap<*, *>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
