/*
 * Video input held in final fields: id, width, height, duration and an f_2-wrapped cover. a()
 * returns a VideoInfoAdapter, and Builder assembles an instance step by step. equals and hashCode
 * cover all five fields, caching the hash.
 */
package app.data.model;

import e.b.a.a.f_2;
import e.b.a.a.g_2;
import e.b.a.a.i_2;

public final class VideoInfo2 implements i_2 {

    public final String id;

    public final int width;

    public final int height;

    public final f_2<String> cover;

    public final int duration;

    public volatile transient int cachedHash;

    public volatile transient boolean hashCached;

    public VideoInfo2(String id, int width, int height, f_2<String> cover, int duration) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.cover = cover;
        this.duration = duration;
    }


    @Override
    public g_2 a() {
        return new VideoInfoAdapter(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unset fields keep Java defaults: id is null and width, height and duration are 0; cover
     * starts as f_2.a() until url is called.
     */
    public static final class Builder {
        private String id;
        private int width;
        private int height;
        private f_2<String> cover = f_2.a();
        private int duration;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        /** The uploaded video's address, sent as the input's cover. */
        public Builder url(String url) {
            this.cover = f_2.a(url);
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Builds from whatever has been set, without checks. equals and hashCode dereference id,
         * so call id before build whenever instances are compared or hashed.
         */
        public VideoInfo2 build() {
            return new VideoInfo2(id, width, height, cover, duration);
        }
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof VideoInfo2) {
            VideoInfo2 that = (VideoInfo2) object;
            // id and the cover wrapper are compared with equals, and width, height and duration as
            // ints; null or another type returns false.
            return this.id.equals(that.id)
                    && this.width == that.width
                    && this.height == that.height
                    && this.cover.equals(that.cover)
                    && this.duration == that.duration;
        }
        return false;
    }

    /**
     * Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs, using
     * the int fields as they are and letting overflow wrap. cachedHash is written before the
     * volatile flag, so any reader that sees the flag sees the value.
     */
    public int hashCode() {
        if (!hashCached) {
            int h = 1;
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            h ^= width;
            h *= 1000003;
            h ^= height;
            h *= 1000003;
            h ^= cover.hashCode();
            h *= 1000003;
            h ^= duration;
            cachedHash = h;
            hashCached = true;
        }
        return cachedHash;
    }

}
