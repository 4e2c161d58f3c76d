/*
 * Holds one topic: its type name, id, name, two int counts and an optional list of albums. FIELDS
 * gives the descriptors that TopicMapper reads and TopicMarshaller writes, matched by index. The
 * fields are final, and only toString and hashCode results are cached lazily. Album repeats this
 * layout with its own FIELDS, mapper and marshaller. TopicMapper reads the album list through an
 * AlbumReader, which calls back into the mapper's single albumMapper.
 */
package app.bridge;

import app.data.model.CustomType;
import common.util.DisplayUtils;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MomentTopic implements e.b.a.a.e_2 {



    /**
     * The index order is shared with TopicMapper and TopicMarshaller, so reordering entries here
     * means changing both. Only album has true as the fourth argument, and album is also the only
     * value the constructor does not check for null.
     */
    public static final p[] FIELDS = {
            p.f("__typename", "__typename", null, false, Collections.emptyList()),
            p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            p.f("name", "name", null, false, Collections.emptyList()),
            p.c("usedCount", "usedCount", null, false, Collections.emptyList()),
            p.c("viewedCount", "viewedCount", null, false, Collections.emptyList()),
            p.d("album", "album", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String id;

    public final String name;

    public final int usedCount;

    public final int viewedCount;

    public final List<Album> album;

    /**
     * Built on the first toString call. Concurrent first calls may each build the string, but
     * every build gives the same text.
     */
    public transient volatile String cachedString;

    /**
     * Valid only once hashCached is true. It is written before hashCached, and both are volatile,
     * so a thread that sees the flag also sees this value.
     */
    public transient volatile int cachedHash;

    public transient volatile boolean hashCached;

    static {
        // Possible type names of this fragment; the list is not kept
        Collections.unmodifiableList(Arrays.asList(new String[]{"Topic"}));
    }

    /**
     * Every argument except album is passed to DisplayUtils.checkNotNull, with a message naming
     * it, before being stored. album may be null, and equals and hashCode both handle that.
     */
    public MomentTopic(String typename, String id, String name, int usedCount, int viewedCount, List<Album> album) {
        DisplayUtils.checkNotNull(typename, "__typename == null");
        this.typename = typename;
        DisplayUtils.checkNotNull(id, "id == null");
        this.id = id;
        DisplayUtils.checkNotNull(name, "name == null");
        this.name = name;
        this.usedCount = usedCount;
        this.viewedCount = viewedCount;
        this.album = album;
    }

    @Override
    public String toString() {
        // The fields are final, so a cached string stays accurate unless the album list itself is
        // changed later.
        if (this.cachedString == null) {
            this.cachedString =
                    "MomentTopic{"
                            + "__typename=" + this.typename + ", "
                            + "id=" + this.id + ", "
                            + "name=" + this.name + ", "
                            + "usedCount=" + this.usedCount + ", "
                            + "viewedCount=" + this.viewedCount + ", "
                            + "album=" + this.album + "}";
        }
        return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MomentTopic) {
            MomentTopic that = (MomentTopic) o;
            return ((this.typename.equals(that.typename)) 
             && (this.id.equals(that.id)) 
             && (this.name.equals(that.name)) 
             && (this.usedCount == that.usedCount)
             && (this.viewedCount == that.viewedCount)
             && ((this.album == null) ? (that.album == null) : this.album.equals(that.album)));
        }
        return false;
    }

    /**
     * Multiply-then-XOR over the fields in FIELDS order. The first step turns h from 1 into
     * 1000003 and then XORs the type name's hash. Later steps overflow and wrap in int arithmetic.
     * A null album adds 0, so equal topics always give equal hashes.
     */
    @Override
    public int hashCode() {
        if (!this.hashCached) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.name.hashCode();
            h *= 1000003;
            h ^= this.usedCount;
            h *= 1000003;
            h ^= this.viewedCount;
            h *= 1000003;
            h ^= (album == null) ? 0 : album.hashCode();
            this.cachedHash = h;
            this.hashCached = true;
        }
        return this.cachedHash;
    }

    /**
     * One album entry of a topic. All six fields are required, and equality and hashing follow the
     * same pattern as the outer topic.
     */
    public static class Album {

        public static final p[] FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                p.f("mediumUrl", "mediumUrl", null, false, Collections.emptyList()),
                p.f("originalUrl", "originalUrl", null, false, Collections.emptyList()),
                p.f("thumbnailUrl", "thumbnailUrl", null, false, Collections.emptyList()),
                p.f("facecropUrl", "facecropUrl", null, false, Collections.emptyList())
        };

        public final String typename;

        public final String id;

        public final String mediumUrl;

        public final String originalUrl;

        public final String thumbnailUrl;

        public final String facecropUrl;

        public transient volatile String cachedString;

        public transient volatile int cachedHash;

        public transient volatile boolean hashCached;

        /**
         * Each of the six arguments goes through DisplayUtils.checkNotNull before assignment.
         * Unlike the outer topic, no field here is optional.
         */
        public Album(String typename, String id, String mediumUrl, String originalUrl, String thumbnailUrl, String facecropUrl) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(id, "id == null");
            this.id = id;
            DisplayUtils.checkNotNull(mediumUrl, "mediumUrl == null");
            this.mediumUrl = mediumUrl;
            DisplayUtils.checkNotNull(originalUrl, "originalUrl == null");
            this.originalUrl = originalUrl;
            DisplayUtils.checkNotNull(thumbnailUrl, "thumbnailUrl == null");
            this.thumbnailUrl = thumbnailUrl;
            DisplayUtils.checkNotNull(facecropUrl, "facecropUrl == null");
            this.facecropUrl = facecropUrl;
        }

        /**
         * Returns a new AlbumMarshaller on each call. AlbumListWriter uses it to write this album
         * as a list item.
         */
        public r marshaller() {
            return new AlbumMarshaller(this);
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                this.cachedString =
                        "Album{"
                                + "__typename=" + this.typename + ", "
                                + "id=" + this.id + ", "
                                + "mediumUrl=" + this.mediumUrl + ", "
                                + "originalUrl=" + this.originalUrl + ", "
                                + "thumbnailUrl=" + this.thumbnailUrl + ", "
                                + "facecropUrl=" + this.facecropUrl + "}";
            }
            return this.cachedString;
        }

        /**
         * Compares all six strings with equals. The constructor requires them non-null, so none is
         * null-checked here.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Album) {
                Album that = (Album) o;
                return ((this.typename.equals(that.typename)) 
                 && (this.id.equals(that.id)) 
                 && (this.mediumUrl.equals(that.mediumUrl)) 
                 && (this.originalUrl.equals(that.originalUrl)) 
                 && (this.thumbnailUrl.equals(that.thumbnailUrl)) 
                 && (this.facecropUrl.equals(that.facecropUrl)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as the outer hashCode, with the flag set after the value for the same
            // visibility reason.
            if (!this.hashCached) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.mediumUrl.hashCode();
                h *= 1000003;
                h ^= this.originalUrl.hashCode();
                h *= 1000003;
                h ^= this.thumbnailUrl.hashCode();
                h *= 1000003;
                h ^= this.facecropUrl.hashCode();
                this.cachedHash = h;
                this.hashCached = true;
            }
            return this.cachedHash;
        }

        /**
         * Builds an Album from one object reader. AlbumFieldReader reaches it through
         * TopicMapper.albumMapper.
         */
        public static final class AlbumMapper implements q<MomentTopic.Album> {

            @Override
            public MomentTopic.Album a(s reader) {
                final p[] fields = MomentTopic.Album.FIELDS;
                // Reads the fields in FIELDS index order, with the id read through the cast
                // descriptor, like the marshaller writes it.
                final String typename = ((e.b.a.e.f.a_2) reader).d(fields[0]);
                final String id = ((e.b.a.e.f.a_2) reader).a((p.c_2) fields[1]);
                final String mediumUrl = ((e.b.a.e.f.a_2) reader).d(fields[2]);
                final String originalUrl = ((e.b.a.e.f.a_2) reader).d(fields[3]);
                final String thumbnailUrl = ((e.b.a.e.f.a_2) reader).d(fields[4]);
                final String facecropUrl = ((e.b.a.e.f.a_2) reader).d(fields[5]);

                return new MomentTopic.Album(typename, id, mediumUrl, originalUrl, thumbnailUrl, facecropUrl);
            }
        }
    }

    /**
     * Builds a MomentTopic from one object reader. It holds one AlbumMapper, and every AlbumReader
     * it creates reuses that mapper.
     */
    public static final class TopicMapper implements q<MomentTopic> {

        public final MomentTopic.Album.AlbumMapper albumMapper = new MomentTopic.Album.AlbumMapper();

        @Override
        public MomentTopic a(s reader) {
            final p[] fields = MomentTopic.FIELDS;
            final String typename = ((e.b.a.e.f.a_2) reader).d(fields[0]);
            final String id = ((e.b.a.e.f.a_2) reader).a((p.c_2) fields[1]);
            final String name = ((e.b.a.e.f.a_2) reader).d(fields[2]);
            // The two counts are read as int values, and TopicMarshaller writes them boxed.
            final int usedCount = ((e.b.a.e.f.a_2) reader).c(fields[3]);
            final int viewedCount = ((e.b.a.e.f.a_2) reader).c(fields[4]);
            // A new AlbumReader with this mapper is passed for each topic. The reader calls it
            // once per list element and returns the whole list, which may be null because album is
            // optional.
            List<Album> albums = (List<Album>) ((e.b.a.e.f.a_2) reader).a(fields[5], new AlbumReader(this));
            return new MomentTopic(typename, id, name, usedCount, viewedCount, albums);
        }
    }
}
