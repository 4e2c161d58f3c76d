/*
 * User summary holding an f_2-wrapped id and a plain displayName in final fields. a() returns a
 * UserSummaryAdapter, and equals and hashCode cover both fields, caching the hash.
 */
package app.data.model;

import e.b.a.a.f_2;
import e.b.a.a.g_2;
import e.b.a.a.i_2;

public final class UserSummary implements i_2 {

    public final f_2<String> id;

    public final String displayName;

    public volatile transient int cachedHash;

    public volatile transient boolean hashCached;

    public UserSummary(f_2<String> id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }


    @Override
    public g_2 a() {
        return new UserSummaryAdapter(this);
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof UserSummary) {
            UserSummary that = (UserSummary) object;
            // Both id and displayName are dereferenced, so neither may be null.
            return this.id.equals(that.id)
                    && this.displayName.equals(that.displayName);
        }
        return false;
    }

    /**
     * Starts at 1, multiplies by 1000003 and XORs in id's hash, then repeats for displayName. The
     * volatile flag is set after cachedHash, so a reader that sees the flag also sees the hash.
     */
    public int hashCode() {
        if (!hashCached) {
            int h = 1;
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            h ^= displayName.hashCode();
            cachedHash = h;
            hashCached = true;
        }
        return cachedHash;
    }

}
