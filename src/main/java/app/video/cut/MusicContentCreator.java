/*
 * Rebuilds MusicContent objects by passing a Parcel to MusicContent's Parcel constructor, and
 * supplies MusicContent arrays of the requested size, as Parcelable.Creator requires.
 */
package app.video.cut;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrodor.colombo.video.MusicContent;

public final class MusicContentCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new MusicContent(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new MusicContent[size];
    }
}
