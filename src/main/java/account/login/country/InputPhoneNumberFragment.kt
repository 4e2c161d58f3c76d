/*
 * Handles the first login step, where the user enters a calling code and phone number. initViews
 * binds the views and routes all three clicks to onClick. It fills the area-code view from a
 * restored value, or else from the default locale's region through libphonenumber, falling back to
 * +1. Continue checks both fields, logs a Firebase click event, then swaps in
 * VerificationCodeFragment with both values as arguments. Tapping the area code opens
 * CountryCodeFragment as a dialog. The area code's displayed text is saved in onSaveInstanceState
 * and read back in onCreateView before the superclass builds the view.
 */
package account.login.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import app.account.AnimRes
import app.account.AppStringResources
import app.account.IdRes
import app.account.LayoutRes
import app.analytics.AnalyticsTracker
import app.ui2.BaseLazyFragment
import com.galravan.mdlog.MDLog
import com.zenrodor.account.login.view.CellPhoneLoginActivity
import core.framework.util.DeviceIdProvider
import base.util.ToastUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import c.A.N

class InputPhoneNumberFragment : BaseLazyFragment(), View.OnClickListener {
	private var phoneNumber: String? = null
	/**
	 * Holds the restored area code from onCreateView until initViews, and the trimmed text when
	 * Continue is tapped.
	 */
	private var areaCode: String? = null
	private var continueButton: FrameLayout? = null
	private var backButton: TextView? = null
	var areaCodeView: TextView? = null
	private var phoneEditText: EditText? = null

	override fun getLayoutId(): Int {
		return LayoutRes.fragment_input_phone_number
	}

	override fun onClick(view: View?) {
		when (view?.id) {
			IdRes.tv_back -> responseClickOnBack()
			IdRes.fl_continue -> responseClickOnContinue()
			IdRes.tv_area_code -> responseClickOnAreaCode()
		}
	}

	private fun responseClickOnBack() {
		activity?.finish()
	}

	private fun responseClickOnContinue() {
		// Both values are read and trimmed only at click time, so whitespace-only input becomes
		// empty and is rejected below.
		phoneNumber = phoneEditText?.text.toString().trim()
		areaCode = areaCodeView?.text.toString().trim()

		// The phone number is checked first, and each failed check shows a short toast and returns
		// before any logging or navigation.
		if (phoneNumber.isNullOrEmpty()) {
			ToastUtils.show(N.d(AppStringResources.login_user_cellphone_number), Toast.LENGTH_SHORT, false)
			return
		}
		if (areaCode.isNullOrEmpty()) {
			ToastUtils.show(N.d(AppStringResources.login_user_area_code), Toast.LENGTH_SHORT, false)
			return
		}

		val event = "click"
		val logBundle = Bundle()
		logBundle.putString("page", "login.phone")
		logBundle.putString("action", "phone.getcode")
		logBundle.putString("device_code", DeviceIdProvider.getDeviceId())
		// The same bundle is written to MDLog, then sent only if firebaseAnalytics is non-null.
		MDLog.d("FirebaseLog", "event:" + event + " params: " + logBundle, null)
		AnalyticsTracker.firebaseAnalytics?.logEvent(event, logBundle)

		val next = VerificationCodeFragment.newInstance()
		val bundle = Bundle()
		// The next fragment reads these keys, and areaCode keeps its leading plus sign, for
		// example "+44".
		bundle.putString("phone_number", phoneNumber)
		bundle.putString("areaCode", areaCode)
		next.arguments = bundle
		val manager = fragmentManager
		// With no fragment manager, nothing happens after logging. addToBackStack lets Back return
		// here, and commitAllowingStateLoss lets the commit go through even after state has been
		// saved.
		if (manager != null) {
			with(manager.beginTransaction()) {
				this.setCustomAnimations(AnimRes.anim_translate_in, AnimRes.anim_translate_out, AnimRes.anim_translate_re_in, AnimRes.anim_translate_re_out)
				replace(IdRes.layout_content, next)
				addToBackStack(null)
				commitAllowingStateLoss()
			}
		}
	}

	private fun responseClickOnAreaCode() {
		// Each tap makes a new dialog instance, and the listener wrapping this fragment is
		// attached only after show.
		val countryCodeFragment = CountryCodeFragment()
		val manager = activity?.supportFragmentManager
		if (manager != null) {
			val fragmentTransaction = manager.beginTransaction()
			fragmentTransaction.remove(countryCodeFragment)
			fragmentTransaction.commit()
		}

		countryCodeFragment.show(manager!!, CountryCodeFragment::class.java.getSimpleName())
		countryCodeFragment.listener = InputPhoneListener(this)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Saves whatever the view shows, including a locale-derived default, under the key that
		// onCreateView reads.
		val areaCode = areaCodeView?.text?.toString()?.trim()
		outState.putString("areaCode", areaCode)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		if (savedInstanceState != null) {
			val savedAreaCode = savedInstanceState.getString("areaCode")
			// A missing or empty saved value leaves areaCode unset, so initViews recomputes it
			// from the locale.
			if (!savedAreaCode.isNullOrEmpty()) {
				areaCode = savedInstanceState.getString("areaCode")
			}
		}
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun initViews(view: View) {
		continueButton = getView()?.findViewById<FrameLayout>(IdRes.fl_continue)
		backButton = getView()?.findViewById<TextView>(IdRes.tv_back)
		areaCodeView = getView()?.findViewById<TextView>(IdRes.tv_area_code)
		phoneEditText = getView()?.findViewById<EditText>(IdRes.et_cellphone)
		phoneEditText?.isFocusable = true
		phoneEditText?.isFocusableInTouchMode = true
		phoneEditText?.requestFocus()

		continueButton?.setOnClickListener(this)
		areaCodeView?.setOnClickListener(this)
		backButton?.setOnClickListener(this)

		try {
			// For example, a default locale with country GB makes getCountryCodeForRegion return
			// 44 and shows +44. An empty or unknown country returns 0 and shows +1, and any
			// exception also falls back to +1.
			if (areaCode.isNullOrEmpty()) {
				val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
				val locale: Locale = Locale.getDefault()
				val iso = locale.country
				val code = phoneUtil.getCountryCodeForRegion(iso)

				MDLog.d("login", code.toString(), null)
				if (code != 0) {
					areaCodeView?.text = "+$code"
				} else {
					areaCodeView?.text = "+1"
				}
			} else {
				areaCodeView?.text = areaCode
			}

		} catch (e: Exception) {
			areaCodeView?.text = "+1"
		}

		(activity as CellPhoneLoginActivity).setIndicatorPage(0)
	}

	companion object {
		@JvmStatic
		fun newInstance(): InputPhoneNumberFragment {
			return InputPhoneNumberFragment()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

    fun onCleared() {

    }
}
