/*
 * Rebuilds CountryInfo objects from a Parcel through CountryInfo's Parcel constructor, and creates
 * CountryInfo arrays of the requested size with every slot null.
 */
package app.login.activate;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrodor.account.login.bean.CountryInfo;

public final class CountryInfoCreator implements Parcelable.Creator<CountryInfo> {
    @Override
    public CountryInfo createFromParcel(Parcel source) {
        return new CountryInfo(source);
    }

    @Override
    public CountryInfo[] newArray(int size) {
        return new CountryInfo[size];
    }
}
