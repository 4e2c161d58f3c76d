/*
 * Holds one user record from a response as an immutable value, together with the nested Album and
 * Tag records it lists. NearbyUserMapper builds it by reading each entry of the static fields
 * array by index, and it sends album and tag list items through AlbumListReader and TagListReader
 * back to its own albumMapper and tagMapper. NearbyUserMarshaller writes the same entries back by
 * the same indices. The constructor passes to a check every value that equals and hashCode later
 * dereference without a null test. equals, hashCode and toString cover all twenty values, and the
 * last two cache their result.
 */
package app.bridge;

import app.data.model.CustomType;
import app.data.model.Gender;
import app.data.model.ReviewState;
import e.b.a.a.p;
import e.b.a.a.q;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Every data field is final, which is what lets hashCode and toString compute once and reuse the
 * result.
 */
public class NearbyUser implements e.b.a.a.e_2 {

    /**
     * Holds the single type name "User"; the list is wrapped unmodifiable, so add or remove calls
     * on it throw UnsupportedOperationException.
     */
    public static final List<String> possibleTypes = Collections.unmodifiableList(Arrays.asList(new String[] {"User"}));

    /**
     * NearbyUserMapper and NearbyUserMarshaller both address these entries by number, so inserting
     * or moving an entry shifts every later index in both. The fourth argument is false for the
     * five values the constructor checks and the four primitive booleans, and true for the eleven
     * that may be null; for example nickname at index 2 is false and age at index 3 is true.
     */
    public static final p[] fields = new p[] {
            p.f("__typename", "__typename", null, false, Collections.emptyList()),
            p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            p.f("nickname", "nickname", null, false, Collections.emptyList()),
            p.c("age", "age", null, true, Collections.emptyList()),
            p.f("gender", "gender", null, true, Collections.emptyList()),
            p.a("online", "online", null, false, Collections.emptyList()),
            p.f("location", "location", null, true, Collections.emptyList()),
            p.a("official", "official", null, false, Collections.emptyList()),
            p.a("claw", "claw", null, false, Collections.emptyList()),
            p.f("accountType", "accountType", null, false, Collections.emptyList()),
            p.f("avatar", "avatar", null, false, Collections.emptyList()),
            p.d("album", "album", null, true, Collections.emptyList()),
            p.f("city", "city", null, true, Collections.emptyList()),
            p.a("vip", "vip", null, false, Collections.emptyList()),
            p.d("tags", "tags", null, true, Collections.emptyList()),
            p.a("lastOnlineTime", "lastOnlineTime", null, true, CustomType.TIMESTAMP, Collections.emptyList()),
            p.f("career", "career", null, true, Collections.emptyList()),
            p.f("education", "education", null, true, Collections.emptyList()),
            p.f("hometown", "hometown", null, true, Collections.emptyList()),
            p.a("blackStatus", "blackStatus", null, true, Collections.emptyList())
    };

    /**
     * Required: checked in the constructor, compared with a plain equals call, and written out by
     * its code value in NearbyUserMarshaller.
     */
    public final ReviewState accountType;

    /**
     * May be null; the list reference passed in is kept as is, and its contents feed equals,
     * hashCode and toString.
     */
    public final List<NearbyUser.Album> album;

    /**
     * Boxed, so unlike the four primitive flags it can hold null, which equals treats as matching
     * only null and hashCode mixes in as 0.
     */
    public final Boolean blackStatus;

    public final String career;

    public final boolean claw;

    public final String city;

    public final String education;

    /**
     * Typed as Object; the mapper reads it through the c_2-cast overload, the same path used for
     * id, and stores whatever that returns.
     */
    public final Object lastOnlineTime;

    public final String location;

    public final boolean official;

    public final boolean online;

    public final boolean vip;

    public final Integer age;
    public final String avatar;
    public final Gender gender;
    public final String hometown;
    public final String id;
    public final String nickname;
    public final List<NearbyUser.Tag> tags;
    public final String typename;

    /**
     * Caches for hashCode and toString: transient so Java serialization leaves them out, volatile
     * so a value one thread writes is seen by others, and not part of equals.
     */
    public transient volatile boolean hashCodeComputed;
    public transient volatile int cachedHashCode;
    public transient volatile String cachedToString;

    /**
     * It creates one AlbumMapper and one TagMapper up front, and the list readers it hands out
     * reach them back through this instance, so album and tag items read through those readers all
     * go through these two objects.
     */
    public static final class NearbyUserMapper implements q<NearbyUser> {

