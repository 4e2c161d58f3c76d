/*
 * Supplies creator callbacks that rebuild VerticalViewPager.SavedState from a Parcel with the
 * given ClassLoader. newArray returns an array of the requested size whose entries are all null.
 */
package ui.widget;

import android.os.Parcel;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

import com.zenrodor.framework.ui.VerticalViewPager;

public final class VerticalSavedStateCreator implements ParcelableCompatCreatorCallbacks<VerticalViewPager.SavedState> {
    @Override
    public VerticalViewPager.SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new VerticalViewPager.SavedState(parcel, loader);
    }

    @Override
    public VerticalViewPager.SavedState[] newArray(int size) {
        return new VerticalViewPager.SavedState[size];
    }
}
