/*
 * Keeps per-item view state for a recycler list as a map from long ids to ViewState, where each
 * ViewState maps int keys to Parcelable values. Both levels can be written to a Parcel and are
 * read back through the two creator classes. When a holder is recycled or released, its bound item
 * is told to update its view state, and a holder with no item is skipped.
 */
package com.zenrodor.framework.cement;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import app.recycler.items.ItemViewHolder;
import app.recycler.items.ListItem;
import app.base.core.recycler.ViewHolderStateCreator;
import app.base.core.recycler.ViewStateCreator;

import androidx.collection.LongSparseArray;
import androidx.core.os.ParcelableCompat;

public class ViewHolderState extends LongSparseArray<ViewHolderState.ViewState> implements Parcelable {

    public ViewHolderState(int initialCapacity) {
        super(initialCapacity);
    }

    public ViewHolderState() {
        // Ten slots to start with; the array grows as entries are added.
        this(10);
    }

    /**
     * Does the same as releaseViewState: if the holder has a bound item, that item updates its
     * view state, otherwise nothing happens.
     */
    public void recycleViewState(ItemViewHolder itemViewHolder) {
        ListItem item = itemViewHolder.item;
        if (null == item) return;
        item.updateViewState();
    }

    public void releaseViewState(ItemViewHolder itemViewHolder) {
        ListItem item = itemViewHolder.item;
        if (null == item) return;
        item.updateViewState();
    }

    public static final Creator<ViewHolderState> CREATOR = new ViewHolderStateCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The layout is the entry count, then one long key and one ViewState per entry in index
        // order, and the creator must read it back the same way.
        final int size = size();

        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            parcel.writeLong(keyAt(index));
            parcel.writeParcelable(valueAt(index), 0);
        }
    }


    /**
     * View的状态
     */
    public static class ViewState extends SparseArray<Parcelable> implements Parcelable {

        public static final Creator<ViewState> CREATOR = ParcelableCompat.newCreator(new ViewStateCreator());

        /**
         * keys and values must each hold at least size entries, and a repeated key keeps the later
         * value.
         */
        public ViewState(int size, int[] keys, Parcelable[] values) {
            super(size);
            for (int i = 0; i < size; i++) put(keys[i], values[i]);
        }

        public ViewState() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            final int n = size();

            final int[] keys = new int[n];
            final Parcelable[] values = new Parcelable[n];

            for (int index = 0; index < n; index++) {
                keys[index] = keyAt(index);
                values[index] = valueAt(index);
            }

            // The count comes first so a reader can size its arrays before reading the key array
            // and value array that follow.
            parcel.writeInt(n);
            parcel.writeIntArray(keys);
            parcel.writeParcelableArray(values, i);
        }
    }
}
