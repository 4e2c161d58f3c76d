/*
 * Models one moment record read from a response: an immutable value object with nested album,
 * liked-user, topic, user and video records, most of which come with their own mapper.
 * MomentMapper reads each value from the reader by position in PAGE_FIELDS. It turns three string
 * codes into enum constants and hands nested objects to child mappers through helper objects that
 * receive the mapper. It then passes everything to the constructor, which rejects nulls for the
 * required fields. Each record class, but not the mappers, caches its hashCode and toString in
 * volatile transient fields on first use. Equality compares the same fields that the hash and
 * string use.
 */
package app.bridge;

import app.data.model.ContentVisibility;
import app.data.model.CustomType;
import app.data.model.SenderType;
import app.data.model.VideoType;
import common.util.DisplayUtils;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Immutable record whose data fields are all final and set once by the constructor. Required
 * fields are checked there, so equals, hashCode and toString can dereference them without null
 * guards. Optional fields may be null and are guarded everywhere they are read.
 */
public class Moment implements e.b.a.a.e_2 {
    /**
     * Descriptors that MomentMapper indexes by position, from 0 (__typename) to 18 (address).
     * Reordering or inserting entries shifts every index the mapper uses. The entries whose fourth
     * argument is false (__typename, id, text, momentType, rankStatus) are exactly the fields the
     * constructor rejects as null.
     */
    public static final e.b.a.a.p[] PAGE_FIELDS = new e.b.a.a.p[]{e.b.a.a.p.f("__typename", "__typename", null, false, Collections.emptyList()), e.b.a.a.p.d("album", "album", null, true, Collections.emptyList()), e.b.a.a.p.f("createTime", "createTime", null, true, Collections.emptyList()), e.b.a.a.p.f("currentTime", "currentTime", null, true, Collections.emptyList()), e.b.a.a.p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()), e.b.a.a.p.d("latestLikedUser", "latestLikedUser", null, true, Collections.emptyList()), e.b.a.a.p.c("likedCount", "likedCount", null, true, Collections.emptyList()), e.b.a.a.p.f("text", "text", null, false, Collections.emptyList()), e.b.a.a.p.e("user", "user", null, true, Collections.emptyList()), e.b.a.a.p.f("warning", "warning", null, true, Collections.emptyList()), e.b.a.a.p.a("liked", "liked", null, true, Collections.emptyList()), e.b.a.a.p.b("distance", "distance", null, true, Collections.emptyList()), e.b.a.a.p.f("authoredBy", "authoredBy", null, true, Collections.emptyList()), e.b.a.a.p.f("momentType", "momentType", null, false, Collections.emptyList()), e.b.a.a.p.f("rankStatus", "rankStatus", null, false, Collections.emptyList()), e.b.a.a.p.a("hasSensitiveWords", "hasSensitiveWords", null, true, Collections.emptyList()), e.b.a.a.p.d("topic", "topic", null, true, Collections.emptyList()), e.b.a.a.p.e("video", "video", null, true, Collections.emptyList()), e.b.a.a.p.f("address", "address", null, true, Collections.emptyList())};
    /**
     * Wrapping Arrays.asList in Collections.unmodifiableList makes any add, remove or set on this
     * list throw UnsupportedOperationException.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"Moment"}));
    /**
     * Nullable list read through PAGE_FIELDS[1]; null and an empty list are different values for
     * equals and hashCode.
     */
    public final List<Album> album;
    public final String address;
    public final String createTime;
    public final String currentTime;
    /**
     * Boxed so that an absent distance stays null rather than becoming 0.0.
     */
    public final Double distance;
    public final String id;
    public final String text;
    /**
     * Required; read from PAGE_FIELDS[0], checked non-null in the constructor and compared first
     * in equals.
     */
    public final String typename;
    public final Boolean hasSensitiveWords;
    public final Boolean liked;
    public final Integer likedCount;
    /**
     * Required enum, which may be $UNKNOWN when the mapper meets a label it does not recognise.
     */
    public final ContentVisibility rankStatus;
    public final List<LatestLikedUser> latestLikedUser;

    /**
     * Optional enum: null when the code is absent, $UNKNOWN when the code is present but
     * unmatched.
     */
    public final SenderType authoredBy;
    public final VideoType momentType;
    public final Video2 video;
    public final String warning;
    public final List<Topic> topic;
    public final User2 user;
    /**
     * Set only after cachedHashCode has been written. Because both fields are volatile, a thread
     * that sees true also sees the stored hash.
     */
    public transient volatile boolean hashCodeMemoized;
    public transient volatile int cachedHashCode;
    /**
     * Null means not yet built. Two threads may both build the string, but they build it from the
     * same final fields.
     */
    public transient volatile String cachedToString;

    /**
     * Parameters follow PAGE_FIELDS order, not the field declaration order. MomentMapper passes
     * its values positionally, so swapping two parameters of the same type would compile and
     * silently mix them up.
     */
    public Moment(String __typename, List<Album> album, String createTime, String currentTime, String id, List<LatestLikedUser> latestLikedUser, Integer likedCount, String text, User2 user, String warning, Boolean liked, Double distance, SenderType authoredBy, VideoType momentType, ContentVisibility rankStatus, Boolean hasSensitiveWords, List<Topic> topic, Video2 video, String address) {
        // Each checkNotNull runs before its assignment, so a null required value stops
        // construction before any field of that name is set.
        DisplayUtils.checkNotNull(__typename, "__typename == null");
        this.typename = __typename;
        this.album = album;
        this.createTime = createTime;
        this.currentTime = currentTime;
        DisplayUtils.checkNotNull(id, "id == null");
        this.id = id;
        this.latestLikedUser = latestLikedUser;
        this.likedCount = likedCount;
        DisplayUtils.checkNotNull(text, "text == null");
        this.text = text;
        this.user = user;
        this.warning = warning;
        this.liked = liked;
        this.distance = distance;
        this.authoredBy = authoredBy;
        // Required even though the mapper yields null when the reader returns no value. A missing
        // momentType or rankStatus therefore fails here rather than producing a half-filled
        // record.
        DisplayUtils.checkNotNull(momentType, "momentType == null");
        this.momentType = momentType;
        DisplayUtils.checkNotNull(rankStatus, "rankStatus == null");
        this.rankStatus = rankStatus;
        this.hasSensitiveWords = hasSensitiveWords;
        this.topic = topic;
        this.video = video;
        this.address = address;
    }

    /**
     * Plain accessor for the required id, which is never null once construction succeeds.
     */
    public String id() {
        return this.id;
    }

    /**
     * Returns the stored list reference itself, which may be null when the response had no topics.
     */
    public List<Topic> topic() {
        return this.topic;
    }

    /**
     * Uses the same nineteen fields as hashCode, so equal objects get equal hashes. Required
     * fields are compared directly, while optional ones use the pattern "both null, or equals".
     */
    @Override
    public boolean equals(Object that) {
        boolean equal = false;
        if (that == this) {
            return true;
        }
        if (!(that instanceof Moment)) {
            return false;
        }
        Moment moment = (Moment) that;
        // The && chain stops at the first mismatch. Cheap required fields such as typename and id
        // sit among the others, so ordering here affects only speed, not the result.
        if (this.typename.equals(moment.typename) && (this.album != null ? this.album.equals(moment.album) : moment.album == null) && (this.createTime != null ? this.createTime.equals(moment.createTime) : moment.createTime == null) && (this.currentTime != null ? this.currentTime.equals(moment.currentTime) : moment.currentTime == null) && this.id.equals(moment.id) && (this.latestLikedUser != null ? this.latestLikedUser.equals(moment.latestLikedUser) : moment.latestLikedUser == null) && (this.likedCount != null ? this.likedCount.equals(moment.likedCount) : moment.likedCount == null) && this.text.equals(moment.text) && (this.user != null ? this.user.equals(moment.user) : moment.user == null) && (this.warning != null ? this.warning.equals(moment.warning) : moment.warning == null) && (this.liked != null ? this.liked.equals(moment.liked) : moment.liked == null) && (this.distance != null ? this.distance.equals(moment.distance) : moment.distance == null) && (this.authoredBy != null ? this.authoredBy.equals(moment.authoredBy) : moment.authoredBy == null) && this.momentType.equals(moment.momentType) && this.rankStatus.equals(moment.rankStatus) && (this.hasSensitiveWords != null ? this.hasSensitiveWords.equals(moment.hasSensitiveWords) : moment.hasSensitiveWords == null) && (this.topic != null ? this.topic.equals(moment.topic) : moment.topic == null) && (this.video != null ? this.video.equals(moment.video) : moment.video == null)) {
            // The address is compared last and separately. With a null address, equality needs the
            // other address to be null too; otherwise String.equals decides.
            if (this.address == null) {
                if (moment.address == null) {
                    equal = true;
                }
            } else if (this.address.equals(moment.address)) {
                equal = true;
            }
        }
        return equal;
    }

    /**
     * Computes the hash once, then returns the cached value. All inputs are final field
     * references, so a repeated computation would give the same number unless a nested list were
     * changed in place.
     */
    @Override
    public int hashCode() {
        if (!this.hashCodeMemoized) {
            // Each step is h = h * 1000003 ^ fieldHash, and a null field contributes 0. For
            // example, a typename hash of 5 gives 5 ^ 1000003 = 1000006 before the first multiply.
            // Int overflow simply wraps.
            int result = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this.album == null ? 0 : this.album.hashCode());
            int result2 = (result * 1000003) ^ (this.createTime == null ? 0 : this.createTime.hashCode());
            int result3 = (result2 * 1000003) ^ (this.currentTime == null ? 0 : this.currentTime.hashCode());
            int hashCode = (result3 * 1000003) ^ this.id.hashCode();
            int result4 = (hashCode * 1000003) ^ (this.latestLikedUser == null ? 0 : this.latestLikedUser.hashCode());
            int result5 = (result4 * 1000003) ^ (this.likedCount == null ? 0 : this.likedCount.hashCode());
            int result6 = (result5 * 1000003) ^ this.text.hashCode();
            int result7 = (result6 * 1000003) ^ (this.user == null ? 0 : this.user.hashCode());
            int result8 = (result7 * 1000003) ^ (this.warning == null ? 0 : this.warning.hashCode());
            int result9 = (result8 * 1000003) ^ (this.liked == null ? 0 : this.liked.hashCode());
            int result10 = (result9 * 1000003) ^ (this.distance == null ? 0 : this.distance.hashCode());
            int result11 = (result10 * 1000003) ^ (this.authoredBy == null ? 0 : this.authoredBy.hashCode());
            int result12 = (result11 * 1000003) ^ this.momentType.hashCode();
            int result13 = (result12 * 1000003) ^ this.rankStatus.hashCode();
            int result14 = (result13 * 1000003) ^ (this.hasSensitiveWords == null ? 0 : this.hasSensitiveWords.hashCode());
            int result15 = (result14 * 1000003) ^ (this.topic == null ? 0 : this.topic.hashCode());
            // This multiplies by 1000003 once more before the address hash is mixed in, which
            // keeps the same step shape as the earlier fields.
            int hashCode2 = ((result15 * 1000003) ^ (this.video == null ? 0 : this.video.hashCode())) * 1000003;
            int i = 0;
            if (this.address != null) {
                i = this.address.hashCode();
            }
            // The hash is stored before the flag is set. If the order were reversed, another
            // thread could see the flag as true and return a cachedHashCode of 0.
            this.cachedHashCode = hashCode2 ^ i;
            this.hashCodeMemoized = true;
        }
        return this.cachedHashCode;
    }

    /**
     * Lists every field in constructor order, as name=value pairs. Null optional fields appear as
     * "null" because StringBuilder.append prints null that way.
     */
    @Override
    public String toString() {
        // Built lazily on first call and reused afterwards. Nested records contribute their own
        // cached toString output.
        if (this.cachedToString == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("OlaaMoment{__typename=");
            sb.append(this.typename);
            sb.append(", album=");
            sb.append(this.album);
            sb.append(", createTime=");
            sb.append(this.createTime);
            sb.append(", currentTime=");
            sb.append(this.currentTime);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(", latestLikedUser=");
            sb.append(this.latestLikedUser);
            sb.append(", likedCount=");
            sb.append(this.likedCount);
            sb.append(", text=");
            sb.append(this.text);
            sb.append(", user=");
            sb.append(this.user);
            sb.append(", warning=");
            sb.append(this.warning);
            sb.append(", liked=");
            sb.append(this.liked);
            sb.append(", distance=");
            sb.append(this.distance);
            sb.append(", authoredBy=");
            sb.append(this.authoredBy);
            sb.append(", momentType=");
            sb.append(this.momentType);
            sb.append(", rankStatus=");
            sb.append(this.rankStatus);
            sb.append(", hasSensitiveWords=");
            sb.append(this.hasSensitiveWords);
            sb.append(", topic=");
            sb.append(this.topic);
            sb.append(", video=");
            sb.append(this.video);
            sb.append(", address=");
            sb.append(this.address);
            sb.append("}");
            // Stored only after the whole string is assembled, so readers never see a partial
            // value.
            this.cachedToString = sb.toString();
        }
        return this.cachedToString;
    }


    /**
     * Turns one reader position into a Moment. Child mappers are created once per MomentMapper
     * instance and reused for every record it reads.
     */
    public static final class MomentMapper implements e.b.a.a.q<Moment> {
        /**
         * These child mappers are kept as fields, and the helper objects below receive this
         * mapper, presumably so they can reach them.
         */
        public final Album.AlbumMapper albumMapper = new Album.AlbumMapper();
        public final LatestLikedUser.LatestLikedUserMapper latestLikedUserMapper = new LatestLikedUser.LatestLikedUserMapper();
        public final Video2.VideoMapper videoMapper = new Video2.VideoMapper();
        public final User2.UserMapper userMapper = new User2.UserMapper();
        public final Topic.TopicMapper topicMapper2 = new Topic.TopicMapper();

        /**
         * Reads PAGE_FIELDS entries 0 to 18 in ascending order and converts the three enum codes.
         * It then calls the constructor, which throws if a required value came back null.
         */
        @Override
        public Moment a(e.b.a.a.s s) {
            SenderType senderType;
            VideoType videoType;
            ContentVisibility contentVisibility2;
            // The cast requires the caller to pass a reader of type e.b.a.e.f.a_2; any other
            // implementation of s fails here with ClassCastException.
            e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) s;
            // reader.d reads a string-valued descriptor; reader.c, reader.b and the one-argument
            // reader.a are used below for Integer, Double and Boolean values.
            String __typename = reader.d(Moment.PAGE_FIELDS[0]);
            // List fields go through the two-argument reader.a with a per-element helper, which is
            // handed this mapper.
            List album = reader.a(Moment.PAGE_FIELDS[1], new UserFragmentFactory(this));
            String createTime = reader.d(Moment.PAGE_FIELDS[2]);
            String currentTime = reader.d(Moment.PAGE_FIELDS[3]);
            // The cast to e.b.a.a.p.c_2 needs entry 4 to be the descriptor built with
            // CustomType.ID; the result is then cast to String.
            String id = (String) reader.a((e.b.a.a.p.c_2) Moment.PAGE_FIELDS[4]);
            List latestLikedUser = reader.a(Moment.PAGE_FIELDS[5], new AlbumFragmentFactory(this));
            Integer likedCount = reader.c(Moment.PAGE_FIELDS[6]);
            String text = reader.d(Moment.PAGE_FIELDS[7]);
            // A single nested object is read the same way as the lists, through a helper built
            // around this mapper.
            User2 user = reader.a(Moment.PAGE_FIELDS[8], new TagFragmentReader(this));
            String warning = reader.d(Moment.PAGE_FIELDS[9]);
            Boolean liked = reader.a(Moment.PAGE_FIELDS[10]);
            Double distance = reader.b(Moment.PAGE_FIELDS[11]);
            // The raw code is kept as a string until it is matched against SenderType constants
            // below.
            String senderTypeCode = reader.d(Moment.PAGE_FIELDS[12]);
            // enum values not matching any known constant resolve to $UNKNOWN
            if (senderTypeCode != null) {
                SenderType[] values = SenderType.values();
                int length = values.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        senderType = SenderType.$UNKNOWN;
                        break;
                    }
                    SenderType senderType2 = values[i];
                    // Matches on the enum's code property and takes the first constant whose code
                    // equals the input. For example, an input code that no constant carries falls
                    // through to $UNKNOWN once i reaches length.
                    if (senderType2.code.equals(senderTypeCode)) {
                        senderType = senderType2;
                        break;
                    }
                    i++;
                }
            } else {
                // An absent code stays null, and null is allowed for authoredBy.
                senderType = null;
            }
            // Same lookup as above, but it matches against VideoType.value. A null result here
            // makes the constructor throw, because momentType is required.
            String momentType = reader.d(Moment.PAGE_FIELDS[13]);
            if (momentType != null) {
                VideoType[] values2 = VideoType.values();
                int length2 = values2.length;
                int i2 = 0;
                while (true) {
                    if (i2 >= length2) {
                        videoType = VideoType.$UNKNOWN;
                        break;
                    }
                    VideoType videoType2 = values2[i2];
                    // A match needs exact, case-sensitive string equality with the constant's
                    // value.
                    if (videoType2.value.equals(momentType)) {
                        videoType = videoType2;
                        break;
                    }
                    i2++;
                }
            } else {
                videoType = null;
            }
            // The third lookup matches ContentVisibility.label; an unmatched label becomes
            // $UNKNOWN, and a missing one becomes null.
            String rankStatus = reader.d(Moment.PAGE_FIELDS[14]);
            if (rankStatus != null) {
                ContentVisibility[] values3 = ContentVisibility.values();
                int length3 = values3.length;
                int i3 = 0;
                while (true) {
                    if (i3 >= length3) {
                        contentVisibility2 = ContentVisibility.$UNKNOWN;
                        break;
                    }
                    ContentVisibility contentVisibility3 = values3[i3];
                    // The first matching label wins, so if two constants shared a label, only the
                    // earlier one could ever be chosen.
                    if (contentVisibility3.label.equals(rankStatus)) {
                        contentVisibility2 = contentVisibility3;
                        break;
                    }
                    i3++;
                }
            } else {
                contentVisibility2 = null;
            }
            // The last four fields are read inside the argument list. Java evaluates arguments
            // left to right, so these reads still happen in index order 15 to 18, after the enum
            // lookups.
            return new Moment(__typename, album, createTime, currentTime, id, latestLikedUser, likedCount, text, user, warning, liked, distance, senderType, videoType, contentVisibility2, reader.a(Moment.PAGE_FIELDS[15]), reader.a(Moment.PAGE_FIELDS[16], new ChannelFactory(this)), (Video2) reader.a(Moment.PAGE_FIELDS[17], new ChannelRequestAdapter(this)), reader.d(Moment.PAGE_FIELDS[18]));
        }
    }

    /**
     * Image record with seven required strings, each checked non-null in the constructor; no field
     * of it is optional.
     */
    public static class Album {
        /**
         * Album.AlbumMapper reads these seven entries by index 0 to 6, in the same order as the
         * constructor parameters.
         */
        public static final e.b.a.a.p[] FIELDS = {e.b.a.a.p.f("__typename", "__typename", null, false, Collections.emptyList()), e.b.a.a.p.f("facecropUrl", "facecropUrl", null, false, Collections.emptyList()), e.b.a.a.p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()), e.b.a.a.p.f("mediumUrl", "mediumUrl", null, false, Collections.emptyList()), e.b.a.a.p.f("originalUrl", "originalUrl", null, false, Collections.emptyList()), e.b.a.a.p.f("smallUrl", "smallUrl", null, false, Collections.emptyList()), e.b.a.a.p.f("thumbnailUrl", "thumbnailUrl", null, false, Collections.emptyList())};
        public final String facecropUrl;
        public final String id;
        public final String mediumUrl;
        public final String originalUrl;
        public final String smallUrl;
        public final String thumbnailUrl;
        public final String typename;
        public transient volatile boolean hashCodeMemoized;
        public transient volatile int cachedHashCode;
        public transient volatile String cachedToString;

        /**
         * Every parameter is checked, so equals, hashCode and toString below compare and hash all
         * fields without null guards.
         */
        public Album(String __typename, String facecropUrl, String id, String mediumUrl, String originalUrl, String smallUrl, String thumbnailUrl) {
            DisplayUtils.checkNotNull(__typename, "__typename == null");
            this.typename = __typename;
            DisplayUtils.checkNotNull(facecropUrl, "facecropUrl == null");
            this.facecropUrl = facecropUrl;
            DisplayUtils.checkNotNull(id, "id == null");
            this.id = id;
            DisplayUtils.checkNotNull(mediumUrl, "mediumUrl == null");
            this.mediumUrl = mediumUrl;
            DisplayUtils.checkNotNull(originalUrl, "originalUrl == null");
            this.originalUrl = originalUrl;
            DisplayUtils.checkNotNull(smallUrl, "smallUrl == null");
            this.smallUrl = smallUrl;
            DisplayUtils.checkNotNull(thumbnailUrl, "thumbnailUrl == null");
            this.thumbnailUrl = thumbnailUrl;
        }

        /**
         * Returns a new writer object, built around this record, on each call.
         */
        public e.b.a.a.r marshaller() {
            return new ChatItemMarshaller(this);
        }

        /**
         * All seven fields are required, so plain String.equals is enough for each. Any single
         * mismatch flips the result to false.
         */
        @Override
        public boolean equals(Object that) {
            boolean equal = true;
            if (that == this) {
                return true;
            }
            if (!(that instanceof Album)) {
                return false;
            }
            Album album = (Album) that;
            // The || chain stops at the first differing field. The fields are compared in
            // constructor order.
            if (!this.typename.equals(album.typename) || !this.facecropUrl.equals(album.facecropUrl) || !this.id.equals(album.id) || !this.mediumUrl.equals(album.mediumUrl) || !this.originalUrl.equals(album.originalUrl) || !this.smallUrl.equals(album.smallUrl) || !this.thumbnailUrl.equals(album.thumbnailUrl)) {
                equal = false;
            }
            return equal;
        }

        /**
         * Cached on first call, using the same rule as the other records: hash = hash * 1000003 ^
         * next field hash.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // This starts from typename.hashCode() ^ 1000003 and then folds in facecropUrl,
                // id, mediumUrl, originalUrl, smallUrl and thumbnailUrl in that order. Int
                // overflow wraps.
                this.cachedHashCode = ((((((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.facecropUrl.hashCode()) * 1000003 ^ this.id.hashCode()) * 1000003 ^ this.mediumUrl.hashCode()) * 1000003 ^ this.originalUrl.hashCode()) * 1000003 ^ this.smallUrl.hashCode()) * 1000003 ^ this.thumbnailUrl.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Album{__typename=");
                sb.append(this.typename);
                sb.append(", facecropUrl=");
                sb.append(this.facecropUrl);
                sb.append(", id=");
                sb.append(this.id);
                sb.append(", mediumUrl=");
                sb.append(this.mediumUrl);
                sb.append(", originalUrl=");
                sb.append(this.originalUrl);
                sb.append(", smallUrl=");
                sb.append(this.smallUrl);
                sb.append(", thumbnailUrl=");
                sb.append(this.thumbnailUrl);
                sb.append("}");
                this.cachedToString = sb.toString();
            }
            return this.cachedToString;
        }


        /**
         * Holds no state, so a single instance can be reused for any number of albums.
         */
        public static final class AlbumMapper implements e.b.a.a.q<Album> {
            @Override
            public Album a(e.b.a.a.s s) {
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) s;
                // Entry 2 is cast to e.b.a.a.p.c_2 for the ID custom type and read as a String.
                // The other six entries are plain string reads passed straight to the constructor,
                // which throws on any null.
                return new Album(reader.d(Album.FIELDS[0]), reader.d(Album.FIELDS[1]), (String) reader.a((e.b.a.a.p.c_2) Album.FIELDS[2]), reader.d(Album.FIELDS[3]), reader.d(Album.FIELDS[4]), reader.d(Album.FIELDS[5]), reader.d(Album.FIELDS[6]));
            }
        }
    }

    /**
     * Wraps a liked-by user as a type name plus a required fragments holder, which contains the
     * MomentUser data.
     */
    public static class LatestLikedUser {
        /**
         * The second entry reuses the __typename name and carries the type name list {"User"}; the
         * mapper reads the fragments object through it.
         */
        public static final e.b.a.a.p[] FIELDS = {e.b.a.a.p.f("__typename", "__typename", null, false, Collections.emptyList()), e.b.a.a.p.a("__typename", "__typename", Arrays.asList(new String[]{"User"}))};
        public final String typename;
        public final LatestLikedUserFragments fragments;
        public transient volatile boolean hashCodeMemoized;
        public transient volatile int cachedHashCode;
        public transient volatile String cachedToString;

        /**
         * Both values are required; a null fragments holder fails here even when the type name is
         * present.
         */
        public LatestLikedUser(String __typename, LatestLikedUserFragments fragments) {
            DisplayUtils.checkNotNull(__typename, "__typename == null");
            this.typename = __typename;
            DisplayUtils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Static accessor that needs a non-null argument, because it dereferences latestLikedUser
         * directly.
         */
        public static LatestLikedUserFragments fragments(LatestLikedUser latestLikedUser) {
            return latestLikedUser.fragments;
        }

        /**
         * Two instances are equal only when both the type name and the fragments holder are equal.
         */
        @Override
        public boolean equals(Object that) {
            boolean equal = false;
            if (that == this) {
                return true;
            }
            if (that instanceof LatestLikedUser) {
                LatestLikedUser latestLikedUser = (LatestLikedUser) that;
                if (this.typename.equals(latestLikedUser.typename) && this.fragments.equals(latestLikedUser.fragments)) {
                    equal = true;
                }
            }
            return equal;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Two-field form of the shared rule: (typename hash ^ 1000003) * 1000003 ^
                // fragments hash.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("LatestLikedUser{__typename=");
                sb.append(this.typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.cachedToString = sb.toString();
            }
            return this.cachedToString;
        }


        /**
         * Returns a new writer object built around this record on every call.
         */
        public e.b.a.a.r marshaller() {
            return new MomentItemMarshaller(this);
        }

        /**
         * Holds the single required MomentUser for a liked-by user. It caches its hash and string
         * just as the outer records do.
         */
        public static class LatestLikedUserFragments {
            public final MomentUser momentUser;
            public transient volatile boolean hashCodeMemoized;
            public transient volatile int cachedHashCode;
            public transient volatile String cachedToString;

            public LatestLikedUserFragments(MomentUser momentUser) {
                DisplayUtils.checkNotNull(momentUser, "momentUser == null");
                this.momentUser = momentUser;
            }

            public e.b.a.a.r marshaller() {
                return new MomentNodeMarshaller(this);
            }

            @Override
            public boolean equals(Object that) {
                boolean equal = true;
                if (that == this) {
                    return true;
                }
                if (!(that instanceof LatestLikedUserFragments)) {
                    return false;
                }
                // Equality depends only on the wrapped MomentUser, so two holders of equal users
                // are equal.
                if (!this.momentUser.equals(((LatestLikedUserFragments) that).momentUser)) {
                    equal = false;
                }
                return equal;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    // Single-field hash: the user's hash xor 1000003. For example, a user hash of
                    // 1 gives 1000002, and a user hash of 0 gives 1000003.
                    this.cachedHashCode = this.momentUser.hashCode() ^ 1000003;
                    this.hashCodeMemoized = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Fragments{momentUser=");
                    sb.append(this.momentUser);
                    sb.append("}");
                    this.cachedToString = sb.toString();
                }
                return this.cachedToString;
            }


            /**
             * Holds one MomentUser.MomentUserMapper, created together with this object.
             */
            public static final class LatestLikedUserFragmentsMapper implements e.b.a.a.d_2<LatestLikedUserFragments> {
                public final MomentUser.MomentUserMapper userMapper = new MomentUser.MomentUserMapper();
            }
        }

        /**
         * Reads the type name from entry 0, then the fragments holder from entry 1, through a
         * helper given this mapper.
         */
        public static final class LatestLikedUserMapper implements e.b.a.a.q<LatestLikedUser> {
            public final LatestLikedUserFragments.LatestLikedUserFragmentsMapper fragmentsMapper = new LatestLikedUserFragments.LatestLikedUserFragmentsMapper();

            @Override
            public LatestLikedUser a(e.b.a.a.s s) {
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) s;
                // The fragments result is cast to LatestLikedUserFragments. A null result makes
                // the constructor throw, since fragments is required.
                return new LatestLikedUser(reader.d(LatestLikedUser.FIELDS[0]), (LatestLikedUserFragments) reader.a(LatestLikedUser.FIELDS[1], new MomentUserFactory(this)));
            }
        }
    }

    /**
     * Topic record shaped like LatestLikedUser: a required type name plus a required fragments
     * holder, which here holds a MomentTopic.
     */
    public static class Topic {
        /**
         * The type name list here is {"Topic"}, in place of {"User"} as in the user records.
         */
        public static final e.b.a.a.p[] FIELDS = {e.b.a.a.p.f("__typename", "__typename", null, false, Collections.emptyList()), e.b.a.a.p.a("__typename", "__typename", Arrays.asList(new String[]{"Topic"}))};
        public final String typename;
        public final TopicFragments fragments;
        public transient volatile boolean hashCodeMemoized;
        public transient volatile int cachedHashCode;
        public transient volatile String cachedToString;

        public Topic(String __typename, TopicFragments fragments) {
            DisplayUtils.checkNotNull(__typename, "__typename == null");
            this.typename = __typename;
            DisplayUtils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Static accessor that needs a non-null topic, because the argument is dereferenced
         * directly.
         */
        public static TopicFragments fragments(Topic topic) {
            return topic.fragments;
        }

        @Override
        public boolean equals(Object that) {
            boolean equal = false;
            if (that == this) {
                return true;
            }
            if (that instanceof Topic) {
                Topic topic = (Topic) that;
                if (this.typename.equals(topic.typename) && this.fragments.equals(topic.fragments)) {
                    equal = true;
                }
            }
            return equal;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // The hash is (typename hash ^ 1000003) * 1000003 ^ fragments hash, computed once
                // and cached.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Topic{__typename=");
                sb.append(this.typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.cachedToString = sb.toString();
            }
            return this.cachedToString;
        }


        public e.b.a.a.r marshaller() {
            return new TopicWriter(this);
        }

        /**
         * Its single field is named topic but typed MomentTopic, and toString labels it
         * momentTopic.
         */
        public static class TopicFragments {
            public final MomentTopic topic;
            public transient volatile boolean hashCodeMemoized;
            public transient volatile int cachedHashCode;
            public transient volatile String cachedToString;

            /**
             * A null MomentTopic is rejected before it is stored.
             */
            public TopicFragments(MomentTopic momentTopic) {
                DisplayUtils.checkNotNull(momentTopic, "momentTopic == null");
                this.topic = momentTopic;
            }

            public e.b.a.a.r marshaller() {
                return new MomentWriter(this);
            }

            @Override
            public boolean equals(Object that) {
                boolean equal = true;
                if (that == this) {
                    return true;
                }
                if (!(that instanceof TopicFragments)) {
                    return false;
                }
                // Equality depends only on the wrapped MomentTopic.
                if (!this.topic.equals(((TopicFragments) that).topic)) {
                    equal = false;
                }
                return equal;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    // Same single-field rule as the other fragments holders: the topic hash xor
                    // 1000003.
                    this.cachedHashCode = this.topic.hashCode() ^ 1000003;
                    this.hashCodeMemoized = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Fragments{momentTopic=");
                    sb.append(this.topic);
                    sb.append("}");
                    this.cachedToString = sb.toString();
                }
                return this.cachedToString;
            }


            /**
             * Holds one MomentTopic.TopicMapper, created together with this object.
             */
            public static final class TopicFragmentsMapper implements e.b.a.a.d_2<TopicFragments> {
                public final MomentTopic.TopicMapper topicMapper = new MomentTopic.TopicMapper();
            }
        }

        /**
         * Creates its fragments mapper once and reuses it for every topic it reads.
         */
        public static final class TopicMapper implements e.b.a.a.q<Topic> {
            public final TopicFragments.TopicFragmentsMapper fragmentsMapper = new TopicFragments.TopicFragmentsMapper();

            @Override
            public Topic a(e.b.a.a.s s) {
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) s;
                // The fragments result is cast to TopicFragments, and the constructor rejects it
                // if it is null.
                return new Topic(reader.d(Topic.FIELDS[0]), (TopicFragments) reader.a(Topic.FIELDS[1], new MomentTopicFactory(this)));
            }
        }
    }

    /**
     * Author record of a moment: a required type name plus a UserFragments holder wrapping a
     * MomentUser, the same payload type LatestLikedUser uses.
     */
    public static class User2 {
        /**
         * These descriptors match LatestLikedUser.FIELDS entry for entry, including the {"User"}
         * list.
         */
        public static final e.b.a.a.p[] FIELDS = {e.b.a.a.p.f("__typename", "__typename", null, false, Collections.emptyList()), e.b.a.a.p.a("__typename", "__typename", Arrays.asList(new String[]{"User"}))};
        public final String typename;
        public final UserFragments fragments;
        public transient volatile boolean hashCodeMemoized;
        public transient volatile int cachedHashCode;
        public transient volatile String cachedToString;

        public User2(String __typename, UserFragments fragments) {
            DisplayUtils.checkNotNull(__typename, "__typename == null");
            this.typename = __typename;
            DisplayUtils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Static accessor that needs a non-null user, because it reads user.fragments directly.
         */
        public static UserFragments fragments(User2 user) {
            return user.fragments;
        }

        @Override
        public boolean equals(Object that) {
            boolean equal = false;
            if (that == this) {
                return true;
            }
            if (that instanceof User2) {
                User2 user = (User2) that;
                if (this.typename.equals(user.typename) && this.fragments.equals(user.fragments)) {
                    equal = true;
                }
            }
            return equal;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // The hash is (typename hash ^ 1000003) * 1000003 ^ fragments hash, cached after
                // the first call.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("User{__typename=");
                sb.append(this.typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.cachedToString = sb.toString();
            }
            return this.cachedToString;
        }


        /**
         * Holds the required MomentUser in a field named user; toString still labels it
         * momentUser.
         */
        public static class UserFragments {
            public final MomentUser user;
            public transient volatile boolean hashCodeMemoized;
            public transient volatile int cachedHashCode;
            public transient volatile String cachedToString;

            public UserFragments(MomentUser momentUser) {
                DisplayUtils.checkNotNull(momentUser, "momentUser == null");
                this.user = momentUser;
            }

            /**
             * Returns a new writer built around this holder on every call.
             */
            public e.b.a.a.r marshaller() {
                return new GreetingWriter(this);
            }

            @Override
            public boolean equals(Object that) {
                boolean equal = true;
                if (that == this) {
                    return true;
                }
                if (!(that instanceof UserFragments)) {
                    return false;
                }
                if (!this.user.equals(((UserFragments) that).user)) {
                    equal = false;
                }
                return equal;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    // The cached hash is user.hashCode() ^ 1000003. For example, a user hash of 1
                    // gives 1000002.
                    this.cachedHashCode = this.user.hashCode() ^ 1000003;
                    this.hashCodeMemoized = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Fragments{momentUser=");
                    sb.append(this.user);
                    sb.append("}");
                    this.cachedToString = sb.toString();
                }
                return this.cachedToString;
            }


            /**
             * Holds one MomentUser.MomentUserMapper, created together with this object.
             */
            public static final class UserFragmentsMapper implements e.b.a.a.d_2<UserFragments> {
                public final MomentUser.MomentUserMapper userMapper = new MomentUser.MomentUserMapper();
            }
        }

        /**
         * Reads a User2 from the reader position that MomentMapper passes for PAGE_FIELDS[8].
         */
        public static final class UserMapper implements e.b.a.a.q<User2> {
            public final UserFragments.UserFragmentsMapper fragmentsMapper = new UserFragments.UserFragmentsMapper();

            @Override
            public User2 a(e.b.a.a.s s) {
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) s;
                // Reads the type name, then the fragments holder cast to UserFragments. A null
                // holder fails in the constructor.
                return new User2(reader.d(User2.FIELDS[0]), (UserFragments) reader.a(User2.FIELDS[1], new MomentUserResolver(this)));
            }
        }
    }

    /**
     * Video record with three required strings, one optional coverUrl and three int sizes. Because
     * the ints are primitive, they can never be null.
     */
    public static class Video2 {
        /**
         * The width, height and duration entries use reader.c, and their fourth argument is false;
         * coverUrl is the only one with true.
         */
        public static final e.b.a.a.p[] FIELDS = {e.b.a.a.p.f("__typename", "__typename", null, false, Collections.emptyList()), e.b.a.a.p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()), e.b.a.a.p.f("videoUrl", "videoUrl", null, false, Collections.emptyList()), e.b.a.a.p.f("coverUrl", "coverUrl", null, true, Collections.emptyList()), e.b.a.a.p.c("width", "width", null, false, Collections.emptyList()), e.b.a.a.p.c("height", "height", null, false, Collections.emptyList()), e.b.a.a.p.c("duration", "duration", null, false, Collections.emptyList())};
        public final String coverUrl;
        /**
         * Primitive int, so the mapper unboxes the reader's Integer before storing it.
         */
        public final int duration;
        public final int height;
        public final String id;
        public final String videoUrl;
        public final int width;
        public final String typename;
        public transient volatile boolean hashCodeMemoized;
        public transient volatile int cachedHashCode;
        public transient volatile String cachedToString;

        /**
         * Only typename, id and videoUrl are checked; coverUrl may be null, and the ints need no
         * check.
         */
        public Video2(String __typename, String id, String videoUrl, String coverUrl, int width, int height, int duration) {
            DisplayUtils.checkNotNull(__typename, "__typename == null");
            this.typename = __typename;
            DisplayUtils.checkNotNull(id, "id == null");
            this.id = id;
            DisplayUtils.checkNotNull(videoUrl, "videoUrl == null");
            this.videoUrl = videoUrl;
            // Stored without a check; equals and hashCode treat a null cover as a distinct value.
            this.coverUrl = coverUrl;
            this.width = width;
            this.height = height;
            this.duration = duration;
        }

        @Override
        public boolean equals(Object that) {
            boolean equal = false;
            if (that == this) {
                return true;
            }
            if (!(that instanceof Video2)) {
                return false;
            }
            Video2 video = (Video2) that;
            // The three ints are compared with ==, since they are primitives. coverUrl uses the
            // "both null, or equals" pattern.
            if (this.typename.equals(video.typename) && this.id.equals(video.id) && this.videoUrl.equals(video.videoUrl) && (this.coverUrl != null ? this.coverUrl.equals(video.coverUrl) : video.coverUrl == null) && this.width == video.width && this.height == video.height && this.duration == video.duration) {
                equal = true;
            }
            return equal;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // This folds typename, id, videoUrl and coverUrl (0 when null), then multiplies
                // once more so that the width can be mixed in next.
                int hashCode = (((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.videoUrl.hashCode()) * 1000003) ^ (this.coverUrl == null ? 0 : this.coverUrl.hashCode())) * 1000003;
                // The ints are xor'd in as they are, with no hashCode call. For example, a width
                // of 720 is xor'd directly into the running value, then multiplied by 1000003
                // before the height is mixed in.
                this.cachedHashCode = ((((hashCode ^ this.width) * 1000003) ^ this.height) * 1000003) ^ this.duration;
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Video{__typename=");
                sb.append(this.typename);
                sb.append(", id=");
                sb.append(this.id);
                sb.append(", videoUrl=");
                sb.append(this.videoUrl);
                sb.append(", coverUrl=");
                sb.append(this.coverUrl);
                sb.append(", width=");
                sb.append(this.width);
                sb.append(", height=");
                sb.append(this.height);
                sb.append(", duration=");
                sb.append(this.duration);
                sb.append("}");
                this.cachedToString = sb.toString();
            }
            return this.cachedToString;
        }


        /**
         * Holds no state, so one instance can serve every video that MomentMapper reads.
         */
        public static final class VideoMapper implements e.b.a.a.q<Video2> {
            @Override
            public Video2 a(e.b.a.a.s s) {
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) s;
                // Each .intValue() call unboxes the Integer from reader.c. This relies on width,
                // height and duration being present, because unboxing null throws
                // NullPointerException.
                return new Video2(reader.d(Video2.FIELDS[0]), (String) reader.a((e.b.a.a.p.c_2) Video2.FIELDS[1]), reader.d(Video2.FIELDS[2]), reader.d(Video2.FIELDS[3]), reader.c(Video2.FIELDS[4]).intValue(), reader.c(Video2.FIELDS[5]).intValue(), reader.c(Video2.FIELDS[6]).intValue());
            }
        }
    }
}
