/*
 * Describes the readSayHi mutation, which sends one required greetingId and reads back
 * readGreeting as a nullable Boolean. The constructor stores the id in ReadGreetingVariables,
 * which d() exposes. b() supplies ReadGreetingDataMapper, which reads the field at index 0 and
 * wraps the result in ReadGreetingData. RESPONSE_FIELDS is built once in a static block, so the
 * field's greetingId argument points at the $greetingId variable.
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

public final class ReadGreetingMutation implements e.b.a.a.j_2 {
    /**
     * Collapsing the whitespace gives "mutation readSayHi($greetingId:ID!) {
     * readGreeting(greetingId:$greetingId) }".
     */
    public static final String QUERY_DOCUMENT = "mutation readSayHi($greetingId:ID!) {\n  readGreeting(greetingId:$greetingId)\n}".replaceAll("\\s *", " ");

    public static final e.b.a.a.m_2 OPERATION_NAME = new ReadSayHiOperation();

    public final ReadGreetingVariables variables;

    public ReadGreetingMutation(String greetingId) {
        c.A.N.a(greetingId, "greetingId == null");
        this.variables = new ReadGreetingVariables(greetingId);
    }

    @Override
    public String a() {
        return "b5521348329fb3fa3557602e83be722efe0e835d652f05757493bae500320e3b";
    }

    @Override
    public q<ReadGreetingData> b() {
        return new ReadGreetingData.ReadGreetingDataMapper();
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

    @Override
    public ReadGreetingData a(e.b.a.a.k_2.a_2 data) {
        // This is an unchecked cast: any other data type throws ClassCastException.
        return (ReadGreetingData) data;
    }

    public static ReadGreetingMutationBuilder builder() {
        return new ReadGreetingMutationBuilder();
    }

    public static class ReadGreetingData implements e.b.a.a.k_2.a_2 {
        public static final p[] RESPONSE_FIELDS;

        static {
            p[] fields = new p[1];
            Map<String, Object> arguments = new HashMap<>(1);
            // The argument value is the map {kind: Variable, variableName: greetingId}, which ties
            // readGreeting's argument to the document's $greetingId instead of a literal. Both
            // maps are wrapped as unmodifiable, so the shared static descriptor cannot be changed
            // through them.
            Map<String, Object> greetingIdArgument = new HashMap<>(2);
            greetingIdArgument.put("kind", "Variable");
            greetingIdArgument.put("variableName", "greetingId");
            arguments.put("greetingId", Collections.unmodifiableMap(greetingIdArgument));
            fields[0] = p.a("readGreeting", "readGreeting", Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            RESPONSE_FIELDS = fields;
        }

        /**
         * May be null, and equals, hashCode and toString each handle that case.
         */
        public final Boolean readGreeting;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public ReadGreetingData(Boolean readGreeting) {
            this.readGreeting = readGreeting;
        }

        @Override
        public r a() {
            return new ReadGreetingDataMarshaller(this);
        }

        public static final class ReadGreetingDataMapper implements q<ReadGreetingData> {
            @Override
            public ReadGreetingData a(s responseReader) {
                final p field = RESPONSE_FIELDS[0];
                Boolean readGreeting = ((e.b.a.e.f.a_2) responseReader).a(field);
                return new ReadGreetingData(readGreeting);
            }
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "readGreeting=" + readGreeting
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ReadGreetingData) {
                ReadGreetingData that = (ReadGreetingData) o;
                return ((this.readGreeting == null) ? (that.readGreeting == null) : this.readGreeting.equals(that.readGreeting));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // Worked example: TRUE gives 1000003 ^ 1231 = 1001100, FALSE gives 1000003 ^ 1237
                // = 1001110, and null gives 1000003.
                h ^= (readGreeting == null) ? 0 : readGreeting.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

    }

    public static final class ReadGreetingVariables extends e.b.a.a.k_2.b_2 {
        public final String greetingId;

        /**
         * LinkedHashMap keeps insertion order. Because the field is transient, Java serialization
         * leaves it out, and b() hands out a read-only view of it, not a copy.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public ReadGreetingVariables(String greetingId) {
            this.greetingId = greetingId;
            this.valueMap.put("greetingId", greetingId);
        }

        @Override
        public e.b.a.a.g_2 a() {
            return new GreetingIdInputMarshaller(this);
        }

        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static final class ReadGreetingMutationBuilder {
        public String greetingId;

        public ReadGreetingMutationBuilder() {
        }

    }
}
