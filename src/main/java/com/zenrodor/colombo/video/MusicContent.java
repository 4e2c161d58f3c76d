/*
 * Holds a music track's id, name, path and length, plus a start and end window in milliseconds.
 * Android components pass it around as a Parcelable, and it is also marked Serializable.
 * writeToParcel and the Parcel constructor handle the same nine fields in one fixed order, and
 * CREATOR hands construction to MusicContentCreator.
 */
package com.zenrodor.colombo.video;

import android.os.Parcel;
import android.os.Parcelable;

import app.video.cut.MusicContentCreator;

import java.io.Serializable;

public class MusicContent implements Parcelable, Serializable {

    public String id;
    public String name;
    public String path;
    public int length;
    public int startMillTime = 0;
    /**
     * The default window runs from 0 to 15 * 1000 = 15000 ms, so a new track covers its first
     * fifteen seconds unless these fields are set.
     */
    public int endMillTime = 15 * 1000;
    public String extraOne;
    public String extraTwo;
    public String extraThree;

    public MusicContent() {
    }

    @Override
    public String toString() {
        // The three extra strings are left out of this text.
        return "MusicContent{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", length=" + length +
                ", startMillTime=" + startMillTime +
                ", endMillTime=" + endMillTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly, because a Parcel has no field
        // names and moving one line shifts every later value.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeInt(this.length);
        dest.writeInt(this.startMillTime);
        dest.writeInt(this.endMillTime);
        dest.writeString(this.extraOne);
        dest.writeString(this.extraTwo);
        dest.writeString(this.extraThree);
    }

    public MusicContent(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.path = in.readString();
        this.length = in.readInt();
        this.startMillTime = in.readInt();
        this.endMillTime = in.readInt();
        this.extraOne = in.readString();
        this.extraTwo = in.readString();
        this.extraThree = in.readString();
    }

    public static final Creator<MusicContent> CREATOR = new MusicContentCreator();

}
