/*
 * Holds a video's size, display settings, playback state and an optional MusicContent, passed
 * between Android components as a Parcelable. Identity rests on videoId alone, since equals and
 * hashCode ignore every other field. writeToParcel and the Parcel constructor must list fields in
 * the same order, and CREATOR hands construction to VideoCreator.
 */
package com.zenrodor.colombo.video;

import android.os.Parcel;
import android.os.Parcelable;

import app.video.cut.VideoCreator;

import e.m.e.d_2;

import lombok.Getter;
import lombok.Setter;

public class Video implements Parcelable {
    @Getter
    @Setter
    public int index;
    public int kind;
    public String title;
    public int sourceType;
    public int sortOrder;
    public int width;
    public int height;
    public long fileSize;
    public String coverUrl;
    public String videoId;
    public MusicContent musicContent;
    public boolean checked;
    public boolean downloaded = false;
    /**
     * Both level fields start at 50 and are parcelled as plain ints.
     */
    public int volumeLevel = 50;
    public int brightnessLevel = 50;
    public float progressRatio;
    public boolean muted = false;
    public int repeatCount = 0;
    public long lastPlayedTime = 0;
    public int bitrate;
    public String extraInfo;

    public Video() {}

    @Override
    public boolean equals(Object obj) {
        // The result is true only when obj is a Video, d_2.a returns true for this videoId, and
        // both ids match by String.equals; if d_2.a returns false, the result is false whatever
        // obj is.
        return obj instanceof Video && d_2.a(videoId) && videoId.equals(((Video) obj).videoId);
    }

    @Override
    public int hashCode() {
        // A null videoId hashes to 0, and videos that are equal share a videoId, so they share a
        // hash.
        return videoId == null ? 0 : videoId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.kind);
        dest.writeString(this.title);
        dest.writeInt(this.sourceType);
        // index is written after sourceType here, and the constructor reads it at the same
        // position.
        dest.writeInt(this.index);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.fileSize);
        dest.writeString(this.videoId);
        // Each boolean goes out as one byte, 1 or 0, and reads back as true for any nonzero byte.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.downloaded ? (byte) 1 : (byte) 0);
        // writeParcelable also records the class name and accepts a null musicContent, which reads
        // back as null.
        dest.writeParcelable(this.musicContent, flags);
        dest.writeInt(this.volumeLevel);
        dest.writeInt(this.brightnessLevel);
        dest.writeFloat(this.progressRatio);
        dest.writeByte(this.muted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.repeatCount);
        dest.writeLong(this.lastPlayedTime);
        dest.writeString(this.coverUrl);
    }

    public Video(Parcel in) {
        this.kind = in.readInt();
        this.title = in.readString();
        this.sourceType = in.readInt();
        this.index = in.readInt();
        this.sortOrder = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.fileSize = in.readLong();
        this.videoId = in.readString();
        this.checked = in.readByte() != 0;
        this.downloaded = in.readByte() != 0;
        // MusicContent's class loader lets readParcelable find the class that was written
        // alongside the value.
        this.musicContent = in.readParcelable(MusicContent.class.getClassLoader());
        this.volumeLevel = in.readInt();
        this.brightnessLevel = in.readInt();
        this.progressRatio = in.readFloat();
        this.muted = in.readByte() != 0;
        this.repeatCount = in.readInt();
        this.lastPlayedTime = in.readLong();
        this.coverUrl = in.readString();
    }

    public static final Creator<Video> CREATOR = new VideoCreator();
}
