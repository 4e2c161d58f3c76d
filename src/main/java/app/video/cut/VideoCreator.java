/*
 * Rebuilds Video objects by passing a Parcel to Video's Parcel constructor, and supplies Video
 * arrays of the requested size, as Parcelable.Creator requires.
 */
package app.video.cut;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrodor.colombo.video.Video;

public final class VideoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new Video(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new Video[size];
    }
}
