/*
 * Holds one user as read from a response. SimpleUserMapper reads the ten entries of fields by
 * index and passes them to the constructor, which checks typename, id, nickname and avatar for
 * null. equals compares all ten values, treating null optionals as equal only to null. hashCode is
 * computed once and cached behind a volatile flag, and toString is likewise built once and cached.
 */
package app.bridge;

import app.data.model.CustomType;
import app.data.model.Gender;
import c.AppContext;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Immutable "User" model with ten fields. It follows the same null, equality and caching rules as
 * MomentUser.
 */
public class SimpleOlaaUser
        implements e.b.a.a.e_2 {
    /**
     * SimpleUserMapper and SimpleUserWriter both address entries 0 to 9 by index, so a change in
     * order must be made in all three places.
     */
    public static final e.b.a.a.p[] fields;
    /**
     * Holds the single accepted type name, in an unmodifiable list so that callers cannot change
     * it.
     */
    public static final List<String> possibleTypes;

    static {
        possibleTypes = Collections.unmodifiableList(Arrays.asList("User"));
        // The fourth argument is false for exactly the five entries the constructor requires or
        // stores as a primitive (typename, id, nickname, online, avatar) and true for the other
        // five. id and birthday also carry a CustomType.
        fields = new e.b.a.a.p[]{e.b.a.a.p.f("__typename", "__typename", null, false, Collections.emptyList()), e.b.a.a.p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()), e.b.a.a.p.f("nickname", "nickname", null, false, Collections.emptyList()), e.b.a.a.p.c("age", "age", null, true, Collections.emptyList()), e.b.a.a.p.f("gender", "gender", null, true, Collections.emptyList()), e.b.a.a.p.a("birthday", "birthday", null, true, CustomType.DATETIME, Collections.emptyList()), e.b.a.a.p.f("signature", "signature", null, true, Collections.emptyList()), e.b.a.a.p.a("online", "online", null, false, Collections.emptyList()), e.b.a.a.p.f("avatar", "avatar", null, false, Collections.emptyList()), e.b.a.a.p.a("blackStatus", "blackStatus", null, true, Collections.emptyList())};
    }

    public final Integer age;

    public final String avatar;

    public final String birthday;

    public final Boolean blackStatus;

    public final String id;

    public final String nickname;

    public final String signature;

    public final String typename;

    public final boolean online;

    public final Gender gender;

    /**
     * The three cache fields are transient, so they are not serialized, and volatile, so a value
     * written by one thread is visible to the others.
     */
    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    /**
     * The flag, not the value, marks the cache as filled, so a hash that happens to be 0 is still
     * computed only once.
     */
    public transient volatile boolean hashCodeComputed;

    /**
     * typename, id, nickname and avatar must be non-null. age, gender, birthday, signature and
     * blackStatus may be null.
     */
    public SimpleOlaaUser(String typename, String id, String nickname, Integer age, Gender gender, String birthday, String signature, boolean online, String avatar, Boolean blackStatus) {
        AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
        this.typename = typename;
        AppContext.DisplayUtils.checkNotNull(id, "id == null");
        this.id = id;
        AppContext.DisplayUtils.checkNotNull(nickname, "nickname == null");
        this.nickname = nickname;
        this.age = age;
        this.gender = gender;
        this.birthday = birthday;
        this.signature = signature;
        // online is a primitive, so it has no null case, unlike the boxed blackStatus.
        this.online = online;
        AppContext.DisplayUtils.checkNotNull(avatar, "avatar == null");
        this.avatar = avatar;
        this.blackStatus = blackStatus;
    }

    @Override
    public boolean equals(Object object) {
        boolean bl = true;
        if (object == this) {
            return bl;
        }
        if (object instanceof SimpleOlaaUser) {
            SimpleOlaaUser other = (SimpleOlaaUser) object;
            // Required fields are compared with equals on this object's value and no null check;
            // optional fields match only when both are null or both are equal.
            if (this.typename.equals(other.typename) && this.id.equals(other.id) && this.nickname.equals(other.nickname) && (this.age == null ? other.age == null : this.age.equals(other.age)) && (this.gender == null ? other.gender == null : this.gender.equals(other.gender)) && (this.birthday == null ? other.birthday == null : this.birthday.equals(other.birthday)) && (this.signature == null ? other.signature == null : this.signature.equals(other.signature)) && this.online == other.online && this.avatar.equals(other.avatar)) {
                // blackStatus is checked last; a mismatch there falls through to return false like
                // any other.
                boolean bl2 = this.blackStatus == null ? other.blackStatus == null : this.blackStatus.equals(other.blackStatus);
                if (bl2) {
                    return bl;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String string;
        if (!this.hashCodeComputed) {
            // The hashes are combined in constructor order: the first is XORed with 1000003, then
            // each step multiplies by 1000003 and XORs the next. For example, a typename hash of 0
            // gives 1000003, which times 1000003 wraps to -721379959 before id's hash is XORed in.
            int n = this.typename.hashCode();
            int n2 = this.id.hashCode();
            int n3 = this.nickname.hashCode();
            Integer n4 = this.age;
            // n5 starts at 0 and stays 0 when blackStatus is null; it is XORed onto the final
            // product rather than entering the multiply chain.
            int n5 = 0;
            int n6 = n4 == null ? 0 : n4.hashCode();
            Gender gender = this.gender;
            int n7 = gender == null ? 0 : gender.hashCode();
            string = this.birthday;
            int n8 = string == null ? 0 : string.hashCode();
            string = this.signature;
            int n9 = string == null ? 0 : string.hashCode();
            // A Boolean hashes to 1231 for true and 1237 for false, so online always contributes
            // one of those two values.
            int n10 = Boolean.valueOf(this.online).hashCode();
            int n11 = this.avatar.hashCode();
            Boolean bl2 = this.blackStatus;
            if (bl2 != null) {
                n5 = bl2.hashCode();
            }
            // int overflow wraps silently, and the hash relies on that.
            this.cachedHashCode = n5 ^ ((((((((((n ^ 1000003) * 1000003 ^ n2) * 1000003 ^ n3) * 1000003 ^ n6) * 1000003 ^ n7) * 1000003 ^ n8) * 1000003 ^ n9) * 1000003 ^ n10) * 1000003 ^ n11) * 1000003);
            // The hash is stored before the flag, so any thread that sees the flag reads the
            // stored hash.
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        // The string is built once, and a race only builds the same string twice.
        if (this.cachedToString == null) {
            // Fields print in constructor order, and a null optional appends as the text null.
            StringBuilder object = new StringBuilder().append("SimpleOlaaUser{").append("__typename=").append(this.typename).append(", ").append("id=").append(this.id).append(", ").append("nickname=").append(this.nickname).append(", ").append("age=").append(this.age).append(", ").append("gender=").append(this.gender).append(", ").append("birthday=").append(this.birthday).append(", ").append("signature=").append(this.signature).append(", ").append("online=").append(this.online).append(", ").append("avatar=").append(this.avatar).append(", ").append("blackStatus=");
            object.append(this.blackStatus);
            object.append("}");
            this.cachedToString = object.toString();
        }
        return this.cachedToString;
    }

    /**
     * Has no state, so one instance can serve any number of reads.
     */
    public static final class SimpleUserMapper
            implements e.b.a.a.q<SimpleOlaaUser> {
        public SimpleUserMapper() {
        }

        @Override
        public SimpleOlaaUser a(e.b.a.a.s s) {
            e.b.a.a.p[] arrp = fields;
            e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) s;
            // Each value is read by the index that fields defines for it, so the order here must
            // match the static array.
            String typename = reader.d(arrp[0]);
            String id = (String) reader.a((e.b.a.a.p.c_2) arrp[1]);
            String nickname = reader.d(arrp[2]);
            Integer age = reader.c(arrp[3]);
            String genderValue = reader.d(arrp[4]);
            // An absent gender stays null; only a present value is passed to Gender.fromValue.
            Gender gender = genderValue != null ? Gender.fromValue(genderValue) : null;
            // birthday is declared with CustomType.DATETIME and read through the c_2 cast, but it
            // is kept as a String.
            String birthday = (String) reader.a((e.b.a.a.p.c_2) arrp[5]);
            String signature = reader.d(arrp[6]);
            boolean online = reader.a(arrp[7]);
            String avatar = reader.d(arrp[8]);
            Boolean blackStatus = reader.a(arrp[9]);
            return new SimpleOlaaUser(typename, id, nickname, age, gender, birthday, signature, online, avatar, blackStatus);
        }
    }
}
