/*
 * Holds a country as a locale plus its telephone dial code. Instances sort by the country's
 * display name and can be passed through an Android Parcel. Equality and hashing use only the dial
 * code and locale, while ordering uses a per-instance collator. Two objects can therefore compare
 * as 0 yet be unequal, for example the same country with two different dial codes.
 */
package com.zenrodor.account.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.login.activate.CountryInfoCreator;

import java.text.Collator;
import java.util.Locale;
import java.util.Objects;

public class CountryInfo implements Comparable<CountryInfo>, Parcelable {
    public static final Creator<CountryInfo> CREATOR = new CountryInfoCreator();
    public final int dialCode;
    public final Locale locale;
    /**
     * Built for the default locale when the object is created. Both constructors set strength 0
     * (Collator.PRIMARY), so case and accent differences do not change the ordering.
     */
    public final Collator collator = Collator.getInstance(Locale.getDefault());

    @Override
    public int compareTo(CountryInfo other) {
        String displayCountry = this.locale.getDisplayCountry();
        return this.collator.compare(displayCountry, other.locale.getDisplayCountry());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && CountryInfo.class == other.getClass()) {
            CountryInfo info = (CountryInfo) other;
            // The collator is left out, so it has no effect on equals or hashCode.
            return this.dialCode != info.dialCode || !Objects.equals(this.locale, info.locale) ? false : true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.locale != null ? this.locale.hashCode() : 0;
        result = result * 31 + this.dialCode;
        return result;
    }

    public int getDialCode() {
        return this.dialCode;
    }

    @Override
    public String toString() {
        String countryCode = this.locale.getCountry();
        // Map the two country letters onto regional indicator symbols to build the flag emoji
        int firstCodePoint = Character.codePointAt(countryCode, 0) - 65 + 127462;
        int secondCodePoint = Character.codePointAt(countryCode, 1) - 65 + 127462;
        String flag = new String(Character.toChars(firstCodePoint)) + new String(Character.toChars(secondCodePoint));
        return flag + " " + this.locale.getDisplayCountry() + " +" + this.dialCode;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor reads the locale first and then the dial code, so this write
        // order must stay in step with it.
        parcel.writeSerializable(this.locale);
        parcel.writeInt(this.dialCode);
    }

    public CountryInfo(Locale locale, int dialCode) {
        this.locale = locale;
        this.dialCode = dialCode;
        this.collator.setStrength(0);
    }

    public CountryInfo(Parcel parcel) {
        this.collator.setStrength(0);
        this.locale = (Locale) parcel.readSerializable();
        this.dialCode = parcel.readInt();
    }
}
