/*
 * Describes the getUserSetting query, which takes no variables and selects five fields of
 * userSettings, and turns its response into immutable value objects. A caller takes the document
 * from c(), the variables from d() and a response mapper from b(). UserSettingsDataMapper reads
 * the top-level userSettings object through UserSettingsFieldMapper, and
 * UserSettings.UserSettingsMapper reads each of its fields by position in RESPONSE_FIELDS. Both
 * data classes build their toString and hashCode text and value only on first use, keep them in
 * transient volatile fields and reuse them on later calls.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;

public final class GetUserSettingQuery implements e.b.a.a.n_2 {
    /**
     * The regex replaces each whitespace character, plus any spaces after it, with one space, so
     * "{\n  userSettings" becomes "{ userSettings". The five selected names must match the names
     * in UserSettings.RESPONSE_FIELDS.
     */
    public static final String QUERY_DOCUMENT = "query getUserSetting {\n  userSettings {\n    __typename\n    greetingPushEnabled\n    messagePushEnabled\n    nearbyVisibility\n    systemPushEnabled\n  }\n}".replaceAll("\\s *", " ");

    public static final e.b.a.a.m_2 OPERATION_NAME = new GetUserSettingOperation();

    /**
     * The document declares no variables, and d() returns this same field on every call.
     */
    public final e.b.a.a.k_2.b_2 variables = e.b.a.a.k_2.a;

    @Override
    public String a() {
        return "680d34ccb92050155fa78558143e57fb8494169dc9a573c5783a3cb86b40eff4";
    }

    @Override
    public q<GetUserSettingData> b() {
        return new GetUserSettingData.UserSettingsDataMapper();
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public e.b.a.a.k_2.b_2 d() {
        return variables;
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    /**
     * This is an unchecked cast: passing any data object that is not a GetUserSettingData throws
     * ClassCastException.
     */
    @Override
    public GetUserSettingData a(e.b.a.a.k_2.a_2 data) {
        return (GetUserSettingData) data;
    }

    public static GetUserSettingQueryBuilder builder() {
        return new GetUserSettingQueryBuilder();
    }

    public static class GetUserSettingData implements e.b.a.a.k_2.a_2 {
        /**
         * Holds the single top-level field, which UserSettingsDataMapper reads at index 0, so this
         * entry must stay first.
         */
        public static final p[] RESPONSE_FIELDS = {
                p.e("userSettings", "userSettings", null, true, Collections.emptyList())
        };

        public final UserSettings userSettings;

        /**
         * Stays null until toString first runs. Because the field is transient, Java serialization
         * skips it, and a deserialized copy builds the text again on its next call.
         */
        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        /**
         * Tells "not yet computed" apart from a computed hash that happens to be 0, which
         * cachedHashCode alone could not show.
         */
        public transient volatile boolean hashCodeComputed;

        public GetUserSettingData(UserSettings userSettings) {
            this.userSettings = userSettings;
        }

        @Override
        public r a() {
            return new TopicNodeMarshaller(this);
        }

        public static final class UserSettingsDataMapper implements q<GetUserSettingData> {
            public final UserSettings.UserSettingsMapper settingsMapper = new UserSettings.UserSettingsMapper();

            @Override
            public GetUserSettingData a(s responseReader) {
                final p field = RESPONSE_FIELDS[0];
                // The field reader is given this mapper, which owns settingsMapper, so it can
                // reach the nested mapper for the userSettings object.
                UserSettingsFieldMapper userSettingsReader = new UserSettingsFieldMapper(this);
                UserSettings userSettings = (UserSettings) ((e.b.a.e.f.a_2) responseReader).a(field, userSettingsReader);
                return new GetUserSettingData(userSettings);
            }
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // A null userSettings gives the text "Data{userSettings=null}".
                cachedToString = "Data{"
                        + "userSettings=" + userSettings
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserSettingData) {
                GetUserSettingData that = (GetUserSettingData) o;
                // Two data objects are equal when both userSettings are null, or when
                // UserSettings.equals says they match.
                return ((this.userSettings == null) ? (that.userSettings == null) : this.userSettings.equals(that.userSettings));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // Worked example: with userSettings null, h = (1 * 1000003) ^ 0 = 1000003.
                h ^= (userSettings == null) ? 0 : userSettings.hashCode();
                cachedHashCode = h;
                // The flag is set after cachedHashCode is stored. Both fields are volatile, so a
                // thread that sees the flag as true also sees the stored hash.
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

    }

    public static class UserSettings {
        /**
         * Each entry names one response key, and the query document selects the same five keys.
         */
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("greetingPushEnabled", "greetingPushEnabled", null, false, Collections.emptyList()),
                p.a("messagePushEnabled", "messagePushEnabled", null, false, Collections.emptyList()),
                p.a("nearbyVisibility", "nearbyVisibility", null, false, Collections.emptyList()),
                p.a("systemPushEnabled", "systemPushEnabled", null, false, Collections.emptyList())
        };

        public final String typename;

        public final boolean greetingPushEnabled;

        public final boolean messagePushEnabled;

        public final boolean nearbyVisibility;

        public final boolean systemPushEnabled;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public UserSettings(String typename, boolean greetingPushEnabled, boolean messagePushEnabled, boolean nearbyVisibility, boolean systemPushEnabled) {
            c.A.N.a(typename, "__typename == null");
            this.typename = typename;
            this.greetingPushEnabled = greetingPushEnabled;
            this.messagePushEnabled = messagePushEnabled;
            this.nearbyVisibility = nearbyVisibility;
            this.systemPushEnabled = systemPushEnabled;
        }

        /**
         * Wraps this object in a FlagsMarshaller. GetUserSettingData.a() builds its own marshaller
         * separately.
         */
        public r marshaller() {
            return new FlagsMarshaller(this);
        }

        public static final class UserSettingsMapper implements q<UserSettings> {
            @Override
            public UserSettings a(s responseReader) {
                final p[] fields = UserSettings.RESPONSE_FIELDS;
                // Reads index 0 through d() and indexes 1 to 4 through a(), matching the
                // constructor's parameter order. Reordering RESPONSE_FIELDS would feed values to
                // the wrong parameters.
                return new UserSettings(
                        ((e.b.a.e.f.a_2) responseReader).d(fields[0]),
                        ((e.b.a.e.f.a_2) responseReader).a(fields[1]),
                        ((e.b.a.e.f.a_2) responseReader).a(fields[2]),
                        ((e.b.a.e.f.a_2) responseReader).a(fields[3]),
                        ((e.b.a.e.f.a_2) responseReader).a(fields[4])
                );
            }
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "UserSettings{"
                        + "__typename=" + typename + ", "
                        + "greetingPushEnabled=" + greetingPushEnabled + ", "
                        + "messagePushEnabled=" + messagePushEnabled + ", "
                        + "nearbyVisibility=" + nearbyVisibility + ", "
                        + "systemPushEnabled=" + systemPushEnabled
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UserSettings) {
                UserSettings that = (UserSettings) o;
                // Compares typename by value and the four booleans with ==, so the objects are
                // unequal if even one flag differs.
                return (this.typename.equals(that.typename))
                        && (this.greetingPushEnabled == that.greetingPushEnabled)
                        && (this.messagePushEnabled == that.messagePushEnabled)
                        && (this.nearbyVisibility == that.nearbyVisibility)
                        && (this.systemPushEnabled == that.systemPushEnabled);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                // Each step multiplies by 1000003 and XORs in the next field's hash.
                // Boolean.hashCode gives 1231 for true and 1237 for false, so with
                // greetingPushEnabled true this step yields ((1000003 ^ typename.hashCode()) *
                // 1000003) ^ 1231.
                h ^= Boolean.valueOf(greetingPushEnabled).hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(messagePushEnabled).hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(nearbyVisibility).hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(systemPushEnabled).hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

    }

    /**
     * Has nothing to set because the query has no variables, and build() returns a fresh query.
     */
    public static final class GetUserSettingQueryBuilder {
        public GetUserSettingQueryBuilder() {
        }

        public GetUserSettingQuery build() {
            return new GetUserSettingQuery();
        }
    }
}
