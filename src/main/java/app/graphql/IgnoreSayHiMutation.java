/*
 * Describes a one-variable mutation that sends a user id as $uid to deleteGreeting and maps the
 * reply to one boolean. The constructor wraps uid in Variables, which d() returns. c() gives the
 * collapsed document text, and b() gives a fresh Data.DataMapper that reads FIELDS[0] into Data.
 * Data.FIELDS binds the field's userId argument to the uid variable, so the document, FIELDS and
 * Variables must all use the same names.
 */
package app.graphql;

import c.AppContext;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class IgnoreSayHiMutation implements e.b.a.a.j_2 {
    /**
     * Each whitespace character plus the spaces after it becomes one space, giving "mutation
     * ignoreSayHi($uid:ID!) { deleteGreeting(userId: $uid) }".
     */
    public static final String MUTATION_DOCUMENT = ("mutation ignoreSayHi($uid:ID!) {\n"
            + "  deleteGreeting(userId: $uid)\n"
            + "}").replaceAll("\\s *", " ");

    public static final e.b.a.a.m_2 OPERATION_NAME = new IgnoreSayHiOption();

    public final Variables variables;

    public IgnoreSayHiMutation(String uid) {
        AppContext.DisplayUtils.a(uid, "uid == null");
        variables = new Variables(uid);
    }

    @Override
    public e.b.a.a.k_2.b_2 d() {
        return variables;
    }

    @Override
    public String a() {
        return "6467e2cebf7abaa789feba84e68a4ca89b0aaf11e3f62d1a5c4969b89954bfe0";
    }

    @Override
    public String c() {
        return MUTATION_DOCUMENT;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        // Casts back to Data; a value of any other type raises ClassCastException.
        return (Data) data;
    }

    @Override
    public q<Data> b() {
        return new Data.DataMapper();
    }

    public static final class Builder {
        public String uid;
    }

    public static class Data implements e.b.a.a.k_2.a_2 {
        public static final p[] FIELDS;

        static {
            Map<String, Object> arguments = new HashMap<>(1);
            Map<String, Object> variable = new HashMap<>(2);
            variable.put("kind", "Variable");
            variable.put("variableName", "uid");
            // Maps userId to a reference to the variable uid, the key Variables stores. Both maps
            // are wrapped unmodifiable because FIELDS is shared by every instance.
            arguments.put("userId", Collections.unmodifiableMap(variable));
            FIELDS = new p[] {
                    p.a("deleteGreeting", "deleteGreeting", Collections.unmodifiableMap(arguments), false,
                            Collections.emptyList())
            };
        }

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        public final boolean deleteGreeting;

        public Data(boolean deleteGreeting) {
            this.deleteGreeting = deleteGreeting;
        }

        @Override
        public r a() {
            return new BooleanMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return this.deleteGreeting == that.deleteGreeting;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // For deleteGreeting true, h = 1 * 1000003 = 1000003, then XOR 1231
            // (Boolean.TRUE.hashCode()) gives 1001100; false uses 1237 and gives 1001110.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= Boolean.valueOf(deleteGreeting).hashCode();
                // The hash is stored before the volatile flag is set, so a thread that sees the
                // flag true also sees the stored hash.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // Cached on the first call; deleteGreeting is final, so the cached text cannot go
            // stale.
            if ($toString == null) {
                $toString = "Data{"
                        + "deleteGreeting=" + deleteGreeting
                        + "}";
            }
            return $toString;
        }

        public static final class DataMapper implements q<Data> {
            @Override
            public Data a(s reader) {
                final boolean deleteGreeting = reader.a(FIELDS[0]);
                return new Data(deleteGreeting);
            }
        }
    }

    public static final class Variables extends e.b.a.a.k_2.b_2 {
        public final String uid;

        /**
         * LinkedHashMap keeps keys in insertion order; transient leaves the map out of default
         * Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(String uid) {
            this.uid = uid;
            valueMap.put("uid", uid);
        }

        @Override
        public e.b.a.a.g_2 a() {
            return new e.b.a.a.g_2() {
                @Override
                public void a(e.b.a.a.h_2 writer) throws IOException {
                    // Writes uid under "uid", the name the document declares as $uid.
                    writer.a("uid", uid);
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // Read-only view, so callers cannot change the variables through it.
            return Collections.unmodifiableMap(valueMap);
        }
    }
}