        public final NearbyUser.Album.AlbumMapper albumMapper;

        public final NearbyUser.Tag.TagMapper tagMapper;

        public NearbyUserMapper() {
            this.albumMapper = new NearbyUser.Album.AlbumMapper();
            this.tagMapper = new NearbyUser.Tag.TagMapper();
        }

        /**
         * Reads the twenty values by fields index, turns the gender and accountType strings into
         * enums only when a string is present, and passes everything to the constructor in its
         * parameter order.
         */
        @Override
        public NearbyUser a(e.b.a.a.s responseReader) {
            e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) responseReader;
            // Both enums start as null, so an absent string leaves the value null; for accountType
            // that null then reaches the constructor's check.
            Gender gender = null;
            ReviewState accountType = null;
            String typename = reader.d(NearbyUser.fields[0]);
            // id and lastOnlineTime are the two entries built with a CustomType, and both are read
            // through the c_2 cast; id's result is then cast to String.
            String id = (String) reader.a((p.c_2) NearbyUser.fields[1]);
            String nickname = reader.d(NearbyUser.fields[2]);
            Integer age = reader.c(NearbyUser.fields[3]);
            String genderStr = reader.d(NearbyUser.fields[4]);
            if(genderStr != null) {
                gender = Gender.fromValue(genderStr);
            }
            boolean online = reader.a(NearbyUser.fields[5]);
            String location = reader.d(NearbyUser.fields[6]);
            boolean official = reader.a(NearbyUser.fields[7]);
            boolean claw = reader.a(NearbyUser.fields[8]);
            String accountTypeStr = reader.d(NearbyUser.fields[9]);
            if(accountTypeStr != null) {
                accountType = ReviewState.fromValue(accountTypeStr);
            }

            String avatar = reader.d(NearbyUser.fields[10]);

            // Passing this lets AlbumListReader reach albumMapper for the items it reads; the raw
            // List goes into the typed constructor parameter unchecked.
            List album = reader.a(NearbyUser.fields[11], new AlbumListReader(this));

            String city = reader.d(NearbyUser.fields[12]);
            boolean vip = reader.a(NearbyUser.fields[13]);

            // Same pattern as album, with TagListReader leading to tagMapper.
            List tags = reader.a(NearbyUser.fields[14], new TagListReader(this));

