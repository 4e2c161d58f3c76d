/*
 * Describes the visitProfile mutation: a fixed operation id, a document that takes one required ID
 * variable, the variables, and a mapper that turns the response into a boolean result. Callers
 * build it from a user id, directly or through the builder. The id is held in
 * VisitProfileVariables, whose marshaller writes it as "uid". On the response side,
 * VisitProfileDataMapper reads the single declared field into VisitProfileData, and that data's
 * marshaller writes it back under the same field. Both directions share FIELDS, so index 0 must
 * stay the visitProfile field.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VisitProfileMutation
        implements e.b.a.a.j_2 {
    /**
     * Returned as is by a(); nothing here computes or checks it.
     */
    private static final String OPERATION_ID = "b295b734fa57d140fc0cc7822c35cd223e4a9b9f6b502ddb58f41ef96edd3efa";
    // Whitespace runs in the document are collapsed to single spaces
    public static final String QUERY_DOCUMENT = ("mutation visitProfile($uid:ID!) {\n" +
            "  visitProfile(userId: $uid)\n" +
            "}").replaceAll("\\s *", " ");

    /**
     * Shared by every instance and returned by name().
     */
    public static final e.b.a.a.m_2 OPERATION_NAME = new VisitProfileQuery();
    /**
     * Set once in the constructor and returned by d().
     */
    public final VisitProfileMutation.VisitProfileVariables variables;

    public VisitProfileMutation(String uid) {
        // The uid and the message "uid == null" go to c.A.N.a before the variables are built. A
        // builder whose uid was never set reaches this call with null.
        c.A.N.a(uid, "uid == null");
        variables = new VisitProfileMutation.VisitProfileVariables(uid);
    }

    @Override
    public String a() {
        return OPERATION_ID;
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public VisitProfileVariables d() {
        return variables;
    }

    @Override
    public q<VisitProfileData> b() {
        return new VisitProfileData.VisitProfileDataMapper();
    }

    /**
     * Returns the given response data unchanged.
     */
    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        return data;
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    /**
     * Returns a new builder on each call; its uid stays null until set.
     */
    public static VisitProfileMutation.VisitProfileBuilder builder() {
        return new VisitProfileMutation.VisitProfileBuilder();
    }

    /**
     * Holds the one variable both as a field, read by the marshaller, and in an insertion-ordered
     * map exposed by b(). The map is transient, so Java serialization skips it.
     */
    public static final class VisitProfileVariables extends e.b.a.a.k_2.b_2 {
        public final String uid;

        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public VisitProfileVariables(String uid) {
            this.uid = uid;
            // The key "uid" matches the $uid variable in the document and the name the marshaller
            // writes.
            this.valueMap.put("uid", uid);
        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view, so only this class can change the map.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public e.b.a.a.g_2 a() {
            return new VisitProfileVariablesMarshaller(this);
        }
    }

    public static final class VisitProfileBuilder {
        public String uid;

        /**
         * Returns this so that calls can be chained before build().
         */
        public VisitProfileBuilder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public VisitProfileMutation build() {
            return new VisitProfileMutation(uid);
        }
    }

    public static class VisitProfileData implements e.b.a.a.k_2.a_2 {
        public static final p[] FIELDS;

        static {
            // Marks the argument value as a reference to the variable named uid, not a literal.
            Map<String, String> uidMap = new HashMap<>(2);
            uidMap.put("kind", "Variable");
            uidMap.put("variableName", "uid");

            Map<String, Object> arguments = new HashMap<>(1);
            // The argument name userId matches visitProfile(userId: $uid) in the document.
            arguments.put("userId", Collections.unmodifiableMap(uidMap));

            // Declares only one field; the mapper reads index 0 and the marshaller writes it.
            FIELDS = new p[]{
                    p.a("visitProfile", "visitProfile", Collections.unmodifiableMap(arguments),
                            false, Collections.emptyList())
            };
        }

        public final boolean visitProfile;

        /**
         * Lazily filled caches for toString and hashCode. Being transient, they are not
         * serialized; being volatile, values written by one thread are seen by others.
         */
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public VisitProfileData(boolean visitProfile) {
            this.visitProfile = visitProfile;
        }

        @Override
        public r a() {
            return new VisitProfileDataMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof VisitProfileData) {
                VisitProfileData that = (VisitProfileData) o;
                // Equality depends only on visitProfile, the same value that hashCode mixes in.
                return this.visitProfile == that.visitProfile;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once and cached
            if (!hashCodeComputed) {
                // Example: 1 * 1000003 = 1000003. XOR with Boolean.TRUE's hash 1231 gives 1001100,
                // and with FALSE's hash 1237 gives 1001110.
                int h = 1;
                h *= 1000003;
                h ^= Boolean.valueOf(visitProfile).hashCode();
                // The hash is stored before the flag, so a thread that sees hashCodeComputed true
                // also sees the hash. Threads that race both compute the same number.
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // For true this yields "Data{visitProfile=true}". Racing threads may build it
                // twice but produce equal strings.
                cachedToString = new StringBuilder("Data{")
                        .append("visitProfile=").append(visitProfile)
                        .append("}")
                        .toString();
            }
            return cachedToString;
        }

        public static final class VisitProfileDataMapper implements q<VisitProfileData> {
            @Override
            public VisitProfileData a(s responseReader) {
                // Reads the boolean at the single declared field through the reader cast to its
                // concrete type; any other reader class fails the cast with ClassCastException.
                final boolean visitProfile = ((e.b.a.e.f.a_2) responseReader).a(FIELDS[0]);
                return new VisitProfileData(visitProfile);
            }
        }
    }
}
