/*
 * Collects a nickname as an onboarding step and passes it to the birthday step. initViews focuses
 * the input, attaches a 20-character length validator and sets the host's progress to 20. onClick
 * rejects blank input and stores the trimmed name in a User. It then replaces the content area
 * with AddBirthdayFragment, handing over the User under the "addUserProfile" argument key.
 */
package app.profile.birthday

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import app.analytics.AnalyticsTracker
import app.ui2.BaseLazyFragment
import com.zenrodor.colombo.user.utils.TooLongValidator
import com.zenrodor.colombo.user.view.AddProfileActivity
import com.zenrodor.framework.domain.User
import base.util.ToastUtils
import sg.olaa.chat.R
import common.util.DisplayUtils

class AddNicknameFragment : BaseLazyFragment(), View.OnClickListener {

    private var continueButton: FrameLayout? = null
    private var nicknameInput: EditText? = null

    companion object {
        /**
         * Limit handed to TooLongValidator on the nickname input.
         */
        private const val MAX_LENGTH_20: Int = 20
        @JvmStatic
        fun newInstance(): AddNicknameFragment {
            return AddNicknameFragment()
        }
    }

    private var user: User? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_add_username
    }

    override fun initViews(view: View) {
        continueButton = findViewById(R.id.fl_continue) as FrameLayout?
        nicknameInput = findViewById(R.id.et_nickname) as EditText?
        nicknameInput?.isFocusable = true
        nicknameInput?.isFocusableInTouchMode = true
        // Focus is requested on open so the user can type immediately.
        nicknameInput?.requestFocus()
        continueButton?.setOnClickListener(this)
        nicknameInput?.addTextChangedListener(TooLongValidator(MAX_LENGTH_20, null))
        (activity as AddProfileActivity).updateProgress(20)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_continue -> {
                // Trimming makes whitespace-only input count as empty: "   " becomes "" and shows
                // the toast.
                val inputUserName = nicknameInput?.text.toString().trim()
                if (inputUserName.isEmpty()) {
                    ToastUtils.show(DisplayUtils.getString(R.string.add_profile_username_cannot_empty), Toast.LENGTH_SHORT, false)
                } else {
                    AnalyticsTracker.logClick("login.onboarding", "onboarding.name")
                    // The first continue creates the User with an empty first argument; a later
                    // continue, after coming back, reuses it and only replaces the username.
                    if (user == null) {
                        user = User("", inputUserName)
                    } else {
                        user?.username = inputUserName
                    }
                    val fragment = AddBirthdayFragment.newInstance()
                    val bundle = Bundle()
                    bundle.putSerializable("addUserProfile", user)
                    fragment.arguments = bundle
                    fragmentManager?.beginTransaction()?.let {
                        it.setCustomAnimations(R.anim.anim_translate_in, R.anim.anim_translate_out, R.anim.anim_translate_re_in, R.anim.anim_translate_re_out)
                        it.replace(R.id.layout_content, fragment)
                        // Back-stack entry lets back navigation return to this step.
                        it.addToBackStack(null)
                        it.commit()
                    }
                }
            }
        }
    }

    override fun loadData() {

    }
}
