/*
 * Holds one user record and its album list as immutable values, and builds them from a
 * field-by-field reader. MomentUserMapper reads the fields array by index, turns the gender and
 * accountType strings into enums, and reads the album list through AlbumResolver. AlbumResolver
 * wraps an AlbumFieldMapper, which calls back into this mapper's AlbumMapper for each item. Album
 * follows the same pattern on a smaller scale and supplies a PhotoMarshaller for writing. Both
 * classes compute hashCode and toString once per instance and cache the results.
 */
package app.bridge;

import app.data.model.CustomType;
import app.data.model.Gender;
import app.data.model.ReviewState;
import c.AppContext;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MomentUser
        implements e.b.a.a.e_2 {
    /**
     * Sixteen entries whose positions 0 to 15 are the indices MomentUserMapper reads and also the
     * constructor's parameter order, so inserting or reordering an entry shifts every later read.
     * The entries with true as the fourth argument are exactly the fields the constructor leaves
     * unchecked.
     */
    public static final e.b.a.a.p[] fields;
    /**
     * Unmodifiable single-entry list holding the type name User.
     */
    public static final List<String> possibleTypes;

    static {
        possibleTypes = Collections.unmodifiableList(Arrays.asList("User"));
        fields = new e.b.a.a.p[]{
                e.b.a.a.p.f("__typename", "__typename", null, false, Collections.emptyList())
                , e.b.a.a.p.a("id", "id", null, false, CustomType.ID, Collections.emptyList())
                , e.b.a.a.p.f("nickname", "nickname", null, false, Collections.emptyList())
                , e.b.a.a.p.c("age", "age", null, true, Collections.emptyList())
                , e.b.a.a.p.f("gender", "gender", null, true, Collections.emptyList())
                , e.b.a.a.p.a("online", "online", null, false, Collections.emptyList())
                , e.b.a.a.p.f("location", "location", null, true, Collections.emptyList())
                , e.b.a.a.p.f("religion", "religion", null, true, Collections.emptyList())
                , e.b.a.a.p.a("official", "official", null, false, Collections.emptyList())
                , e.b.a.a.p.a("claw", "claw", null, false, Collections.emptyList())
                , e.b.a.a.p.f("accountType", "accountType", null, false, Collections.emptyList())
                , e.b.a.a.p.f("avatar", "avatar", null, false, Collections.emptyList())
                , e.b.a.a.p.d("album", "album", null, true, Collections.emptyList())
                , e.b.a.a.p.f("city", "city", null, true, Collections.emptyList())
                , e.b.a.a.p.a("vip", "vip", null, false, Collections.emptyList())
                , e.b.a.a.p.a("blackStatus", "blackStatus", null, true, Collections.emptyList())};
    }

    /**
     * Built with ReviewState.fromValue by the mapper, then passed to checkNotNull in the
     * constructor.
     */
    public final ReviewState accountType;

    /**
     * May be null; equals and hashCode treat the list as a whole, so element order matters.
     */
    public final List<Album> album;

    /**
     * Boxed, so it can be null, unlike the primitive online, official, claw and vip flags.
     */
    public final Boolean blackStatus;

    public final boolean claw;

    public final String city;

    /**
     * Boxed and may be null; equals matches two nulls, and hashCode gives null a hash of 0.
     */
    public final Integer age;

    public final String avatar;

    public final String id;

    public final String nickname;

    public final String typename;

    public final boolean official;

    public final boolean online;

    public final String religion;

    public final boolean vip;

    public final String location;

    /**
     * Set only when the gender string read is non-null, so it is null when that string is absent.
     */
    public final Gender gender;

    /**
     * Built on the first toString call and reused afterwards; this stays valid because every field
     * it reads is final.
     */
    public transient volatile String cachedToString;

    /**
     * Meaningful only once hashCodeComputed is true, since 0 is both the default and a legal hash.
     */
    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * Passes typename, id, nickname, accountType and avatar to checkNotNull with a message naming
     * each one; equals and hashCode dereference those five directly, while the other reference
     * fields are null-checked there.
     */
    public MomentUser(String typename, String id, String nickname, Integer age, Gender gender, boolean online, String location, String religion, boolean official, boolean claw, ReviewState accountType, String avatar, List<Album> album, String city, boolean vip, Boolean blackStatus) {
        AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
        this.typename = typename;
        AppContext.DisplayUtils.checkNotNull(id, "id == null");
        this.id = id;
        AppContext.DisplayUtils.checkNotNull(nickname, "nickname == null");
        this.nickname = nickname;
        this.age = age;
        this.gender = gender;
        this.online = online;
        this.location = location;
        this.religion = religion;
        this.official = official;
        this.claw = claw;
        AppContext.DisplayUtils.checkNotNull(accountType, "accountType == null");
        this.accountType = accountType;
        AppContext.DisplayUtils.checkNotNull(avatar, "avatar == null");
        this.avatar = avatar;
        this.album = album;
        this.city = city;
        this.vip = vip;
        this.blackStatus = blackStatus;
    }

    /**
     * Two users are equal when all sixteen fields match, and nullable fields match when both are
     * null. Albums compare through List.equals, so order and each Album's own equals count. The
     * blackStatus test, split off at the end, is still part of the same conjunction.
     */
    @Override
    public boolean equals(Object object) {
        boolean bl = true;
        if (object == this) {
            return bl;
        }
        if (object instanceof MomentUser) {
            MomentUser other = (MomentUser) object;
            if (this.typename.equals(other.typename) && this.id.equals(other.id) && this.nickname.equals(other.nickname) && (this.age == null ? other.age == null : this.age.equals(other.age)) &&
                    (this.gender == null ? other.gender == null : this.gender.equals(other.gender)) && this.online == other.online &&
                    (this.location == null ? other.location == null : this.location.equals(other.location)) &&
                    (this.religion == null ? other.religion == null : this.religion.equals(other.religion)) && this.official == other.official && this.claw == other.claw &&
                    this.accountType.equals(other.accountType) && this.avatar.equals(other.avatar) && (this.album == null ? other.album == null : this.album.equals(other.album)) &&
                    (this.city == null ? other.city == null : this.city.equals(other.city)) && this.vip == other.vip) {
                boolean bl2 = this.blackStatus == null ? other.blackStatus == null : this.blackStatus.equals(other.blackStatus);
                if (bl2) {
                    return bl;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Starting from typename's hash XOR 1000003, the method folds in each later field as h = h *
     * 1000003 ^ fieldHash, in declaration order, and int overflow wraps. Nulls add 0, and flags
     * add Boolean's 1231 for true or 1237 for false. For example, changing blackStatus from null
     * to true changes only the final XOR, from ^ 0 to ^ 1231.
     */
    @Override
    public int hashCode() {
        String string;
        if (!this.hashCodeComputed) {
            int n = this.typename.hashCode();
            int n2 = this.id.hashCode();
            int n3 = this.nickname.hashCode();
            Integer n4 = this.age;
            // Reused as blackStatus's hash, so it stays 0 when blackStatus is null.
            int n5 = 0;
            int n6 = n4 == null ? 0 : n4.hashCode();
            Gender gender = this.gender;
            int n7 = gender == null ? 0 : gender.hashCode();
            int n8 = Boolean.valueOf(this.online).hashCode();
            string = this.location;
            int n9 = string == null ? 0 : string.hashCode();
            string = this.religion;
            int n10 = string == null ? 0 : string.hashCode();
            int n11 = Boolean.valueOf(this.official).hashCode();
            int n12 = Boolean.valueOf(this.claw).hashCode();
            int n13 = this.accountType.hashCode();
            int n14 = this.avatar.hashCode();
            List<Album> list = this.album;
            int n15 = list == null ? 0 : list.hashCode();
            string = this.city;
            int n16 = string == null ? 0 : string.hashCode();
            int n17 = Boolean.valueOf(this.vip).hashCode();
            Boolean bl2 = this.blackStatus;
            if (bl2 != null) {
                n5 = bl2.hashCode();
            }
            // The hash is stored before the volatile flag is set, so a thread that reads the flag
            // as true also sees the stored hash.
            this.cachedHashCode = n5 ^ ((((((((((((((((n ^ 1000003) * 1000003 ^ n2) * 1000003 ^ n3) * 1000003 ^ n6) * 1000003 ^ n7) * 1000003 ^ n8) * 1000003 ^ n9) * 1000003 ^ n10) * 1000003 ^ n11) * 1000003 ^ n12) * 1000003 ^ n13) * 1000003 ^ n14) * 1000003 ^ n15) * 1000003 ^ n16) * 1000003 ^ n17) * 1000003);
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    /**
     * Builds the text once, as name=value pairs in declaration order; null fields print as null,
     * and album prints through the list's own toString.
     */
    @Override
    public String toString() {
        if (this.cachedToString == null) {
            StringBuilder builder = new StringBuilder().append("MomentUser{").append("__typename=").append(this.typename).append(", ").append("id=").append(this.id).append(", ").append("nickname=").append(this.nickname).append(", ").append("age=").append(this.age).append(", ").append("gender=").append(this.gender).append(", ").append("online=").append(this.online).append(", ").append("location=").append(this.location).append(", ").append("religion=").append(this.religion).append(", ").append("official=").append(this.official).append(", ").append("claw=").append(this.claw).append(", ").append("accountType=").append(this.accountType).append(", ").append("avatar=").append(this.avatar).append(", ").append("album=").append(this.album).append(", ").append("city=").append(this.city).append(", ").append("vip=").append(this.vip).append(", ").append("blackStatus=");
            builder.append(this.blackStatus);
            builder.append("}");
            this.cachedToString = builder.toString();
        }
        return this.cachedToString;
    }

    /**
     * Immutable photo entry with six string fields, read by AlbumMapper in the index order of its
     * fields array and written through PhotoMarshaller.
     */
    public static class Album {
        /**
         * Indices 0 to 5 match AlbumMapper's reads and the constructor's parameter order.
         */
        public static final e.b.a.a.p[] fields;

        static {
            fields = new e.b.a.a.p[]{e.b.a.a.p.f("__typename", "__typename", null, false, Collections.emptyList()), e.b.a.a.p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()), e.b.a.a.p.f("mediumUrl", "mediumUrl", null, false, Collections.emptyList()), e.b.a.a.p.f("originalUrl", "originalUrl", null, false, Collections.emptyList()), e.b.a.a.p.f("thumbnailUrl", "thumbnailUrl", null, false, Collections.emptyList()), e.b.a.a.p.f("facecropUrl", "facecropUrl", null, false, Collections.emptyList())};
        }

        public final String facecropUrl;

        public final String id;

        public final String mediumUrl;

        public final String originalUrl;

        public final String thumbnailUrl;

        public final String typename;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        /**
         * Passes all six values to checkNotNull; equals and hashCode then dereference every field
         * without null checks.
         */
        public Album(String typename, String id, String mediumUrl, String originalUrl, String thumbnailUrl, String facecropUrl) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils.checkNotNull(id, "id == null");
            this.id = id;
            AppContext.DisplayUtils.checkNotNull(mediumUrl, "mediumUrl == null");
            this.mediumUrl = mediumUrl;
            AppContext.DisplayUtils.checkNotNull(originalUrl, "originalUrl == null");
            this.originalUrl = originalUrl;
            AppContext.DisplayUtils.checkNotNull(thumbnailUrl, "thumbnailUrl == null");
            this.thumbnailUrl = thumbnailUrl;
            AppContext.DisplayUtils.checkNotNull(facecropUrl, "facecropUrl == null");
            this.facecropUrl = facecropUrl;
        }

        /**
         * Returns a new PhotoMarshaller around this album on each call.
         */
        public e.b.a.a.r marshaller() {
            return new PhotoMarshaller(this);
        }

        /**
         * Equal only to another Album whose six strings all match by String.equals; any other
         * type, or null, gives false.
         */
        @Override
        public boolean equals(Object object) {
            boolean equal = true;
            if (object == this) {
                return true;
            }
            if (!(object instanceof Album)) {
                return false;
            }
            Album other = (Album) object;
            if (!(this.typename.equals(other.typename) && this.id.equals(other.id) && this.mediumUrl.equals(other.mediumUrl) && this.originalUrl.equals(other.originalUrl) && this.thumbnailUrl.equals(other.thumbnailUrl) && this.facecropUrl.equals(other.facecropUrl))) {
                equal = false;
            }
            return equal;
        }

        /**
         * Uses the same fold as MomentUser.hashCode: h starts as typename's hash XOR 1000003, and
         * then h = h * 1000003 ^ next for the remaining five strings in order. The result is
         * cached after the first call.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHashCode = (((((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.id.hashCode()) * 1000003 ^ this.mediumUrl.hashCode()) * 1000003 ^ this.originalUrl.hashCode()) * 1000003 ^ this.thumbnailUrl.hashCode()) * 1000003 ^ this.facecropUrl.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Cached text of the form Album{__typename=..., id=..., ...}, built on the first call.
         */
        @Override
        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder builder = new StringBuilder().append("Album{").append("__typename=").append(this.typename).append(", ").append("id=").append(this.id).append(", ").append("mediumUrl=").append(this.mediumUrl).append(", ").append("originalUrl=").append(this.originalUrl).append(", ").append("thumbnailUrl=").append(this.thumbnailUrl).append(", ").append("facecropUrl=");
                builder.append(this.facecropUrl);
                builder.append("}");
                this.cachedToString = builder.toString();
            }
            return this.cachedToString;
        }

        /**
         * Holds no state, so MomentUserMapper keeps a single instance and reuses it for every list
         * item.
         */
        public static final class AlbumMapper
                implements e.b.a.a.q<Album> {
            public AlbumMapper() {
            }

            @Override
            public Album a(e.b.a.a.s s) {
                e.b.a.a.p[] arrp = Album.fields;
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) s;
                // Arguments are read in index order 0 to 5; the id entry goes through the c_2
                // cast, and its result is cast to String.
                return new Album(reader.d(arrp[0]), (String) reader.a((e.b.a.a.p.c_2) arrp[1]), reader.d(arrp[2]), reader.d(arrp[3]), reader.d(arrp[4]), reader.d(arrp[5]));
            }
        }

    }

    public static final class MomentUserMapper
            implements e.b.a.a.q<MomentUser> {
        /**
         * Created once per mapper and reached for each album item through AlbumResolver and
         * AlbumFieldMapper.
         */
        public final Album.AlbumMapper albumMapper = new Album.AlbumMapper();

        public MomentUserMapper() {
        }

        @Override
        public MomentUser a(e.b.a.a.s s) {
            e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) s;
            String typename = reader.d(fields[0]);
            String id = (String) reader.a((e.b.a.a.p.c_2) fields[1]);
            String nickname = reader.d(fields[2]);
            Integer age = reader.c(fields[3]);
            String genderValue = reader.d(fields[4]);
            // Only a non-null string goes to Gender.fromValue; an absent gender stays null, and
            // the constructor does not check it.
            Gender gender = genderValue != null ? Gender.fromValue(genderValue) : null;
            boolean online = reader.a(fields[5]);
            String location = reader.d(fields[6]);
            String religion = reader.d(fields[7]);
            boolean official = reader.a(fields[8]);
            boolean claw = reader.a(fields[9]);
            String accountTypeValue = reader.d(fields[10]);
            // An absent accountType gives null here, and that null then reaches checkNotNull in
            // the constructor, unlike gender.
            ReviewState accountType = accountTypeValue != null ? ReviewState.fromValue(accountTypeValue) : null;
            String avatar = reader.d(fields[11]);
            // The chain for each item runs from this mapper to AlbumResolver, then
            // AlbumFieldMapper, then albumMapper, which builds the Album.
            List<Album> album = reader.a(fields[12], new AlbumResolver(this));
            String city = reader.d(fields[13]);
            boolean vip = reader.a(fields[14]);
            Boolean blackStatus = reader.a(fields[15]);
            return new MomentUser(typename, id, nickname, age, gender, online, location, religion, official, claw, accountType, avatar, album, city, vip, blackStatus);
        }
    }

}
