/*
 * Setting input pairing two f_2-wrapped strings in final fields, built directly or through
 * Builder. a() returns a SettingAdapter, and equals and hashCode cover both fields, caching the
 * hash.
 */
package app.data.model;

import e.b.a.a.f_2;
import e.b.a.a.g_2;
import e.b.a.a.i_2;

public final class SettingInfo implements i_2 {

    public final f_2<String> settingName;

    public final f_2<String> settingValue;

    public volatile transient int cachedHash;

    public volatile transient boolean hashCached;

    public SettingInfo(f_2<String> settingName, f_2<String> settingValue) {
        this.settingName = settingName;
        this.settingValue = settingValue;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Both fields start from f_2.a() and are replaced only when key or value is called;
         * calling either one twice keeps the last value.
         */
        public f_2<String> settingName = f_2.a();
        public f_2<String> settingValue = f_2.a();

        public Builder key(String key) {
            this.settingName = f_2.a(key);
            return this;
        }

        public Builder value(String value) {
            this.settingValue = f_2.a(value);
            return this;
        }

        /**
         * Passes the current wrappers straight through, so builder().key("k").build() leaves
         * settingValue as the no-argument f_2.a().
         */
        public SettingInfo build() {
            return new SettingInfo(settingName, settingValue);
        }
    }


    @Override
    public g_2 a() {
        return new SettingAdapter(this);
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof SettingInfo) {
            SettingInfo that = (SettingInfo) object;
            return this.settingName.equals(that.settingName)
                    && this.settingValue.equals(that.settingValue);
        }
        return false;
    }

    /**
     * Computes h = ((1 × 1000003) ^ nameHash) × 1000003 ^ valueHash with int wraparound, only
     * once; cachedHash is stored before the volatile flag.
     */
    public int hashCode() {
        if (!hashCached) {
            int h = 1;
            h *= 1000003;
            h ^= settingName.hashCode();
            h *= 1000003;
            h ^= settingValue.hashCode();
            cachedHash = h;
            hashCached = true;
        }
        return cachedHash;
    }

}
