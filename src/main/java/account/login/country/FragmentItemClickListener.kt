/*
 * Adapter selection listener that holds the country-code dialog fragment.
 */
package account.login.country

import app.login.countrycode.CountryCodeAdapter

class FragmentItemClickListener internal constructor(val fragment: CountryCodeFragment) : CountryCodeAdapter.CountrySelectListener
