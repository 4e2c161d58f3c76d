/*
 * Shows a dialog that lists each region with its calling code. onStart sizes the dialog window to
 * 88% of the screen width. onViewCreated sets up the RecyclerView with a divider and a
 * CountryCodeAdapter whose click listener wraps this fragment. On first use it inverts
 * CountryCodes.codeToCountries into a region-to-code map and caches it in
 * CountryCodes.countryToCode, which later dialogs reuse. Each entry becomes a CountryInfo, and the
 * sorted list goes to the adapter.
 */
package account.login.country

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.DrawableRes
import app.account.IdRes
import app.account.LayoutRes
import app.login.countrycode.CountryCodeAdapter
import app.login.phone.PlaceholderViewModel
import app.recycler.items.DividerItemDecoration
import app.ui.dialog.BaseDialog
import c.A.N
import com.zenrodor.account.login.bean.CountryInfo
import country.codes.CountryCodes
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

class CountryCodeFragment : BaseDialog() {
	lateinit var viewAdapter: CountryCodeAdapter
	lateinit var viewManager: RecyclerView.LayoutManager

	/**
	 * InputPhoneNumberFragment assigns this after show(), but CountryCodeListener declares no
	 * methods and nothing in this class reads it.
	 */
	var listener: CountryCodeListener? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return LayoutInflater.from(activity).inflate(LayoutRes.fragment_country_code, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onStart() {
		super.onStart()
		if (dialog != null) {
			val dm = DisplayMetrics()
			if (activity != null && activity!!.windowManager != null && activity!!.windowManager.defaultDisplay != null) {
				activity!!.windowManager.defaultDisplay.getMetrics(dm)
			}

			// For a 1080-pixel-wide display, 1080 * 0.88 = 950.4, which truncates to 950; the
			// height wraps its content.
			val width = (dm.widthPixels * 0.88f).toInt()
			val dialogWindow = dialog!!.window
			if (dialogWindow != null) {
				dialogWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		viewManager = LinearLayoutManager(activity)
		// The adapter starts with no data, and the country list is assigned at the end of
		// onViewCreated.
		viewAdapter = CountryCodeAdapter(null)

		val recyclerView = view.findViewById<RecyclerView>(IdRes.recyclerView)!!
		recyclerView.setHasFixedSize(true)

		val divider = DividerItemDecoration(recyclerView.context, 0, 1, N.a(DrawableRes.application_divider))
		recyclerView.addItemDecoration(divider)

		recyclerView.run {
			layoutManager = viewManager
			adapter = viewAdapter
		}

		viewAdapter.listener = FragmentItemClickListener(this)

		PlaceholderViewModel()

		// Build the region-to-calling-code map once
		if (CountryCodes.countryToCode == null) {
			// A region may belong to only one calling code, so a region listed under two codes
			// throws IllegalStateException and stops view creation.
			val map = HashMap<String, Int>(248)
			for (i in 0 until CountryCodes.codeToCountries.size()) {
				val code = CountryCodes.codeToCountries.keyAt(i)
				for (region in CountryCodes.codeToCountries.get(code)) {
					if (region == "001") {
						continue
					}
					if (map.containsKey(region)) {
						throw IllegalStateException("Duplicate regions for country code: $code")
					}
					map[region] = code
				}
			}
			// After the inversion, TA is dropped and HM, GS and XK are set directly, replacing
			// whatever the loop gave them.
			map.remove("TA")
			map["HM"] = 672
			map["GS"] = 500
			map["XK"] = 381
			CountryCodes.countryToCode = Collections.unmodifiableMap(map)
		}

		val countryToCode = CountryCodes.countryToCode
		// Update the country code list
		val countries = ArrayList<CountryInfo>()
		for (iso in countryToCode.keys) {
			// The !! holds because iso comes from the map's own keys, and the Locale gets an empty
			// language with iso as its country.
			countries.add(CountryInfo(Locale("", iso), countryToCode[iso]!!))
		}
		// The order comes from CountryInfo's own Comparable implementation.
		Collections.sort(countries)
		viewAdapter.countries = countries
		viewAdapter.notifyDataSetChanged()
	}

	interface CountryCodeListener {}
}
