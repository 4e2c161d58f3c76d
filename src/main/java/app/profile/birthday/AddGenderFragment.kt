/*
 * Onboarding step where the user picks a gender before going on to the avatar step. loadData takes
 * the User passed in the arguments, and the chosen gender is written straight into that object.
 * Continue then hands the same object on to AddAvatarFragment. Selecting by code also goes through
 * onClick, via performClick, so the gender field, the icon states and the user stay in step.
 */
package app.profile.birthday

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.analytics.AnalyticsTracker
import common.util.DisplayUtils
import app.ui2.BaseLazyFragment
import base.util.ToastUtils
import com.zenrodor.colombo.user.view.AddProfileActivity
import com.zenrodor.framework.domain.User
import sg.olaa.chat.R

class AddGenderFragment : BaseLazyFragment(), View.OnClickListener {

    private var continueLayout: FrameLayout? = null

    private var backTv: TextView? = null

    private var user: User? = null

    private var femaleIv: ImageView? = null

    private var maleIv: ImageView? = null

    private var descTv: TextView? = null

    override fun initViews(view: View?) {
        continueLayout = findViewById(R.id.fl_continue) as FrameLayout?

        backTv = findViewById(R.id.tv_back) as TextView?

        femaleIv = findViewById(R.id.iv_female) as ImageView?
        maleIv = findViewById(R.id.iv_male) as ImageView?

        backTv = findViewById(R.id.tv_back) as TextView?

        descTv = findViewById(R.id.tv_desc) as TextView?

        continueLayout?.setOnClickListener(this)
        backTv?.setOnClickListener(this)
        femaleIv?.setOnClickListener(this)
        maleIv?.setOnClickListener(this)

        // gender is held by the fragment, not by its view, so when initViews runs again on the
        // same instance, as after returning from the back stack, the earlier choice is selected
        // again.
        when (gender) {
            User.Gender.MALE    -> {
                maleIv?.performClick()
            }
            User.Gender.FEMALE  -> {
                femaleIv?.performClick()
            }
            else                -> {

            }
        }

        (activity as AddProfileActivity).updateProgress(60)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.fl_continue -> {
                // gender stays null until an icon is clicked, so this check keeps the user from
                // leaving the step without a choice.
                if (gender != null) {
                    AnalyticsTracker.instance.logClick("login.onboarding","onboarding.gender")
                    val fragment = AddAvatarFragment.newInstance()
                    val bundle = Bundle()
                    // Same key that loadData reads, so the next step receives the user with
                    // the gender already set.
                    bundle.putSerializable("addUserProfile", user)
                    fragment.arguments = bundle
                    // With no fragment manager the click does nothing; otherwise the next step
                    // replaces layout_content and goes on the back stack, so back or tv_back
                    // returns here.
                    val fragmentManager = fragmentManager
                    if (fragmentManager != null) {
                        val fragmentTransaction = fragmentManager.beginTransaction()
                        fragmentTransaction.setCustomAnimations(
                            R.anim.anim_translate_in,
                            R.anim.anim_translate_out,
                            R.anim.anim_translate_re_in,
                            R.anim.anim_translate_re_out)
                        fragmentTransaction.replace(R.id.layout_content, fragment, null)
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.commit()
                    }
                } else {
                    ToastUtils.show(DisplayUtils.getString(R.string.add_profile_select_gender), Toast.LENGTH_SHORT, false)
                }
            }
            R.id.tv_back     -> {
                fragmentManager?.popBackStack()
            }
            // The two icons act as a pair: each click selects one, clears the other and copies the
            // choice into user if one was loaded.
            R.id.iv_female   -> {
                gender = User.Gender.FEMALE
                femaleIv?.isSelected = true
                maleIv?.isSelected = false
                user?.gender = gender!!
            }
            R.id.iv_male     -> {
                gender = User.Gender.MALE
                femaleIv?.isSelected = false
                maleIv?.isSelected = true
                user?.gender = gender!!
            }
            else             -> {

            }
        }
    }

    private var gender: User.Gender? = null

    /**
     * Missing arguments or a missing key leave user null and skip the rest; the view calls use ?.,
     * so they do nothing if initViews has not found the views yet.
     */
    override fun loadData() {
        val bundle = arguments
        user = bundle?.getSerializable("addUserProfile") as User?
        user?.also { user ->
            when (user.gender) {
                User.Gender.MALE    -> maleIv?.performClick()

                User.Gender.FEMALE  -> femaleIv?.performClick()

                else                -> {

                }
            }
            descTv?.text = String.format(
                DisplayUtils.getString(R.string.add_profile_gender_desc),
                user.username)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_add_gender
    }

    private var cache: HashMap<*, *>? = null

    fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    companion object {

        /**
         * Sets no arguments; the caller must put the user under "addUserProfile" for loadData to
         * find it.
         */
        @JvmStatic
        fun newInstance(): AddGenderFragment {
            return AddGenderFragment()
        }
    }
}
