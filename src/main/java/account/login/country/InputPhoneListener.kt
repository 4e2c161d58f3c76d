/*
 * Country-code dialog listener that holds the phone-input fragment.
 */
package account.login.country

internal class InputPhoneListener (val fragment: InputPhoneNumberFragment) : CountryCodeFragment.CountryCodeListener