            Object lastOnlineTime = reader.a((p.c_2) NearbyUser.fields[15]);
            String career = reader.d(NearbyUser.fields[16]);
            String education = reader.d(NearbyUser.fields[17]);
            String hometown = reader.d(NearbyUser.fields[18]);
            Boolean blackStatus = reader.a(NearbyUser.fields[19]);
            // Argument order must match the constructor's parameters exactly; neighbours such as
            // career, education and hometown are all String, so swapping them would still compile
            // and silently mix the values.
            return new NearbyUser(typename, id, nickname, age, gender, online, location, official, claw, accountType, avatar, album, city, vip, tags, lastOnlineTime, career, education, hometown, blackStatus);
        }
    }

    /**
     * Stores each argument as given. The five values passed to c.A.N.a are the ones equals and
     * hashCode later dereference without a null test, so they must be non-null here.
     */
    public NearbyUser(String typename, String id, String nickname, Integer age, Gender gender, boolean online, String location, boolean official, boolean claw, ReviewState accountType, String avatar, List<NearbyUser.Album> album, String city, boolean vip, List<NearbyUser.Tag> tags, Object lastOnlineTime, String career, String education, String hometown, Boolean blackStatus) {
        c.A.N.a(typename, "__typename == null");
        this.typename = typename;
        c.A.N.a(id, "id == null");
        this.id = id;
        c.A.N.a(nickname, "nickname == null");
        this.nickname = nickname;
        this.age = age;
        this.gender = gender;
        this.online = online;
        this.location = location;
        this.official = official;
        this.claw = claw;
        c.A.N.a(accountType, "accountType == null");
        this.accountType = accountType;
        c.A.N.a(avatar, "avatar == null");
        this.avatar = avatar;
        // The album and tags lists are stored by reference, not copied, so later changes a caller
        // makes show up in equals but not in a hash or string that was already cached.
        this.album = album;
        this.city = city;
        this.vip = vip;
        this.tags = tags;
        this.lastOnlineTime = lastOnlineTime;
        this.career = career;
        this.education = education;
        this.hometown = hometown;
        this.blackStatus = blackStatus;
    }

    /**
     * Compares all twenty values. It returns true for the same instance and false for null or any
     * object that is not a NearbyUser, since instanceof is false for null.
     */
    public boolean equals(Object o) {
        boolean res = true;
        if(o == this) {
            return true;
        }

        if(o instanceof NearbyUser) {
            NearbyUser o1 = (NearbyUser) o;
            // The nine non-null values, five checked objects and four booleans, are compared
            // directly; the eleven nullable ones use a ternary so two nulls match and a null
            // against a value does not, e.g. age null against age 30 is unequal.
            if(this.typename.equals(o1.typename) && this.id.equals(o1.id) && this.nickname.equals(o1.nickname) && (this.age == null ? o1.age == null : this.age.equals(o1.age))
                    && (this.gender == null ? o1.gender == null : this.gender.equals(o1.gender)) && this.online == o1.online && (this.location == null ? o1.location == null : this.location.equals(o1.location))
                    && this.official == o1.official && this.claw == o1.claw && this.accountType.equals(o1.accountType) && this.avatar.equals(o1.avatar) && (this.album == null ? o1.album == null : this.album.equals(o1.album))
                    && (this.city == null ? o1.city == null : this.city.equals(o1.city)) && this.vip == o1.vip && (this.tags == null ? o1.tags == null : this.tags.equals(o1.tags)) && (this.lastOnlineTime == null ? o1.lastOnlineTime == null : this.lastOnlineTime.equals(o1.lastOnlineTime))
                    && (this.career == null ? o1.career == null : this.career.equals(o1.career)) && (this.education == null ? o1.education == null : this.education.equals(o1.education)) && (this.hometown == null ? o1.hometown == null : this.hometown.equals(o1.hometown)) && (this.blackStatus == null ? o1.blackStatus == null : this.blackStatus.equals(o1.blackStatus))
                ) {
                return res;
            }
            return false;
        }

        res = false;
        return res;
    }

    /**
     * Mixes every value in the same order as equals: start from typename's hash XOR 0xF4243, which
     * is the same number as the multiplier 1000003, then for each next value multiply by 1000003
     * and XOR in its hash. Nulls add 0, and booleans add Boolean's hash, 1231 for true and 1237
     * for false; overflow wraps as int arithmetic does.
     */
    public int hashCode() {
        if(!hashCodeComputed) {
            // Worked start: if typename hashed to 1, h begins as 1 ^ 1000003 = 1000002, because
            // 1000003 is odd and the XOR clears its low bit.
            int h = ((((this.typename.hashCode() ^ 0xF4243) * 1000003 ^ this.id.hashCode()) * 1000003 ^ this.nickname.hashCode()) * 1000003 ^ (this.age == null ? 0 : this.age.hashCode())) * 1000003 ^ (this.gender == null ? 0 : this.gender.hashCode());
            // The trailing multiply here and the XOR in the next statement are one step of the
            // pattern split in two; each later statement that begins with h ^ relies on the
            // multiply done at the end of the one before.
            h = ((h * 1000003 ^ Boolean.valueOf(this.online).hashCode()) * 1000003 ^ (this.location == null ? 0 : this.location.hashCode())) * 1000003;
            h ^= Boolean.valueOf(this.official).hashCode();
            h = (h * 1000003 ^ Boolean.valueOf(this.claw).hashCode()) * 1000003 ^ this.accountType.hashCode();
            h = (h * 1000003 ^ this.avatar.hashCode()) * 1000003 ^ (this.album == null ? 0 : this.album.hashCode());
            h = (h * 1000003 ^ (this.city == null ? 0 : this.city.hashCode())) * 1000003;
            h ^= Boolean.valueOf(this.vip).hashCode();
            h = (h * 1000003 ^ (this.tags == null ? 0 : this.tags.hashCode())) * 1000003;
            h = (h ^ (this.lastOnlineTime == null ? 0 : this.lastOnlineTime.hashCode())) * 1000003 ^ (this.career == null ? 0 : this.career.hashCode());
            h = (h * 1000003 ^ (this.education == null ? 0 : this.education.hashCode())) * 1000003;
            h = (h ^ (this.hometown == null ? 0 : this.hometown.hashCode())) * 1000003 ^ (this.blackStatus == null ? 0 : this.blackStatus.hashCode());
            // The hash is stored before the flag is set, and both are volatile, so a thread that
            // sees the flag true also sees the stored hash; two threads racing on a first call
            // just compute the same number twice, given unchanged lists.
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
        }

        return this.cachedHashCode;
    }

    /**
     * Builds the text once and reuses it; null values print as null through string concatenation,
     * and a first-call race only builds the same string twice.
     */
    public String toString() {
        if(this.cachedToString == null) {
            this.cachedToString = "NearbyUser{__typename=" + this.typename + ", id=" + this.id + ", nickname=" + this.nickname + ", age=" + this.age + ", gender=" + this.gender + ", online=" + this.online + ", location=" + this.location + ", official=" + this.official + ", claw=" + this.claw + ", accountType=" + this.accountType + ", avatar=" + this.avatar + ", album=" + this.album + ", city=" + this.city + ", vip=" + this.vip + ", tags=" + this.tags + ", lastOnlineTime=" + this.lastOnlineTime + ", career=" + this.career + ", education=" + this.education + ", hometown=" + this.hometown + ", blackStatus=" + this.blackStatus + "}";
        }

        return this.cachedToString;
    }

    /**
     * Nested record for one album entry; all six values are required, so its equals and hashCode
     * do no null tests.
     */
    public static class Album {
        public final String id;
        public final String typename;
        public final String mediumUrl;
        public final String originalUrl;
        public final String thumbnailUrl;
        public final String facecropUrl;

        /**
         * Reads the six values by Album.fields index, the same order AlbumMarshaller2 writes them
         * in, and builds an Album; AlbumReader2 reaches it through NearbyUserMapper.
         */
        public static final class AlbumMapper implements q<Album> {
            @Override
            public Album a(e.b.a.a.s responseReader) {
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) responseReader;
                String typename = reader.d(Album.fields[0]);
                String id = (String) reader.a((p.c_2) Album.fields[1]);
                String mediumUrl = reader.d(Album.fields[2]);
                String originalUrl = reader.d(Album.fields[3]);
                String thumbnailUrl = reader.d(Album.fields[4]);
                String facecropUrl = reader.d(Album.fields[5]);
                return new Album(typename, id, mediumUrl, originalUrl, thumbnailUrl, facecropUrl);
            }
        }

        /**
         * Every entry has a false fourth argument, matching the six checks in the Album
         * constructor.
         */
        public static final p[] fields = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                p.f("mediumUrl", "mediumUrl", null, false, Collections.emptyList()),
                p.f("originalUrl", "originalUrl", null, false, Collections.emptyList()),
                p.f("thumbnailUrl", "thumbnailUrl", null, false, Collections.emptyList()),
                p.f("facecropUrl", "facecropUrl", null, false, Collections.emptyList())};


        /**
         * Same caching scheme as NearbyUser: flag, hash and string, all transient and volatile.
         */
        public transient volatile boolean hashCodeComputed;
        public transient volatile int cachedHashCode;
        public transient volatile String cachedToString;


        /**
         * Each of the six values is passed to c.A.N.a before being stored, and equals and hashCode
         * rely on none being null.
         */
        public Album(String typename, String id, String mediumUrl, String originalUrl, String thumbnailUrl, String facecropUrl) {
            c.A.N.a(typename, "__typename == null");
            this.typename = typename;
            c.A.N.a(id, "id == null");
            this.id = id;
            c.A.N.a(mediumUrl, "mediumUrl == null");
            this.mediumUrl = mediumUrl;
            c.A.N.a(originalUrl, "originalUrl == null");
            this.originalUrl = originalUrl;
            c.A.N.a(thumbnailUrl, "thumbnailUrl == null");
            this.thumbnailUrl = thumbnailUrl;
            c.A.N.a(facecropUrl, "facecropUrl == null");
            this.facecropUrl = facecropUrl;
        }

        /**
         * Hands this album to AlbumMarshaller2, which writes it back by the same field indices the
         * mapper reads.
         */
        public e.b.a.a.r marshaller() {
            return new AlbumMarshaller2(this);
        }

        /**
         * Compares field by field with plain equals calls, which the constructor's checks allow,
         * and returns false for null or any object that is not an Album.
         */
        public boolean equals(Object o) {
            boolean res = true;
            if(o == this) {
                return true;
            }

            if(o instanceof Album) {
                Album o1 = (Album) o;
                if(this.typename.equals(o1.typename) && this.id.equals(o1.id) && this.mediumUrl.equals(o1.mediumUrl) && this.originalUrl.equals(o1.originalUrl)
                        && this.thumbnailUrl.equals(o1.thumbnailUrl) && this.facecropUrl.equals(o1.facecropUrl)
                        ) {
                    return res;
                }
                return false;
            }

            res = false;
            return res;
        }

        /**
         * Same seed and multiplier as NearbyUser: start from typename's hash XOR 1000003, then
         * multiply and XOR in id, mediumUrl, originalUrl, thumbnailUrl and facecropUrl in turn.
         */
        public int hashCode() {
            if(!hashCodeComputed) {
                cachedHashCode = (((((((typename.hashCode() ^ 0xF4243) * 1000003) ^ id.hashCode()) * 1000003) ^ mediumUrl.hashCode()) * 1000003 ^ originalUrl.hashCode()) * 1000003
                        ^ thumbnailUrl.hashCode()) * 1000003
                        ^ facecropUrl.hashCode();
                hashCodeComputed = true;
            }

            return cachedHashCode;
        }

        /**
         * Built once on the first call, then the cached string is returned.
         */
        public String toString() {
            if(cachedToString == null) {
                cachedToString = "Album{" +
                        "__typename=" + typename + ", " +
                        "id=" + id + ", " +
                        "mediumUrl=" + mediumUrl + ", " +
                        "originalUrl=" + originalUrl + ", " +
                        "thumbnailUrl=" + thumbnailUrl + ", " +
                        "facecropUrl=" + facecropUrl +
                        "}";
            }

            return this.cachedToString;
        }
    }

    /**
     * Nested record for one tag, with three required values: typename, id and displayName.
     */
    public static class Tag {


        /**
         * Reads the three values by Tag.fields index and builds a Tag; TagReader reaches it
         * through NearbyUserMapper's tagMapper.
         */
        public static final class TagMapper implements q<Tag> {

            public Tag a(e.b.a.a.s responseReader) {
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) responseReader;
                String typename = reader.d(Tag.fields[0]);
                String id = (String) reader.a((p.c_2) Tag.fields[1]);
                String displayName = reader.d(Tag.fields[2]);
                return new Tag(typename, id, displayName);
            }
        }

        /**
         * All three entries have a false fourth argument, matching the constructor's three checks;
         * only id carries a CustomType.
         */
        public static final p[] fields = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                p.f("displayName", "displayName", null, false, Collections.emptyList())};


        public transient volatile boolean hashCodeComputed;
        public transient volatile int cachedHashCode;
        public transient volatile String cachedToString;

        public final String id;
        public final String typename;
        public final String displayName;

        /**
         * Each value goes through c.A.N.a before being stored, which is what lets equals and
         * hashCode dereference all three directly.
         */
        public Tag(String typename, String id, String displayName) {
            c.A.N.a(typename, "__typename == null");
            this.typename = typename;
            c.A.N.a(id, "id == null");
            this.id = id;
            c.A.N.a(displayName, "displayName == null");
            this.displayName = displayName;
        }

        /**
         * Hands this tag to ChatListItemMarshaller.
         */
        public e.b.a.a.r marshaller() {
            return new ChatListItemMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            boolean res = true;
            if(o == this) {
                return true;
            }

            if(o instanceof Tag) {
                Tag o1 = (Tag) o;
                // All three values are compared with plain equals; for example, two tags with the
                // same id but a different displayName are unequal.
                if(this.typename.equals(o1.typename) && this.id.equals(o1.id) && this.displayName.equals(o1.displayName)) {
                    return res;
                }
                return false;
            }

            res = false;
            return res;

        }

        @Override
        public int hashCode() {
            if(!this.hashCodeComputed) {
                // Two steps of the shared pattern: typename's hash XOR 1000003, times 1000003, XOR
                // id's hash, times 1000003 again, then XOR displayName's hash.
                this.cachedHashCode = (((this.typename.hashCode() ^ 0xF4243) * 1000003 ^ this.id.hashCode()) * 1000003) ^ this.displayName.hashCode();
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if(this.cachedToString == null) {
                // Built once, so later calls return the same string object.
                this.cachedToString = "Tag{__typename=" + this.typename + ", id=" + this.id + ", displayName=" + this.displayName + "}";
            }

            return this.cachedToString;
        }
    }

}
