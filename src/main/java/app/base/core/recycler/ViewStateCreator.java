package app.base.core.recycler;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

import com.zenrodor.framework.cement.ViewHolderState;

/**
 * Reads back what ViewHolderState.ViewState.writeToParcel wrote: the count, the key array and the
 * value array, the values with the given class loader.
 */
public final class ViewStateCreator implements ParcelableCompatCreatorCallbacks<ViewHolderState.ViewState> {
    @Override
    public ViewHolderState.ViewState createFromParcel(Parcel source, ClassLoader loader) {
        int size = source.readInt();
        int[] keys = source.createIntArray();
        Parcelable[] values = source.readParcelableArray(loader);
        return new ViewHolderState.ViewState(size, keys, values);
    }

    @Override
    public ViewHolderState.ViewState[] newArray(int size) {
        return new ViewHolderState.ViewState[size];
    }
}
