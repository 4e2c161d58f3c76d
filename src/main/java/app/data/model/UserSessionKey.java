/*
 * Pairs a user id with a session id as a value: equals and hashCode use both strings, the hash is
 * computed once and cached, and a() wraps the key in a NameConditionAdapter.
 */
package app.data.model;

public final class UserSessionKey implements e.b.a.a.i_2 {
    public final String userId;
    public final String sessionId;

    public UserSessionKey(String userId, String sessionId) {
        this.userId = userId;
        this.sessionId = sessionId;
    }

    @Override
    public e.b.a.a.g_2 a() {
        return new NameConditionAdapter(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        else if (o instanceof UserSessionKey) {
            UserSessionKey that = (UserSessionKey) o;
            return this.userId.equals(that.userId)
                    && this.sessionId.equals(that.sessionId);
        }
        return false;
    }

    public transient volatile int hashCodeValue;

    @Override
    public int hashCode() {
        // The result is ((1000003 ^ userId.hashCode()) * 1000003) ^ sessionId.hashCode(), with the
        // volatile value written before the volatile flag.
        if (!hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.userId.hashCode();
            h *= 1000003;
            h ^= this.sessionId.hashCode();
            hashCodeValue = h;
            hashCodeComputed = true;
        }
        return hashCodeValue;
    }

    public transient volatile boolean hashCodeComputed;
}
