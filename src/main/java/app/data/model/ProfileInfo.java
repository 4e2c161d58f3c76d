/*
 * Profile input of fifteen f_2-wrapped final fields. a() returns a ProfileAdapter, which sends
 * each field whose b is true. equals and hashCode cover all fifteen fields in declaration order,
 * computing the hash once and caching it. A new field must go into the constructor, equals,
 * hashCode and ProfileAdapter alike; any of them that lacks it ignores that field.
 */
package app.data.model;

import e.b.a.a.f_2;
import e.b.a.a.g_2;
import e.b.a.a.i_2;
import java.util.List;

public final class ProfileInfo implements i_2 {
    public final f_2<String> nickname;

    public final f_2<String> birthday;

    /**
     * Typed as Object and sent tagged CustomType.DATE, unlike birthday, which is a String sent as
     * CustomType.DATETIME.
     */
    public final f_2<Object> birthdayDate;

    public final f_2<Gender> gender;

    public final f_2<String> location;

    public final f_2<String> hometown;

    public final f_2<List<String>> languages;

    public final f_2<String> religion;

    public final f_2<String> career;

    public final f_2<String> education;

    public final f_2<String> signature;

    public final f_2<String> avatar;

    public final f_2<List<String>> album;

    public final f_2<List<String>> interests;

    /**
     * Elements are UserSummary objects rather than strings; each non-null one is sent through a
     * UserSummaryAdapter.
     */
    public final f_2<List<UserSummary>> tags;

    /**
     * Cached result of hashCode, valid only after hashCached becomes true; being transient, it is
     * excluded from Java serialization.
     */
    public volatile transient int cachedHash;

    public volatile transient boolean hashCached;

    public ProfileInfo(f_2<String> nickname, f_2<String> birthday, f_2<Object> birthdayDate, f_2<Gender> gender, f_2<String> location, f_2<String> hometown, f_2<List<String>> languages, f_2<String> religion, f_2<String> career, f_2<String> education, f_2<String> signature, f_2<String> avatar, f_2<List<String>> album, f_2<List<String>> interests, f_2<List<UserSummary>> tags) {
        this.nickname = nickname;
        this.birthday = birthday;
        this.birthdayDate = birthdayDate;
        this.gender = gender;
        this.location = location;
        this.hometown = hometown;
        this.languages = languages;
        this.religion = religion;
        this.career = career;
        this.education = education;
        this.signature = signature;
        this.avatar = avatar;
        this.album = album;
        this.interests = interests;
        this.tags = tags;
    }


    @Override
    public g_2 a() {
        return new ProfileAdapter(this);
    }

    /**
     * Returns true for the same instance and false for null or another type. Otherwise it compares
     * all fifteen wrappers with equals and stops at the first mismatch. Each field is
     * dereferenced, so none may be null.
     */
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ProfileInfo) {
            ProfileInfo that = (ProfileInfo) object;
            return this.nickname.equals(that.nickname)
                    && this.birthday.equals(that.birthday)
                    && this.birthdayDate.equals(that.birthdayDate)
                    && this.gender.equals(that.gender)
                    && this.location.equals(that.location)
                    && this.hometown.equals(that.hometown)
                    && this.languages.equals(that.languages)
                    && this.religion.equals(that.religion)
                    && this.career.equals(that.career)
                    && this.education.equals(that.education)
                    && this.signature.equals(that.signature)
                    && this.avatar.equals(that.avatar)
                    && this.album.equals(that.album)
                    && this.interests.equals(that.interests)
                    && this.tags.equals(that.tags);
        }
        return false;
    }

    /**
     * Runs fifteen rounds of multiply by 1000003 then XOR, seeded with 1 and wrapping on int
     * overflow; after the first round h is 1000003 ^ nickname.hashCode(). cachedHash is written
     * before the volatile hashCached flag, so a thread that reads the flag as true sees the stored
     * hash. A race only means the value is computed more than once.
     */
    public int hashCode() {
        if (!hashCached) {
            int h = 1;
            h *= 1000003;
            h ^= nickname.hashCode();
            h *= 1000003;
            h ^= birthday.hashCode();
            h *= 1000003;
            h ^= birthdayDate.hashCode();
            h *= 1000003;
            h ^= gender.hashCode();
            h *= 1000003;
            h ^= location.hashCode();
            h *= 1000003;
            h ^= hometown.hashCode();
            h *= 1000003;
            h ^= languages.hashCode();
            h *= 1000003;
            h ^= religion.hashCode();
            h *= 1000003;
            h ^= career.hashCode();
            h *= 1000003;
            h ^= education.hashCode();
            h *= 1000003;
            h ^= signature.hashCode();
            h *= 1000003;
            h ^= avatar.hashCode();
            h *= 1000003;
            h ^= album.hashCode();
            h *= 1000003;
            h ^= interests.hashCode();
            h *= 1000003;
            h ^= tags.hashCode();
            cachedHash = h;
            hashCached = true;
        }
        return cachedHash;
    }
}
