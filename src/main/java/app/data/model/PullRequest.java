/*
 * Pull input held in final fields: a plain userId, an f_2-wrapped endPullTime and an int size. a()
 * returns a PullRequestAdapter, and equals and hashCode cover all three fields, caching the hash.
 */
package app.data.model;

import e.b.a.a.f_2;
import e.b.a.a.g_2;
import e.b.a.a.i_2;

public final class PullRequest implements i_2 {


    public final String userId;

    public final f_2<String> endPullTime;

    public final int size;

    public volatile transient int cachedHash;

    public volatile transient boolean hashCached;

    public PullRequest(String userId, f_2<String> endPullTime, int size) {
        this.userId = userId;
        this.endPullTime = endPullTime;
        this.size = size;
    }

    @Override
    public g_2 a() {
        return new PullRequestAdapter(this);
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof PullRequest) {
            PullRequest that = (PullRequest) object;
            // userId and endPullTime are dereferenced, so both must be non-null; size is compared
            // by value.
            return this.userId.equals(that.userId)
                    && this.endPullTime.equals(that.endPullTime)
                    && this.size == that.size;
        }
        return false;
    }

    public int hashCode() {
        if (!hashCached) {
            int h = 1;
            h *= 1000003;
            h ^= userId.hashCode();
            h *= 1000003;
            h ^= endPullTime.hashCode();
            h *= 1000003;
            // size is XORed in directly, so two requests that differ only in size 20 versus 21 get
            // hashes that differ only in the lowest bit.
            h ^= size;
            cachedHash = h;
            hashCached = true;
        }
        return cachedHash;
    }
}
