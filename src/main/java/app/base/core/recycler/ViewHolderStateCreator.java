/*
 * Rebuilds a ViewHolderState from a Parcel in the exact order the writer used, first the count and
 * then each key and ViewState pair. Any change to the writer's order must be made here too, or
 * every later value is misread.
 */
package app.base.core.recycler;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrodor.framework.cement.ViewHolderState;

/**
 * Reads back what ViewHolderState.writeToParcel wrote: the entry count, then a (long key,
 * ViewState) pair per entry.
 */
public final class ViewHolderStateCreator implements Parcelable.Creator<ViewHolderState> {
    @Override
    public ViewHolderState createFromParcel(Parcel source) {
        int size = source.readInt();
        ViewHolderState state = new ViewHolderState(size);
        for (int i = 0; i < size; i++) {
            long key = source.readLong();
            // ViewState's own class loader is passed so that its creator can be found while
            // unparcelling.
            ViewHolderState.ViewState value = source.readParcelable(ViewHolderState.ViewState.class.getClassLoader());
            state.put(key, value);
        }
        return state;
    }

    @Override
    public ViewHolderState[] newArray(int size) {
        return new ViewHolderState[size];
    }
}
