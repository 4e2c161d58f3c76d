/*
 * Holds one user record read from a response. FlashUserMapper pulls each value out of a reader by
 * its index in fields and passes it to the constructor, and FlashUserMarshaller writes the values
 * back in the same index order, so the fields array is the contract shared by reading and writing.
 * Album and tag entries are nested value types with their own field tables, mappers and
 * marshallers, and they are read as lists through factories built around the outer mapper. All
 * data fields are final; equals, hashCode and toString cover every one of them, and hashCode and
 * toString memoize their results in transient volatile fields.
 */
package app.bridge;

import app.data.model.CustomType;
import app.data.model.Gender;
import app.data.model.ReviewState;
import e.b.a.a.e_2;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FlashUser implements e_2 {
    /**
     * Descriptor table in read/write order: the mapper reads fields[i] and FlashUserMarshaller
     * writes fields[i], so inserting or reordering an entry shifts every index in both. The fourth
     * argument is true exactly for the fields the constructor leaves nullable (age, gender,
     * location, album, city, tags, career, education, hometown, blackStatus). id is declared with
     * CustomType.ID, and album and tags are built with p.d, matching the list reads at indexes 11
     * and 14.
     */
    public static final p[] fields = {p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()), p.f("nickname", "nickname", null, false, Collections.emptyList()), p.c("age", "age", null, true, Collections.emptyList()), p.f("gender", "gender", null, true, Collections.emptyList()), p.a("online", "online", null, false, Collections.emptyList()), p.f("location", "location", null, true, Collections.emptyList()), p.a("official", "official", null, false, Collections.emptyList()), p.a("claw", "claw", null, false, Collections.emptyList()), p.f("accountType", "accountType", null, false, Collections.emptyList()), p.f("avatar", "avatar", null, false, Collections.emptyList()), p.d("album", "album", null, true, Collections.emptyList()), p.f("city", "city", null, true, Collections.emptyList()), p.a("vip", "vip", null, false, Collections.emptyList()), p.d("tags", "tags", null, true, Collections.emptyList()), p.f("career", "career", null, true, Collections.emptyList()), p.f("education", "education", null, true, Collections.emptyList()), p.f("hometown", "hometown", null, true, Collections.emptyList()), p.a("blackStatus", "blackStatus", null, true, Collections.emptyList())};
    public final List<FlashUserAlbum> album;
    public final String avatar;
    /**
     * Boxed so an absent value stays null, unlike the primitive online, official, claw and vip
     * flags, which always hold true or false.
     */
    public final Boolean blackStatus;
    public final ReviewState accountType;
    public final Integer age;
    public final boolean claw;
    public final String career;
    public final String city;
    /**
     * Memoized hash, meaningful only once hashCodeComputed is true, because 0 is also a possible
     * real hash; transient keeps it out of default Java serialization.
     */
    public transient volatile int cachedHashCode;
    /**
     * Memoized toString text; null means it has not been built yet.
     */
    public transient volatile String cachedToString;
    public final String education;
    public final Gender gender;
    /**
     * Set only after cachedHashCode is stored, so with volatile ordering a thread that reads true
     * also sees the finished hash.
     */
    public transient volatile boolean hashCodeComputed;
    public final String hometown;
    public final String location;
    public final String nickname;
    public final boolean official;
    public final boolean online;
    public final List<FlashUserTag> tags;
    public final String typename;
    public final boolean vip;
    /**
     * Holds the response's id value, fields[1].
     */
    public final String userId;

    static {
        Collections.unmodifiableList(Arrays.asList(new String[]{"User"}));
    }

    /**
     * Arguments follow the order of fields. typename, userId, nickname, accountType and avatar are
     * each handed to c.A.N.a with a matching "== null" message before being stored, and equals,
     * hashCode and toString dereference exactly those five without null guards. Every other
     * reference argument is stored as given and may be null.
     */
    public FlashUser(String typename, String userId, String nickname, Integer age, Gender gender, boolean online, String location, boolean official, boolean claw, ReviewState accountType, String avatar, List<FlashUserAlbum> album, String city, boolean vip, List<FlashUserTag> tags, String career, String education, String hometown, Boolean blackStatus) {
        c.A.N.a(typename, "__typename == null");
        this.typename = typename;
        c.A.N.a(userId, "id == null");
        this.userId = userId;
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
        this.album = album;
        this.city = city;
        this.vip = vip;
        this.tags = tags;
        this.career = career;
        this.education = education;
        this.hometown = hometown;
        this.blackStatus = blackStatus;
    }

    @Override
    public boolean equals(Object obj) {
        // Starts true and is cleared only when the blackStatus comparison fails after every other
        // field has matched.
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof FlashUser) {
            FlashUser flashUser = (FlashUser) obj;
            // Compares every field except blackStatus. The five required values use equals
            // directly, nullable ones are compared null-safely (both null counts as equal), and
            // primitives use ==. album and tags use List.equals, so element order matters.
            if (this.typename.equals(flashUser.typename) && this.userId.equals(flashUser.userId) && this.nickname.equals(flashUser.nickname) && (this.age == null ? flashUser.age == null : this.age.equals(flashUser.age)) && (this.gender == null ? flashUser.gender == null : this.gender.equals(flashUser.gender)) && this.online == flashUser.online && (this.location == null ? flashUser.location == null : this.location.equals(flashUser.location)) && this.official == flashUser.official && this.claw == flashUser.claw && this.accountType.equals(flashUser.accountType) && this.avatar.equals(flashUser.avatar) && (this.album == null ? flashUser.album == null : this.album.equals(flashUser.album)) && (this.city == null ? flashUser.city == null : this.city.equals(flashUser.city)) && this.vip == flashUser.vip && (this.tags == null ? flashUser.tags == null : this.tags.equals(flashUser.tags)) && (this.career == null ? flashUser.career == null : this.career.equals(flashUser.career)) && (this.education == null ? flashUser.education == null : this.education.equals(flashUser.education)) && (this.hometown == null ? flashUser.hometown == null : this.hometown.equals(flashUser.hometown))) {
                // blackStatus decides the result last: both null, or equal values, return true;
                // null against non-null, or differing values, fall through to false.
                if (this.blackStatus == null) {
                    if (flashUser.blackStatus == null) {
                        return result;
                    }
                } else if (this.blackStatus.equals(flashUser.blackStatus)) {
                    return result;
                }
                result = false;
                return result;
            }
        }
        // Reached for null, for a non-FlashUser, or for any mismatch before blackStatus.
        return false;
    }

    @Override
    public int hashCode() {
        // Computes once and then returns the memo, so later changes inside the album or tags lists
        // would not be reflected in the hash.
        if (!this.hashCodeComputed) {
            int blackStatusHash = 0;
            // Folds the fields in the same order equals checks them, as h = (h * 1000003) ^
            // fieldHash, seeded with typename.hashCode() ^ 1000003; a typename hash of 65 gives
            // the seed 999938. Null fields add 0, and the booleans add Boolean.hashCode, 1231 for
            // true and 1237 for false. The products overflow and wrap silently in int arithmetic.
            // The trailing multiply prepares for blackStatus, which is mixed in below.
            int combined = ((((((((((((((((((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.userId.hashCode()) * 1000003 ^ this.nickname.hashCode()) * 1000003 ^ (this.age == null ? 0 : this.age.hashCode())) * 1000003 ^ (this.gender == null ? 0 : this.gender.hashCode())) * 1000003 ^ Boolean.valueOf(this.online).hashCode()) * 1000003 ^ (this.location == null ? 0 : this.location.hashCode())) * 1000003 ^ Boolean.valueOf(this.official).hashCode()) * 1000003 ^ Boolean.valueOf(this.claw).hashCode()) * 1000003 ^ this.accountType.hashCode()) * 1000003 ^ this.avatar.hashCode()) * 1000003 ^ (this.album == null ? 0 : this.album.hashCode())) * 1000003 ^ (this.city == null ? 0 : this.city.hashCode())) * 1000003 ^ Boolean.valueOf(this.vip).hashCode()) * 1000003 ^ (this.tags == null ? 0 : this.tags.hashCode())) * 1000003 ^ (this.career == null ? 0 : this.career.hashCode())) * 1000003 ^ (this.education == null ? 0 : this.education.hashCode())) * 1000003 ^ (this.hometown == null ? 0 : this.hometown.hashCode())) * 1000003;
            if (this.blackStatus != null) {
                blackStatusHash = this.blackStatus.hashCode();
            }
            // A null blackStatus contributes 0, which leaves the result equal to combined.
            this.cachedHashCode = combined ^ blackStatusHash;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        // Built on the first call and cached. Null fields print as "null" through StringBuilder,
        // and album and tags print through List.toString, which uses the nested Album{...} and
        // Tag{...} forms.
        if (this.cachedToString == null) {
            // The labels use the response names __typename and id, not the Java field names
            // typename and userId.
            StringBuilder sb = new StringBuilder("FlashUser{__typename=");
            sb.append(this.typename);
            sb.append(", id=");
            sb.append(this.userId);
            sb.append(", nickname=");
            sb.append(this.nickname);
            sb.append(", age=");
            sb.append(this.age);
            sb.append(", gender=");
            sb.append(this.gender);
            sb.append(", online=");
            sb.append(this.online);
            sb.append(", location=");
            sb.append(this.location);
            sb.append(", official=");
            sb.append(this.official);
            sb.append(", claw=");
            sb.append(this.claw);
            sb.append(", accountType=");
            sb.append(this.accountType);
            sb.append(", avatar=");
            sb.append(this.avatar);
            sb.append(", album=");
            sb.append(this.album);
            sb.append(", city=");
            sb.append(this.city);
            sb.append(", vip=");
            sb.append(this.vip);
            sb.append(", tags=");
            sb.append(this.tags);
            sb.append(", career=");
            sb.append(this.career);
            sb.append(", education=");
            sb.append(this.education);
            sb.append(", hometown=");
            sb.append(this.hometown);
            sb.append(", blackStatus=");
            sb.append(this.blackStatus);
            sb.append("}");
            this.cachedToString = sb.toString();
        }
        return this.cachedToString;
    }

    /**
     * Turns one reader position into a FlashUser by reading fields in index order. It owns
     * albumMapper and tagMapper; FragmentDelegateReader reaches albumMapper through the
     * TopicFactory built with this mapper.
     */
    public static final class FlashUserMapper implements q<FlashUser> {
        public final FlashUserAlbum.AlbumMapper albumMapper = new FlashUserAlbum.AlbumMapper();
        public final FlashUserTag.TagMapper tagMapper = new FlashUserTag.TagMapper();

        @Override
        public FlashUser a(s reader) {
            String typename = reader.d(fields[0]);
            // id is a custom-type field, so it is read through the p.c_2 overload and cast to
            // String.
            String userId = (String) reader.a((p.c_2) fields[1]);
            String nickname = reader.d(fields[2]);
            Integer age = reader.c(fields[3]);
            String genderValue = reader.d(fields[4]);
            // A missing gender stays null; only a present string goes through Gender.fromValue.
            Gender gender = genderValue != null ? Gender.fromValue(genderValue) : null;
            // online, official, claw and vip are unboxed with booleanValue, so the reader must
            // return a non-null value for each of them; their descriptors are all non-optional.
            boolean online = reader.a(fields[5]).booleanValue();
            String location = reader.d(fields[6]);
            boolean official = reader.a(fields[7]).booleanValue();
            boolean claw = reader.a(fields[8]).booleanValue();
            String accountTypeValue = reader.d(fields[9]);
            // Stays null when the value is absent, and that null then reaches the constructor's
            // accountType check.
            ReviewState accountType = null;
            if (accountTypeValue != null) {
                accountType = ReviewState.fromValue(accountTypeValue);
            }
            String avatar = reader.d(fields[10]);
            // TopicFactory is given this mapper so that FragmentDelegateReader, which is built on
            // a TopicFactory, can read each album item with albumMapper.
            List<FlashUserAlbum> album = reader.a(fields[11], new TopicFactory(this));
            String city = reader.d(fields[12]);
            boolean vip = reader.a(fields[13]).booleanValue();
            // Tags are read with a ProfileFactory built around this mapper, and a null list is
            // stored unchanged.
            List<FlashUserTag> tags = reader.a(fields[14], new ProfileFactory(this));
            String career = reader.d(fields[15]);
            String education = reader.d(fields[16]);
            String hometown = reader.d(fields[17]);
            // Kept boxed so an absent blackStatus stays null instead of defaulting to false.
            Boolean blackStatus = reader.a(fields[18]);
            // The call is positional, and several neighbouring parameters share a type (location,
            // city, career, education and hometown are Strings; online, official, claw and vip are
            // booleans), so a swapped argument would still compile.
            return new FlashUser(typename, userId, nickname, age, gender, online, location, official, claw, accountType, avatar, album, city, vip, tags, career, education, hometown, blackStatus);
        }
    }

    /**
     * Nested tag value holding three required strings, read by TagMapper and written by
     * ProfileWriter using its own fields table.
     */
    public static class FlashUserTag {
        /**
         * Indexes read by TagMapper: 0 is __typename, 1 is the custom-type id, 2 is displayName.
         * All three are non-optional.
         */
        public static final p[] fields = {p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()), p.f("displayName", "displayName", null, false, Collections.emptyList())};
        public transient volatile int cachedHashCode;
        public transient volatile String cachedToString;
        public final String displayName;
        public transient volatile boolean hashCodeComputed;
        public final String tagId;
        public final String typename;

        /**
         * All three arguments go through c.A.N.a, and equals, hashCode and toString dereference
         * them without null guards.
         */
        public FlashUserTag(String typename, String tagId, String displayName) {
            c.A.N.a(typename, "__typename == null");
            this.typename = typename;
            c.A.N.a(tagId, "id == null");
            this.tagId = tagId;
            c.A.N.a(displayName, "displayName == null");
            this.displayName = displayName;
        }

        /**
         * Returns a new ProfileWriter around this tag on each call.
         */
        public r marshaller() {
            return new ProfileWriter(this);
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof FlashUserTag) {
                FlashUserTag flashUserTag = (FlashUserTag) obj;
                // Tags are equal only when all three strings match. No null guards are needed
                // because every field is required.
                if (!this.typename.equals(flashUserTag.typename) || !this.tagId.equals(flashUserTag.tagId) || !this.displayName.equals(flashUserTag.displayName)) {
                    result = false;
                }
                return result;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Uses the same fold as FlashUser. For field hashes t, i and d the result is ((t ^
                // 1000003) * 1000003 ^ i) * 1000003 ^ d, with int overflow wrapping.
                this.cachedHashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.tagId.hashCode()) * 1000003) ^ this.displayName.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Prints under the label Tag, which is also the form that appears inside
                // FlashUser.toString's tags list.
                StringBuilder sb = new StringBuilder("Tag{__typename=");
                sb.append(this.typename);
                sb.append(", id=");
                sb.append(this.tagId);
                sb.append(", displayName=");
                sb.append(this.displayName);
                sb.append("}");
                this.cachedToString = sb.toString();
            }
            return this.cachedToString;
        }

        public static final class TagMapper implements q<FlashUserTag> {
            @Override
            public FlashUserTag a(s reader) {
                // Reads indexes 0, 1 and 2 in constructor order; the id again comes through the
                // custom-type overload.
                return new FlashUserTag(reader.d(fields[0]), (String) reader.a((p.c_2) fields[1]), reader.d(fields[2]));
            }
        }
    }

    /**
     * Nested album entry with six required strings: typename, id and four image URLs.
     */
    public static class FlashUserAlbum {
        /**
         * AlbumMapper reads and AlbumMarshaller4 writes in this index order; index 1 is the
         * custom-type id.
         */
        public static final p[] fields = {p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()), p.f("mediumUrl", "mediumUrl", null, false, Collections.emptyList()), p.f("originalUrl", "originalUrl", null, false, Collections.emptyList()), p.f("thumbnailUrl", "thumbnailUrl", null, false, Collections.emptyList()), p.f("facecropUrl", "facecropUrl", null, false, Collections.emptyList())};
        public final String albumId;
        public transient volatile int cachedHashCode;
        public transient volatile String cachedToString;
        public final String facecropUrl;
        public transient volatile boolean hashCodeComputed;
        public final String mediumUrl;
        public final String originalUrl;
        public final String thumbnailUrl;
        public final String typename;

        public FlashUserAlbum(String typename, String albumId, String mediumUrl, String originalUrl, String thumbnailUrl, String facecropUrl) {
            c.A.N.a(typename, "__typename == null");
            this.typename = typename;
            c.A.N.a(albumId, "id == null");
            this.albumId = albumId;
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
         * Returns a new AlbumMarshaller4, which writes the six fields back in index order.
         */
        public r marshaller() {
            return new AlbumMarshaller4(this);
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof FlashUserAlbum) {
                FlashUserAlbum albumVar = (FlashUserAlbum) obj;
                // A difference in any one of the six strings makes the entries unequal.
                if (!this.typename.equals(albumVar.typename) || !this.albumId.equals(albumVar.albumId) || !this.mediumUrl.equals(albumVar.mediumUrl) || !this.originalUrl.equals(albumVar.originalUrl) || !this.thumbnailUrl.equals(albumVar.thumbnailUrl) || !this.facecropUrl.equals(albumVar.facecropUrl)) {
                    result = false;
                }
                return result;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // A six-step version of the same multiply-and-xor fold, seeded with
                // typename.hashCode() ^ 1000003.
                this.cachedHashCode = ((((((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.albumId.hashCode()) * 1000003) ^ this.mediumUrl.hashCode()) * 1000003) ^ this.originalUrl.hashCode()) * 1000003) ^ this.thumbnailUrl.hashCode()) * 1000003) ^ this.facecropUrl.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Labelled Album, the form that appears inside FlashUser.toString's album list.
                StringBuilder sb = new StringBuilder("Album{__typename=");
                sb.append(this.typename);
                sb.append(", id=");
                sb.append(this.albumId);
                sb.append(", mediumUrl=");
                sb.append(this.mediumUrl);
                sb.append(", originalUrl=");
                sb.append(this.originalUrl);
                sb.append(", thumbnailUrl=");
                sb.append(this.thumbnailUrl);
                sb.append(", facecropUrl=");
                sb.append(this.facecropUrl);
                sb.append("}");
                this.cachedToString = sb.toString();
            }
            return this.cachedToString;
        }

        public static final class AlbumMapper implements q<FlashUserAlbum> {
            @Override
            public FlashUserAlbum a(s reader) {
                // Passes the six descriptor indexes in order, matching the constructor's parameter
                // order.
                return new FlashUserAlbum(reader.d(fields[0]), (String) reader.a((p.c_2) fields[1]), reader.d(fields[2]), reader.d(fields[3]), reader.d(fields[4]), reader.d(fields[5]));
            }
        }
    }
}
