/*
 * Holds one immutable user record along with its nested album, block-status and tag records, and
 * each has a FIELDS table whose index order drives its mapper. OlaaUserMapper.a walks
 * OlaaUser.FIELDS from index 0 to 31 and turns the gender and accountType strings into enums. It
 * hands the list reads and the block-status read to helper objects, then passes every value to the
 * constructor, which null-checks the required ones. Each record class caches its toString text and
 * hash code in volatile fields after the first call, which works because all data fields are
 * final. In every class, equals and hashCode cover the same fields, so equal records hash alike.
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
import core.util.Preconditions;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * All data fields are final and set once in the constructor, so the cached toString and hashCode
 * values below cannot drift from the fields they were built from.
 */
public class OlaaUser implements e_2 {
    /**
     * Entry order is positional: OlaaUserMapper.a reads FIELDS[0] as __typename through FIELDS[31]
     * as blackStatus, so inserting or reordering an entry shifts every later read. Entries whose
     * fourth argument is false line up with values the constructor null-checks (typename, id,
     * nickname, accountType, avatar) or that are primitive booleans (online, official, claw, vip).
     * Entries built with a CustomType argument, at indices 1, 5, 6 and 8, are exactly the ones the
     * mapper casts to p.c_2.
     */
    public static final p[] FIELDS = {p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()), p.f("nickname", "nickname", null, false, Collections.emptyList()), p.c("age", "age", null, true, Collections.emptyList()), p.f("gender", "gender", null, true, Collections.emptyList()), p.a("birthdayDate", "birthdayDate", null, true, CustomType.DATE, Collections.emptyList()), p.a("createdAt", "createdAt", null, true, CustomType.DATETIME, Collections.emptyList()), p.a("online", "online", null, false, Collections.emptyList()), p.a("lastOnlineTime", "lastOnlineTime", null, true, CustomType.TIMESTAMP, Collections.emptyList()), p.f("career", "career", null, true, Collections.emptyList()), p.f("education", "education", null, true, Collections.emptyList()), p.f("hometown", "hometown", null, true, Collections.emptyList()), p.f("location", "location", null, true, Collections.emptyList()), p.d("languages", "languages", null, true, Collections.emptyList()), p.d("languagesDisplay", "languagesDisplay", null, true, Collections.emptyList()), p.d("tags", "tags", null, true, Collections.emptyList()), p.f("religion", "religion", null, true, Collections.emptyList()), p.f("religionDisplay", "religionDisplay", null, true, Collections.emptyList()), p.f("signature", "signature", null, true, Collections.emptyList()), p.a("official", "official", null, false, Collections.emptyList()), p.a("claw", "claw", null, false, Collections.emptyList()), p.f("accountType", "accountType", null, false, Collections.emptyList()), p.f("avatar", "avatar", null, false, Collections.emptyList()), p.d("album", "album", null, true, Collections.emptyList()), p.f("city", "city", null, true, Collections.emptyList()), p.e("blockStatus", "blockStatus", null, true, Collections.emptyList()), p.c("likeCount", "likeCount", null, true, Collections.emptyList()), p.f("warning", "warning", null, true, Collections.emptyList()), p.c("momentCount", "momentCount", null, true, Collections.emptyList()), p.f("mobile", "mobile", null, true, Collections.emptyList()), p.a("vip", "vip", null, false, Collections.emptyList()), p.a("blackStatus", "blackStatus", null, true, Collections.emptyList())};
    /**
     * Holds the single entry "User"; the wrapper makes the list unmodifiable for callers.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("User"));
    public final Integer age;
    public final List<Album> album;
    /**
     * Typed ReviewState although the query field is named accountType; the constructor takes it as
     * its reviewState parameter and null-checks it.
     */
    public final ReviewState accountType;
    public final String avatar;
    public final BlockStatus blockStatus;
    /**
     * Boxed Boolean, unlike vip and the other flags, so null stays distinct from false; equals and
     * hashCode treat null as its own value.
     */
    public final Boolean blackStatus;
    public final String career;
    public final String city;
    public final boolean claw;
    /**
     * Declared with CustomType.DATETIME in FIELDS yet stored as String; the mapper casts the read
     * value to String, so any other type coming back would throw ClassCastException there.
     */
    public final String createdAt;
    /**
     * Kept as Object, so its equals and hashCode behaviour comes from whatever type the reader
     * produced for the CustomType.DATE entry.
     */
    public final Object birthdayDate;
    public final String education;
    public final Gender gender;
    public final String hometown;
    public final String id;
    public final Integer likeCount;
    /**
     * Also kept as Object for the CustomType.TIMESTAMP entry; it takes part in equals and hashCode
     * through that runtime type.
     */
    public final Object lastOnlineTime;
    public final String location;
    public final List<String> languages;
    public final List<String> languagesDisplay;
    public final String mobile;
    public final Integer momentCount;
    public final String nickname;
    public final boolean official;
    public final boolean online;
    public final String religion;
    public final String religionDisplay;
    public final String signature;
    public final String typename;
    public final String warning;

    // Lazily filled caches for toString and hashCode
    public transient volatile String toStringCache;
    public final List<Tag> tags;
    /**
     * Meaningful only once hashCodeComputed is true; a separate flag is needed because 0 is a
     * valid hash and cannot mark the unset state.
     */
    public transient volatile int hashCodeCache;
    public transient volatile boolean hashCodeComputed;
    /**
     * Primitive, so the mapper unboxes its read, which makes vip required even though blackStatus
     * beside it may be null.
     */
    public final boolean vip;

    /**
     * Only typename, id, nickname, reviewState and avatar are null-checked; every other reference
     * argument, including the four lists, is stored by reference as given. Null therefore means
     * the value was absent, and mutating a passed list afterwards would change equals while the
     * cached hash stays as first computed.
     */
    public OlaaUser(String typename, String id, String nickname, Integer age, Gender gender, Object birthdayDate, String createdAt, boolean online, Object lastOnlineTime, String career, String education, String hometown, String location, List<String> languages, List<String> languagesDisplay, List<Tag> tags, String religion, String religionDisplay, String signature, boolean official, boolean claw, ReviewState reviewState, String avatar, List<Album> album, String city, BlockStatus blockStatus, Integer likeCount, String warning, Integer momentCount, String mobile, boolean vip, Boolean blackStatus) {
        Preconditions.checkNotNull(typename, "__typename == null");
        this.typename = typename;
        Preconditions.checkNotNull(id, "id == null");
        this.id = id;
        Preconditions.checkNotNull(nickname, "nickname == null");
        this.nickname = nickname;
        this.age = age;
        this.gender = gender;
        this.birthdayDate = birthdayDate;
        this.createdAt = createdAt;
        this.online = online;
        this.lastOnlineTime = lastOnlineTime;
        this.career = career;
        this.education = education;
        this.hometown = hometown;
        this.location = location;
        this.languages = languages;
        this.languagesDisplay = languagesDisplay;
        this.tags = tags;
        this.religion = religion;
        this.religionDisplay = religionDisplay;
        this.signature = signature;
        this.official = official;
        this.claw = claw;
        // The parameter is named reviewState, but the message says accountType to match the field
        // and the query name.
        Preconditions.checkNotNull(reviewState, "accountType == null");
        this.accountType = reviewState;
        Preconditions.checkNotNull(avatar, "avatar == null");
        this.avatar = avatar;
        this.album = album;
        this.city = city;
        this.blockStatus = blockStatus;
        this.likeCount = likeCount;
        this.warning = warning;
        this.momentCount = momentCount;
        this.mobile = mobile;
        this.vip = vip;
        this.blackStatus = blackStatus;
    }

    @Override
    public String toString() {
        // Two threads may both see null and build the string; each builds identical text from
        // final fields, so the duplicate work changes nothing and the last write wins.
        if (this.toStringCache == null) {
            // StringBuilder prints null references as "null" and booleans as true or false, so a
            // missing age shows as age=null, and lists render through their own toString.
            this.toStringCache = new StringBuilder().append("OlaaUser{__typename=").append(this.typename).append(", id=").append(this.id).append(", nickname=").append(this.nickname).append(", age=").append(this.age).append(", gender=").append(this.gender).append(", birthdayDate=").append(this.birthdayDate).append(", createdAt=").append(this.createdAt).append(", online=").append(this.online).append(", lastOnlineTime=").append(this.lastOnlineTime).append(", career=").append(this.career).append(", education=").append(this.education).append(", hometown=").append(this.hometown).append(", location=").append(this.location).append(", languages=").append(this.languages).append(", languagesDisplay=").append(this.languagesDisplay).append(", tags=").append(this.tags).append(", religion=").append(this.religion).append(", religionDisplay=").append(this.religionDisplay).append(", signature=").append(this.signature).append(", official=").append(this.official).append(", claw=").append(this.claw).append(", accountType=").append(this.accountType).append(", avatar=").append(this.avatar).append(", album=").append(this.album).append(", city=").append(this.city).append(", blockStatus=").append(this.blockStatus).append(", likeCount=").append(this.likeCount).append(", warning=").append(this.warning).append(", momentCount=").append(this.momentCount).append(", mobile=").append(this.mobile).append(", vip=").append(this.vip).append(", blackStatus=").append(this.blackStatus).append("}").toString();
        }
        return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null, and a subclass instance can pass this test.
        if (!(o instanceof OlaaUser)) {
            return false;
        }
        OlaaUser that = (OlaaUser) o;
        // Required fields and primitives are compared directly; each nullable field treats two
        // nulls as equal and null versus a value as unequal. Lists compare through List.equals,
        // which is order-sensitive, so the same tags in another order make two users unequal. The
        // && chain stops at the first mismatch.
        if (this.typename.equals(that.typename) && this.id.equals(that.id) && this.nickname.equals(that.nickname) && (this.age != null ? this.age.equals(that.age) : that.age == null) && (this.gender != null ? this.gender.equals(that.gender) : that.gender == null) && (this.birthdayDate != null ? this.birthdayDate.equals(that.birthdayDate) : that.birthdayDate == null) && (this.createdAt != null ? this.createdAt.equals(that.createdAt) : that.createdAt == null) && this.online == that.online && (this.lastOnlineTime != null ? this.lastOnlineTime.equals(that.lastOnlineTime) : that.lastOnlineTime == null) && (this.career != null ? this.career.equals(that.career) : that.career == null) && (this.education != null ? this.education.equals(that.education) : that.education == null) && (this.hometown != null ? this.hometown.equals(that.hometown) : that.hometown == null) && (this.location != null ? this.location.equals(that.location) : that.location == null) && (this.languages != null ? this.languages.equals(that.languages) : that.languages == null) && (this.languagesDisplay != null ? this.languagesDisplay.equals(that.languagesDisplay) : that.languagesDisplay == null) && (this.tags != null ? this.tags.equals(that.tags) : that.tags == null) && (this.religion != null ? this.religion.equals(that.religion) : that.religion == null) && (this.religionDisplay != null ? this.religionDisplay.equals(that.religionDisplay) : that.religionDisplay == null) && (this.signature != null ? this.signature.equals(that.signature) : that.signature == null) && this.official == that.official && this.claw == that.claw && this.accountType.equals(that.accountType) && this.avatar.equals(that.avatar) && (this.album != null ? this.album.equals(that.album) : that.album == null) && (this.city != null ? this.city.equals(that.city) : that.city == null) && (this.blockStatus != null ? this.blockStatus.equals(that.blockStatus) : that.blockStatus == null) && (this.likeCount != null ? this.likeCount.equals(that.likeCount) : that.likeCount == null) && (this.warning != null ? this.warning.equals(that.warning) : that.warning == null) && (this.momentCount != null ? this.momentCount.equals(that.momentCount) : that.momentCount == null) && (this.mobile != null ? this.mobile.equals(that.mobile) : that.mobile == null) && this.vip == that.vip && (this.blackStatus != null ? this.blackStatus.equals(that.blackStatus) : that.blackStatus == null)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            // Seeds with typename, then for each field XORs its hash into the running value and
            // multiplies by 1000003, letting int overflow wrap. With a typename hash t, the first
            // step gives (t ^ 1000003) * 1000003.
            int h = (((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.nickname.hashCode()) * 1000003;
            // Null contributes 0, but the multiply still runs, so field positions stay distinct; a
            // null age and an age of 0 both contribute 0 here, since Integer 0 hashes to 0, while
            // equals still tells them apart.
            h = (h ^ (this.age == null ? 0 : this.age.hashCode())) * 1000003;
            h = (h ^ (this.gender == null ? 0 : this.gender.hashCode())) * 1000003;
            h = (h ^ (this.birthdayDate == null ? 0 : this.birthdayDate.hashCode())) * 1000003;
            h = (h ^ (this.createdAt == null ? 0 : this.createdAt.hashCode())) * 1000003;
            // Boolean hashes to 1231 for true and 1237 for false, so each primitive flag always
            // mixes in a nonzero value.
            h = (h ^ Boolean.valueOf(this.online).hashCode()) * 1000003;
            h = (h ^ (this.lastOnlineTime == null ? 0 : this.lastOnlineTime.hashCode())) * 1000003;
            h = (h ^ (this.career == null ? 0 : this.career.hashCode())) * 1000003;
            h = (h ^ (this.education == null ? 0 : this.education.hashCode())) * 1000003;
            h = (h ^ (this.hometown == null ? 0 : this.hometown.hashCode())) * 1000003;
            h = (h ^ (this.location == null ? 0 : this.location.hashCode())) * 1000003;
            h = (h ^ (this.languages == null ? 0 : this.languages.hashCode())) * 1000003;
            h = (h ^ (this.languagesDisplay == null ? 0 : this.languagesDisplay.hashCode())) * 1000003;
            h = (h ^ (this.tags == null ? 0 : this.tags.hashCode())) * 1000003;
            h = (h ^ (this.religion == null ? 0 : this.religion.hashCode())) * 1000003;
            h = (h ^ (this.religionDisplay == null ? 0 : this.religionDisplay.hashCode())) * 1000003;
            h = (h ^ (this.signature == null ? 0 : this.signature.hashCode())) * 1000003;
            h = (h ^ Boolean.valueOf(this.official).hashCode()) * 1000003;
            h = (h ^ Boolean.valueOf(this.claw).hashCode()) * 1000003;
            h = (h ^ this.accountType.hashCode()) * 1000003;
            h = (h ^ this.avatar.hashCode()) * 1000003;
            h = (h ^ (this.album == null ? 0 : this.album.hashCode())) * 1000003;
            h = (h ^ (this.city == null ? 0 : this.city.hashCode())) * 1000003;
            h = (h ^ (this.blockStatus == null ? 0 : this.blockStatus.hashCode())) * 1000003;
            h = (h ^ (this.likeCount == null ? 0 : this.likeCount.hashCode())) * 1000003;
            h = (h ^ (this.warning == null ? 0 : this.warning.hashCode())) * 1000003;
            h = (h ^ (this.momentCount == null ? 0 : this.momentCount.hashCode())) * 1000003;
            h = (h ^ (this.mobile == null ? 0 : this.mobile.hashCode())) * 1000003;
            h = (h ^ Boolean.valueOf(this.vip).hashCode()) * 1000003;
            // The last field is XORed without a trailing multiply, which ends the chain the same
            // way as in the nested classes.
            this.hashCodeCache = h ^ (this.blackStatus == null ? 0 : this.blackStatus.hashCode());
            // Written after hashCodeCache; both fields are volatile, so a thread that reads true
            // here also sees the stored hash.
            this.hashCodeComputed = true;
        }
        return this.hashCodeCache;
    }

    /**
     * Holds no per-read state beyond the three sub-mappers created with it, so one instance can
     * serve repeated reads.
     */
    public static final class OlaaUserMapper implements q<OlaaUser> {
        /**
         * Created once per OlaaUserMapper and public; the helpers built in a(...) each receive
         * this mapper instance, which gives them a path to these fields.
         */
        public final Tag.TagMapper tagFieldMapper = new Tag.TagMapper();
        public final Album.AlbumMapper albumMapper = new Album.AlbumMapper();
        public final BlockStatus.BlockStatusMapper blockStatusMapper = new BlockStatus.BlockStatusMapper();

        @Override
        public OlaaUser a(s responseReader) {
            // Each read uses the same index as its entry in OlaaUser.FIELDS, from 0 here to 31 at
            // blackStatus.
            String typename = responseReader.d(OlaaUser.FIELDS[0]);
            // id's entry carries CustomType.ID, so it goes through the p.c_2 overload and the
            // result is cast to String.
            String id = (String) responseReader.a((p.c_2) OlaaUser.FIELDS[1]);
            String nickname = responseReader.d(OlaaUser.FIELDS[2]);
            Integer age = responseReader.c(OlaaUser.FIELDS[3]);
            String genderStr = responseReader.d(OlaaUser.FIELDS[4]);
            // A null gender string yields null without calling Gender.fromValue; the constructor
            // accepts a null gender.
            Gender gender2 = genderStr != null ? Gender.fromValue(genderStr) : null;
            Object birthdayDate = responseReader.a((p.c_2) OlaaUser.FIELDS[5]);
            String createdAt = (String) responseReader.a((p.c_2) OlaaUser.FIELDS[6]);
            // Unboxing with booleanValue() throws NullPointerException if the read returns null,
            // so online, official, claw and vip are effectively required.
            boolean online = responseReader.a(OlaaUser.FIELDS[7]).booleanValue();
            Object lastOnlineTime = responseReader.a((p.c_2) OlaaUser.FIELDS[8]);
            String career = responseReader.d(OlaaUser.FIELDS[9]);
            String education = responseReader.d(OlaaUser.FIELDS[10]);
            String hometown = responseReader.d(OlaaUser.FIELDS[11]);
            String location = responseReader.d(OlaaUser.FIELDS[12]);
            // Each list read gets a fresh helper built with this mapper; languages,
            // languagesDisplay, tags and album may come back null, and the constructor keeps null
            // as it is.
            List<String> languages = responseReader.a(OlaaUser.FIELDS[13], new RawValueReader(this));
            List<String> languagesDisplay = responseReader.a(OlaaUser.FIELDS[14], new ValueUnwrapper(this));
            List<Tag> tags = responseReader.a(OlaaUser.FIELDS[15], new MomentReader(this));
            String religion = responseReader.d(OlaaUser.FIELDS[16]);
            String religionDisplay = responseReader.d(OlaaUser.FIELDS[17]);
            String signature = responseReader.d(OlaaUser.FIELDS[18]);
            boolean official = responseReader.a(OlaaUser.FIELDS[19]).booleanValue();
            boolean claw = responseReader.a(OlaaUser.FIELDS[20]).booleanValue();
            String accountTypeStr = responseReader.d(OlaaUser.FIELDS[21]);
            // A missing accountType string becomes null here, and that null then reaches the
            // constructor's checkNotNull for accountType.
            ReviewState accountType = accountTypeStr != null ? ReviewState.fromValue(accountTypeStr) : null;
            String avatar = responseReader.d(OlaaUser.FIELDS[22]);
            List<Album> album = responseReader.a(OlaaUser.FIELDS[23], new UserAlbumListReader(this));
            String city = responseReader.d(OlaaUser.FIELDS[24]);
            // The helper's result is cast to BlockStatus; a null result leaves blockStatus null,
            // which the constructor allows.
            BlockStatus blockStatus = (BlockStatus) responseReader.a(OlaaUser.FIELDS[25], new MomentsQueryFieldMapper(this));
            Integer likeCount = responseReader.c(OlaaUser.FIELDS[26]);
            String warning = responseReader.d(OlaaUser.FIELDS[27]);
            Integer momentCount = responseReader.c(OlaaUser.FIELDS[28]);
            String mobile = responseReader.d(OlaaUser.FIELDS[29]);
            boolean vip = responseReader.a(OlaaUser.FIELDS[30]).booleanValue();
            // Kept boxed, so a null read stays null instead of throwing as the vip read above
            // would.
            Boolean blackStatus = responseReader.a(OlaaUser.FIELDS[31]);
            // Arguments follow constructor order, which differs from field declaration order;
            // accountType fills the reviewState parameter.
            return new OlaaUser(typename, id, nickname, age, gender2, birthdayDate, createdAt, online, lastOnlineTime, career, education, hometown, location, languages, languagesDisplay, tags, religion, religionDisplay, signature, official, claw, accountType, avatar, album, city, blockStatus, likeCount, warning, momentCount, mobile, vip, blackStatus);
        }
    }

    /**
     * Nested record for one album entry; all six values are required, matching the false flag on
     * every entry in its FIELDS.
     */
    public static class Album {
        /**
         * Positional like the outer table: AlbumMapper passes FIELDS[0] to FIELDS[5] to the
         * constructor in that order, so index i must match constructor parameter i.
         */
        public static final p[] FIELDS = {p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()), p.f("mediumUrl", "mediumUrl", null, false, Collections.emptyList()), p.f("originalUrl", "originalUrl", null, false, Collections.emptyList()), p.f("thumbnailUrl", "thumbnailUrl", null, false, Collections.emptyList()), p.f("facecropUrl", "facecropUrl", null, false, Collections.emptyList())};
        public final String facecropUrl;
        public final String id;
        public final String mediumUrl;
        public final String originalUrl;
        public final String thumbnailUrl;
        public final String typename;

        public transient volatile String toStringCache;
        /**
         * Shares its name with the method; inside hashCode(), this.hashCode refers to this field,
         * not to a call.
         */
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * Every argument is null-checked, so equals and hashCode can call methods on each field
         * without null guards.
         */
        public Album(String typename, String id, String mediumUrl, String originalUrl, String thumbnailUrl, String facecropUrl) {
            Preconditions.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Preconditions.checkNotNull(id, "id == null");
            this.id = id;
            Preconditions.checkNotNull(mediumUrl, "mediumUrl == null");
            this.mediumUrl = mediumUrl;
            Preconditions.checkNotNull(originalUrl, "originalUrl == null");
            this.originalUrl = originalUrl;
            Preconditions.checkNotNull(thumbnailUrl, "thumbnailUrl == null");
            this.thumbnailUrl = thumbnailUrl;
            Preconditions.checkNotNull(facecropUrl, "facecropUrl == null");
            this.facecropUrl = facecropUrl;
        }

        /**
         * Returns a new ImageMarshaller bound to this Album on every call; nothing is cached.
         */
        public r marshaller() {
            return new ImageMarshaller(this);
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = new StringBuilder().append("Album{__typename=").append(this.typename).append(", id=").append(this.id).append(", mediumUrl=").append(this.mediumUrl).append(", originalUrl=").append(this.originalUrl).append(", thumbnailUrl=").append(this.thumbnailUrl).append(", facecropUrl=").append(this.facecropUrl).append("}").toString();
            }
            return this.toStringCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Album)) {
                return false;
            }
            Album that = (Album) o;
            // No null handling is needed here because the constructor rejects null for every
            // field.
            if (!this.typename.equals(that.typename) || !this.id.equals(that.id) || !this.mediumUrl.equals(that.mediumUrl) || !this.originalUrl.equals(that.originalUrl) || !this.thumbnailUrl.equals(that.thumbnailUrl) || !this.facecropUrl.equals(that.facecropUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Same 1000003 mix as OlaaUser over six fields, with five multiplies between the
                // six XORs and none after facecropUrl.
                this.hashCode = ((((((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.mediumUrl.hashCode()) * 1000003) ^ this.originalUrl.hashCode()) * 1000003) ^ this.thumbnailUrl.hashCode()) * 1000003) ^ this.facecropUrl.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }

        public static final class AlbumMapper implements q<Album> {
            @Override
            public Album a(s responseReader) {
                // Java evaluates arguments left to right, so the reads happen in index order 0 to
                // 5; a missing value reaches the constructor's null check for that parameter.
                return new Album(responseReader.d(FIELDS[0]), (String) responseReader.a((p.c_2) FIELDS[1]), responseReader.d(FIELDS[2]), responseReader.d(FIELDS[3]), responseReader.d(FIELDS[4]), responseReader.d(FIELDS[5]));
            }
        }
    }

    /**
     * Holds four optional block flags; unlike the other nested records, only typename is required.
     */
    public static class BlockStatus {
        /**
         * Index order is what BlockStatusMapper reads. Note that the constructor takes
         * blockGreeting, blockPublishMoment, blockLikeMoment, blockVallaRia, matching indices 1
         * to 4.
         */
        public static final p[] FIELDS = {p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("blockGreeting", "blockGreeting", null, true, Collections.emptyList()), p.a("blockPublishMoment", "blockPublishMoment", null, true, Collections.emptyList()), p.a("blockLikeMoment", "blockLikeMoment", null, true, Collections.emptyList()), p.a("blockVallaRia", "blockVallaRia", null, true, Collections.emptyList())};
        /**
         * Declaration order differs from FIELDS and constructor order; toString, equals and
         * hashCode follow the constructor order, not this one.
         */
        public final Boolean blockVallaRia;
        public final Boolean blockGreeting;
        public final Boolean blockLikeMoment;
        public final Boolean blockPublishMoment;
        public final String typename;

        public transient volatile String toStringCache;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * Flags are boxed and stored unchecked, so each may be true, false or null.
         */
        public BlockStatus(String typename, Boolean blockGreeting, Boolean blockPublishMoment, Boolean blockLikeMoment, Boolean blockVallaRia) {
            Preconditions.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.blockGreeting = blockGreeting;
            this.blockPublishMoment = blockPublishMoment;
            this.blockLikeMoment = blockLikeMoment;
            this.blockVallaRia = blockVallaRia;
        }

        public r marshaller() {
            // Returns a new FlagMarshaller per call, bound to this instance.
            return new FlagMarshaller(this);
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = new StringBuilder().append("BlockStatus{__typename=").append(this.typename).append(", blockGreeting=").append(this.blockGreeting).append(", blockPublishMoment=").append(this.blockPublishMoment).append(", blockLikeMoment=").append(this.blockLikeMoment).append(", blockVallaRia=").append(this.blockVallaRia).append("}").toString();
            }
            return this.toStringCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof BlockStatus)) {
                return false;
            }
            BlockStatus that = (BlockStatus) o;
            // typename is never null, so it is compared directly; each flag after it treats null
            // as a third state distinct from false.
            if (!this.typename.equals(that.typename)) {
                return false;
            }
            if (this.blockGreeting != null) {
                if (!this.blockGreeting.equals(that.blockGreeting)) {
                    return false;
                }
            } else if (that.blockGreeting != null) {
                return false;
            }
            if (this.blockPublishMoment != null) {
                if (!this.blockPublishMoment.equals(that.blockPublishMoment)) {
                    return false;
                }
            } else if (that.blockPublishMoment != null) {
                return false;
            }
            if (this.blockLikeMoment != null) {
                if (!this.blockLikeMoment.equals(that.blockLikeMoment)) {
                    return false;
                }
            } else if (that.blockLikeMoment != null) {
                return false;
            }
            if (this.blockVallaRia != null) {
                if (!this.blockVallaRia.equals(that.blockVallaRia)) {
                    return false;
                }
            } else if (that.blockVallaRia != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i;
            int i2;
            int i3;
            int i4;
            if (!this.hashCodeComputed) {
                // Each null flag contributes 0 but still goes through a multiply: with typename
                // hash t and all four flags null, the result is (t ^ 1000003) * 1000003,
                // multiplied by 1000003 three more times. Setting blockGreeting to false instead
                // XORs 1237 in before the second multiply.
                int hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003);
                if (this.blockGreeting == null) {
                    i = 0;
                } else {
                    i = this.blockGreeting.hashCode();
                }
                int i6 = (hashCode ^ i) * 1000003;
                if (this.blockPublishMoment == null) {
                    i2 = 0;
                } else {
                    i2 = this.blockPublishMoment.hashCode();
                }
                int i7 = (i6 ^ i2) * 1000003;
                if (this.blockLikeMoment == null) {
                    i3 = 0;
                } else {
                    i3 = this.blockLikeMoment.hashCode();
                }
                int i8 = (i7 ^ i3) * 1000003;
                if (this.blockVallaRia == null) {
                    i4 = 0;
                } else {
                    i4 = this.blockVallaRia.hashCode();
                }
                // blockVallaRia is XORed last with no trailing multiply, matching the other
                // classes.
                this.hashCode = i8 ^ i4;
                // Set after the hash is stored; with both fields volatile, a reader that sees true
                // also sees the finished value.
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }

        public static final class BlockStatusMapper implements q<BlockStatus> {
            @Override
            public BlockStatus a(s responseReader) {
                // Flag reads return Boolean and are not unboxed, so a missing flag becomes null
                // rather than throwing, unlike the primitive reads in OlaaUserMapper.
                return new BlockStatus(responseReader.d(BlockStatus.FIELDS[0]), responseReader.a(BlockStatus.FIELDS[1]), responseReader.a(BlockStatus.FIELDS[2]), responseReader.a(BlockStatus.FIELDS[3]), responseReader.a(BlockStatus.FIELDS[4]));
            }
        }
    }

    /**
     * Three required strings; the constructor's null checks mirror the false flag on every entry
     * in its FIELDS.
     */
    public static class Tag {
        public static final p[] FIELDS = {p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()), p.f("displayName", "displayName", null, false, Collections.emptyList())};
        public final String displayName;
        public final String id;
        public final String typename;

        public transient volatile String toStringCache;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * All three arguments are null-checked, which lets equals and hashCode skip null guards.
         */
        public Tag(String typename, String id, String displayName) {
            Preconditions.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Preconditions.checkNotNull(id, "id == null");
            this.id = id;
            Preconditions.checkNotNull(displayName, "displayName == null");
            this.displayName = displayName;
        }

        public r marshaller() {
            // Returns a new CreatorWriter per call, bound to this Tag.
            return new CreatorWriter(this);
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = new StringBuilder().append("Tag{__typename=").append(this.typename).append(", id=").append(this.id).append(", displayName=").append(this.displayName).append("}").toString();
            }
            return this.toStringCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Tag)) {
                return false;
            }
            Tag that = (Tag) o;
            // Compares field by field; two tags with the same id but a different displayName are
            // unequal.
            if (!this.typename.equals(that.typename) || !this.id.equals(that.id) || !this.displayName.equals(that.displayName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Three-field version of the 1000003 mix: ((((t ^ 1000003) * 1000003) ^ i) *
                // 1000003) ^ d, where t, i and d are the hashes of typename, id and displayName.
                this.hashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.displayName.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }

        public static final class TagMapper implements q<Tag> {
            @Override
            public Tag a(s responseReader) {
                // id comes through the p.c_2 overload because its entry carries CustomType.ID; the
                // cast to String throws ClassCastException if another type comes back.
                return new Tag(responseReader.d(Tag.FIELDS[0]), (String) responseReader.a((p.c_2) Tag.FIELDS[1]), responseReader.d(Tag.FIELDS[2]));
            }
        }
    }
}
