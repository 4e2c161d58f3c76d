/*
 * Moment input holding eight f_2-wrapped fields in final fields. a() hands out a MomentAdapter
 * that sends them, and equals and hashCode compare and mix all eight in declaration order. The
 * hash is computed once and cached in two volatile fields.
 */
package app.data.model;

import e.b.a.a.f_2;
import e.b.a.a.g_2;
import e.b.a.a.i_2;
import java.util.List;

public final class MomentInfo implements i_2 {

    public final f_2<Double> lat;

    public final f_2<Double> lng;

    public final f_2<VideoType> momentType;

    public final f_2<String> text;

    public final f_2<List<String>> album;

    public final f_2<List<String>> topicId;

    public final f_2<VideoInfo2> videoInfo;

    public final f_2<String> address;

    /**
     * Holds the computed hash and is meaningful only once hashCached is true.
     */
    public volatile transient int cachedHash;

    public volatile transient boolean hashCached;

    public MomentInfo(f_2<Double> lat, f_2<Double> lng, f_2<VideoType> momentType, f_2<String> text, f_2<List<String>> album, f_2<List<String>> topicId, f_2<VideoInfo2> videoInfo, f_2<String> address) {
        this.lat = lat;
        this.lng = lng;
        this.momentType = momentType;
        this.text = text;
        this.album = album;
        this.topicId = topicId;
        this.videoInfo = videoInfo;
        this.address = address;
    }


    @Override
    public g_2 a() {
        return new MomentAdapter(this);
    }

    /**
     * Null or another type fails instanceof and yields false. Every field is dereferenced, so none
     * may be null.
     */
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof MomentInfo) {
            MomentInfo that = (MomentInfo) object;
            return this.lat.equals(that.lat)
                    && this.lng.equals(that.lng)
                    && this.momentType.equals(that.momentType)
                    && this.text.equals(that.text)
                    && this.album.equals(that.album)
                    && this.topicId.equals(that.topicId)
                    && this.videoInfo.equals(that.videoInfo)
                    && this.address.equals(that.address);
        }
        return false;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash,
     * with int overflow wrapping; the first step gives 1000003 ^ lat.hashCode(). cachedHash is
     * written before hashCached, so a thread that reads hashCached as true also sees the stored
     * value. Two threads that both miss simply each compute and store a value.
     */
    public int hashCode() {
        if (!hashCached) {
            int h = 1;
            h *= 1000003;
            h ^= lat.hashCode();
            h *= 1000003;
            h ^= lng.hashCode();
            h *= 1000003;
            h ^= momentType.hashCode();
            h *= 1000003;
            h ^= text.hashCode();
            h *= 1000003;
            h ^= album.hashCode();
            h *= 1000003;
            h ^= topicId.hashCode();
            h *= 1000003;
            h ^= videoInfo.hashCode();
            h *= 1000003;
            h ^= address.hashCode();
            cachedHash = h;
            hashCached = true;
        }
        return cachedHash;
    }
}
