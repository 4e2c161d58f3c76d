/*
 * Holds an immutable user record read from a response, together with its nested Album entries.
 * ChatUserMapper reads the fifteen slots of $responseFields in index order. It converts the gender
 * and accountType strings into enums and hands the album list to AlbumListReader2, whose items
 * reach the mapper's shared albumFieldMapper. ChatUserMarshaller writes the same slots back by the
 * same indices. toString and hashCode are each computed once and cached in transient volatile
 * fields, which works because every data field is final.
 */
package app.bridge;

import app.data.model.CustomType;
import app.data.model.Gender;
import app.data.model.ReviewState;
import c.AppContext.Utils;
import e.b.a.a.e_2;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChatUser implements e_2 {
    /**
     * Descriptors indexed 0 to 14. ChatUserMapper and ChatUserMarshaller both address them by
     * position, so inserting or reordering an entry shifts every later index in both.
     */
    public static final p[] $responseFields = {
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
            p.a("blackStatus", "blackStatus", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String id;

    public final String nickname;

    /**
     * Boxed so that a missing age stays null instead of becoming 0.
     */
    public final Integer age;

    /**
     * Null when the response has no gender string, because the mapper skips Gender.fromValue for
     * null.
     */
    public final Gender gender;

    public final boolean online;

    public final String location;

    public final boolean official;

    public final boolean claw;

    /**
     * Built by ReviewState.fromValue from the raw string. It is passed to Utils.checkNotNull in
     * the constructor and dereferenced without a guard in equals, hashCode and ChatUserMarshaller.
     */
    public final ReviewState accountType;

    public final String avatar;

    /**
     * May be null. In equals a null list matches only null, and in hashCode null counts 0 while an
     * empty list counts 1, so the two stay distinct.
     */
    public final List<Album> album;

    public final String city;

    public final boolean vip;

    /**
     * Boxed, so unlike online, official, claw and vip it can be null.
     */
    public final Boolean blackStatus;

    /**
     * Cache for toString. It is volatile so a string built on one thread is visible to others; two
     * threads may both build it, but they produce the same text.
     */
    public transient volatile String $toString;

    public transient volatile int $hashCode;

    /**
     * Written after $hashCode. A thread that reads true here therefore also sees the stored hash,
     * and a real hash of 0 is still told apart from "not computed".
     */
    public transient volatile boolean $hashCodeMemoized;

    static {
        // Possible type names; the list is built but not kept.
        Collections.unmodifiableList(Arrays.asList(new String[]{"User"}));
    }

    public ChatUser(String typename, String id, String nickname,
                    Integer age, Gender gender, boolean online, String location,
                    boolean official, boolean claw, ReviewState accountType, String avatar,
                    List<Album> album, String city, boolean vip,
                    Boolean blackStatus) {
        // typename, id, nickname, accountType and avatar each go through Utils.checkNotNull before
        // being stored. The other reference fields are stored as given.
        Utils.checkNotNull(typename, "__typename == null");
        this.typename = typename;
        Utils.checkNotNull(id, "id == null");
        this.id = id;
        Utils.checkNotNull(nickname, "nickname == null");
        this.nickname = nickname;
        this.age = age;
        this.gender = gender;
        this.online = online;
        this.location = location;
        this.official = official;
        this.claw = claw;
        Utils.checkNotNull(accountType, "accountType == null");
        this.accountType = accountType;
        Utils.checkNotNull(avatar, "avatar == null");
        this.avatar = avatar;
        this.album = album;
        this.city = city;
        this.vip = vip;
        this.blackStatus = blackStatus;
    }

    @Override
    public String toString() {
        // Built on the first call and reused afterwards. The album list is rendered with its
        // toString at that moment.
        if ($toString == null) {
            $toString = "ChatUser{"
              + "__typename=" + typename + ", "
              + "id=" + id + ", "
              + "nickname=" + nickname + ", "
              + "age=" + age + ", "
              + "gender=" + gender + ", "
              + "online=" + online + ", "
              + "location=" + location + ", "
              + "official=" + official + ", "
              + "claw=" + claw + ", "
              + "accountType=" + accountType + ", "
              + "avatar=" + avatar + ", "
              + "album=" + album + ", "
              + "city=" + city + ", "
              + "vip=" + vip + ", "
              + "blackStatus=" + blackStatus
              + "}";
        }
        return $toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChatUser) {
            ChatUser that = (ChatUser) o;
            // Compares all fifteen fields. The five checked in the constructor use equals
            // directly; the other reference fields use a null-aware form; the booleans use ==.
            return this.typename.equals(that.typename)
             && this.id.equals(that.id)
             && this.nickname.equals(that.nickname)
             && ((this.age == null) ? (that.age == null) : this.age.equals(that.age))
             && ((this.gender == null) ? (that.gender == null) : this.gender.equals(that.gender))
             && this.online == that.online
             && ((this.location == null) ? (that.location == null) : this.location.equals(that.location))
             && this.official == that.official
             && this.claw == that.claw
             && this.accountType.equals(that.accountType)
             && this.avatar.equals(that.avatar)
             && ((this.album == null) ? (that.album == null) : this.album.equals(that.album))
             && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
             && this.vip == that.vip
             && ((this.blackStatus == null) ? (that.blackStatus == null) : this.blackStatus.equals(that.blackStatus));
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash,
            // with null counting as 0. Overflow wraps silently. Example: after the first step h is
            // 1000003 XOR typename.hashCode(), and later a true online adds 1231 while false adds
            // 1237.
            int h = 1;
            h *= 1000003;
            h ^= typename.hashCode();
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            h ^= nickname.hashCode();
            h *= 1000003;
            h ^= (age == null) ? 0 : age.hashCode();
            h *= 1000003;
            h ^= (gender == null) ? 0 : gender.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(online).hashCode();
            h *= 1000003;
            h ^= (location == null) ? 0 : location.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(official).hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(claw).hashCode();
            h *= 1000003;
            h ^= accountType.hashCode();
            h *= 1000003;
            h ^= avatar.hashCode();
            h *= 1000003;
            h ^= (album == null) ? 0 : album.hashCode();
            h *= 1000003;
            h ^= (city == null) ? 0 : city.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(vip).hashCode();
            h *= 1000003;
            h ^= (blackStatus == null) ? 0 : blackStatus.hashCode();
            // The hash is stored before the flag, so the volatile write of the flag publishes it.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * One album image of the user. All six fields go through Utils.checkNotNull and are compared
     * and hashed without null branches.
     */
    public static class Album {
        /**
         * Descriptors indexed 0 to 5. AlbumMapper reads them, and AlbumMarshaller3 writes them, by
         * these positions.
         */
        public static final p[] $responseFields = {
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

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        public Album(String typename, String id, String mediumUrl,
                     String originalUrl, String thumbnailUrl, String facecropUrl) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(id, "id == null");
            this.id = id;
            Utils.checkNotNull(mediumUrl, "mediumUrl == null");
            this.mediumUrl = mediumUrl;
            Utils.checkNotNull(originalUrl, "originalUrl == null");
            this.originalUrl = originalUrl;
            Utils.checkNotNull(thumbnailUrl, "thumbnailUrl == null");
            this.thumbnailUrl = thumbnailUrl;
            Utils.checkNotNull(facecropUrl, "facecropUrl == null");
            this.facecropUrl = facecropUrl;
        }

        /**
         * Returns a new AlbumMarshaller3 over this album on every call. PhotoListWriter2 uses it
         * for each list item.
         */
        public r marshaller() {
            return new AlbumMarshaller3(this);
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Album{"
                  + "__typename=" + typename + ", "
                  + "id=" + id + ", "
                  + "mediumUrl=" + mediumUrl + ", "
                  + "originalUrl=" + originalUrl + ", "
                  + "thumbnailUrl=" + thumbnailUrl + ", "
                  + "facecropUrl=" + facecropUrl
                  + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Album) {
                Album that = (Album) o;
                // Each of the six fields is compared with equals directly, with no null case.
                return this.typename.equals(that.typename)
                 && this.id.equals(that.id)
                 && this.mediumUrl.equals(that.mediumUrl)
                 && this.originalUrl.equals(that.originalUrl)
                 && this.thumbnailUrl.equals(that.thumbnailUrl)
                 && this.facecropUrl.equals(that.facecropUrl);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Uses the same multiply-by-1000003-then-XOR scheme as ChatUser over six fields,
                // cached with the same flag ordering.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= mediumUrl.hashCode();
                h *= 1000003;
                h ^= originalUrl.hashCode();
                h *= 1000003;
                h ^= thumbnailUrl.hashCode();
                h *= 1000003;
                h ^= facecropUrl.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the six album slots in index order and builds an Album from them.
         */
        public static final class AlbumMapper implements q<Album> {
            @Override
            public Album a(s responseReader) {
                final String __typename = responseReader.d($responseFields[0]);
                // The id is read through the p.c_2 overload and cast to String, so a value of
                // another type throws ClassCastException here.
                final String id = (String) responseReader.a((p.c_2) $responseFields[1]);
                final String mediumUrl = responseReader.d($responseFields[2]);
                final String originalUrl = responseReader.d($responseFields[3]);
                final String thumbnailUrl = responseReader.d($responseFields[4]);
                final String facecropUrl = responseReader.d($responseFields[5]);
                return new Album(__typename, id, mediumUrl, originalUrl, thumbnailUrl, facecropUrl);
            }
        }
    }

    public static final class ChatUserMapper implements q<ChatUser> {
        /**
         * One AlbumMapper shared by every album item. AlbumListReader2 reaches it through
         * ChatItemReader.
         */
        public final Album.AlbumMapper albumFieldMapper = new Album.AlbumMapper();

        @Override
        public ChatUser a(s responseReader) {
            // Slots are read in index order 0 to 14, and each value feeds the constructor argument
            // at the same position.
            final String __typename = responseReader.d($responseFields[0]);
            final String id = (String) responseReader.a((p.c_2) $responseFields[1]);
            final String nickname = responseReader.d($responseFields[2]);
            final Integer age = responseReader.c($responseFields[3]);
            final String gender = responseReader.d($responseFields[4]);
            final boolean online = responseReader.a($responseFields[5]);
            final String location = responseReader.d($responseFields[6]);
            final boolean official = responseReader.a($responseFields[7]);
            final boolean claw = responseReader.a($responseFields[8]);
            final String accountType = responseReader.d($responseFields[9]);
            final String avatar = responseReader.d($responseFields[10]);
            // The list goes through AlbumListReader2, which maps each item with albumFieldMapper.
            final List<Album> album = responseReader.a($responseFields[11], new AlbumListReader2(this));
            final String city = responseReader.d($responseFields[12]);
            final boolean vip = responseReader.a($responseFields[13]);
            final Boolean blackStatus = responseReader.a($responseFields[14]);
            // A null gender or accountType string stays null; any other value is converted with
            // the enum's fromValue. The resulting accountType then reaches the constructor's
            // checkNotNull.
            return new ChatUser(__typename, id, nickname, age, gender != null ? Gender.fromValue(gender) : null, online, location, official, claw, accountType != null ? ReviewState.fromValue(accountType) : null, avatar, album, city, vip, blackStatus);
        }
    }
}
