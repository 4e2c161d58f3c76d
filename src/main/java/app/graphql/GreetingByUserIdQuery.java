/*
 * Defines a GraphQL query that fetches greetings for a fromId, bundling the query text, a fixed
 * operation id, the fromId variable and a tree of immutable response types. Variables keeps fromId
 * in an insertion-ordered map and hands out a FromIdMarshaller to write it. On the read path,
 * Data.DataMapper asks the reader for greetingByUserId with a MapReader callback; that callback
 * runs GreetingByUserId.Mapper, which reads __typename and then the Greeting fragment through
 * GreetingFieldReader. The write path goes the other way, through each type's marshaller():
 * DataMarshaller4, then GreetingMarshaller3, then GreetingFragmentMarshaller. Each response type
 * caches its hashCode and toString in transient volatile fields.
 */
package app.graphql;

import app.bridge.Greeting;
import app.util.LogHelper;
import app.util.Preconditions;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 招呼列表
 */
public final class GreetingByUserIdQuery implements e.b.a.a.n_2 {
    /**
     * Fixed id returned by a(); every instance reports the same value, and c() returns the query
     * text alongside it.
     */
    public static final String OPERATION_ID = "e0ef3a47d1574835b52aaeddfaccb959af36860c3c6c8c8d521291f445989bfd";

    // Whitespace runs are collapsed to single spaces before the document is sent
    public static final String QUERY_DOCUMENT = ("query getGreetingUserId($fromId:ID!) {\n"
            + "  greetingByUserId(fromIds: $fromId) {\n"
            + "    __typename\n"
            + "    ...Greeting\n"
            + "  }\n"
            + "}\n"
            + "fragment Greeting on Greeting {\n"
            + "  __typename\n"
            + "  content\n"
            + "  createdAt\n"
            + "  from {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
            + "  id\n"
            + "  readStatus\n"
            + "  to {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
            + "  updatedAt\n"
            + "  type\n"
            + "  reference {\n"
            + "    __typename\n"
            + "    ... on GreetingMomentInfo {\n"
            + "      id\n"
            + "      thumbUrl\n"
            + "    }\n"
            + "  }\n"
            + "  isPrivileged\n"
            + "}").replaceAll("\\s *", " ");

    /**
     * One shared name object, returned by name() for every instance.
     */
    public static final e.b.a.a.m_2 OPERATION_NAME = new GreetingUserIdOperationName();

    public final Variables variables;

    /**
     * fromId goes through checkNotNull with the message "fromId == null" before Variables is
     * built; the Variables constructor itself does no check.
     */
    public GreetingByUserIdQuery(String fromId) {
        Preconditions.checkNotNull(fromId, "fromId == null");
        variables = new Variables(fromId);
    }

    @Override
    public String a() {
        return OPERATION_ID;
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    /**
     * Casts the given response back to Data; any other implementation of the data type throws
     * ClassCastException.
     */
    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        return (Data) data;
    }

    @Override
    public e.b.a.a.k_2.b_2 d() {
        return variables;
    }

    @Override
    public q<Data> b() {
        // Builds a new DataMapper on each call, and each one gets its own chain of nested mappers.
        return new Data.DataMapper();
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keeps fromId both as a field and in valueMap. b() exposes the map, and a() returns a
     * FromIdMarshaller bound to this instance.
     */
    public static final class Variables extends e.b.a.a.k_2.b_2 {
        public final String fromId;

        /**
         * Transient, so Java serialization skips it; LinkedHashMap keeps the entries in insertion
         * order.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(String fromId) {
            this.fromId = fromId;
            // The key must match $fromId in QUERY_DOCUMENT and the variableName set in
            // Data.FIELDS.
            this.valueMap.put("fromId", fromId);
        }

        @Override
        public Map<String, Object> b() {
            // Returns a read-only view, not a copy, so later puts to valueMap would show through
            // while callers cannot modify it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public e.b.a.a.g_2 a() {
            return new FromIdMarshaller(this);
        }
    }

    public static final class Builder {
        public String fromId;
    }

    public static class Data implements e.b.a.a.k_2.a_2 {
        public transient volatile String $toString;

        public transient volatile int $hashCode;

        /**
         * A separate flag is needed because 0 is a valid hash, so $hashCode alone cannot tell that
         * nothing is cached yet. Threads that race both compute the same value.
         */
        public transient volatile boolean $hashCodeMemoized;

        /**
         * May be null; equals, hashCode, toString and DataMarshaller4 each handle that case.
         */
        public final GreetingByUserId greetingByUserId;

        public static final p[] FIELDS;

        static {
            // Builds the fromIds argument as a variable reference, {kind=Variable,
            // variableName=fromId}. This matches greetingByUserId(fromIds: $fromId) in the query
            // text, so the value comes from Variables rather than being inlined.
            Map<String, Object> arguments = new HashMap<>(1);
            Map<String, Object> fromIdVariable = new HashMap<>(2);
            fromIdVariable.put("kind", "Variable");
            fromIdVariable.put("variableName", "fromId");
            arguments.put("fromIds", Collections.unmodifiableMap(fromIdVariable));
            // FIELDS[0] is the only entry, and both DataMarshaller4 and DataMapper index it.
            FIELDS = new p[]{p.e("greetingByUserId", "greetingByUserId", Collections.<String, Object>unmodifiableMap(arguments), true, Collections.emptyList())};
        }

        public Data(GreetingByUserId greetingByUserId) {
            this.greetingByUserId = greetingByUserId;
        }

        @Override
        public r a() {
            return new DataMarshaller4(this);
        }

        /**
         * Handles a null greetingByUserId: two nulls are equal, and a null here against a non-null
         * is unequal. A non-null here defers to GreetingByUserId.equals, whose instanceof check
         * returns false for a null argument.
         */
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            } else {
                if (obj instanceof Data) {
                    GreetingByUserIdQuery.Data other = (GreetingByUserIdQuery.Data) obj;
                    if (this.greetingByUserId == null) {
                        if (other.greetingByUserId != null) {
                            equal = false;
                        }
                    } else {
                        equal = this.greetingByUserId.equals(other.greetingByUserId);
                    }

                    return equal;
                } else {
                    return false;
                }
            }
        }

        /**
         * Computed once, then cached. The result is 1000003 XOR the child's hash, so a null
         * greetingByUserId gives 1000003.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int seed = 1 * 1000003;
                int greetingHash;
                if (this.greetingByUserId == null) {
                    greetingHash = 0;
                } else {
                    greetingHash = this.greetingByUserId.hashCode();
                }

                this.$hashCode = seed ^ greetingHash;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                // The cached string stays valid because greetingByUserId is final.
                this.$toString = LogHelper.finishBuilder(LogHelper.startBuilder("Data{greetingByUserId="), this.greetingByUserId, "}");
            }

            return this.$toString;
        }

        /**
         * Read path for the root: asks the reader for FIELDS[0] with a MapReader callback, which
         * runs greetingByUserIdMapper on the nested object.
         */
        public static final class DataMapper implements q<GreetingByUserIdQuery.Data> {
            public final GreetingByUserIdQuery.GreetingByUserId.Mapper greetingByUserIdMapper = new GreetingByUserIdQuery.GreetingByUserId.Mapper();

            @Override
            public GreetingByUserIdQuery.Data a(s reader) {
                p field = FIELDS[0];
                MapReader mapReader = new MapReader(this);
                // Casts the reader to e.b.a.e.f.a_2, so only that reader type works here, and the
                // callback's Object result is cast to GreetingByUserId.
                return new GreetingByUserIdQuery.Data((GreetingByUserIdQuery.GreetingByUserId) ((e.b.a.e.f.a_2) reader).a(field, mapReader));
            }
        }
    }

    /**
     * The constructor passes both fields through checkNotNull, and equals and hashCode then use
     * them with no null checks.
     */
    public static class GreetingByUserId {
        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        public final String typename;
        public final Fragments fragments;

        /**
         * Two descriptors share the name __typename. Mapper reads FIELDS[0] with d(), and
         * GreetingMarshaller3 writes it. FIELDS[1] carries the list {Greeting}, and the fragments
         * are read through it.
         */
        public static final p[] FIELDS = {p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a
                ("__typename", "__typename", Arrays.asList(new String[]{"Greeting"}))};

        public GreetingByUserId(String typename, Fragments fragments) {
            Preconditions.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Preconditions.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Static accessor that GreetingMarshaller3 uses to reach the fragments.
         */
        public static Fragments fragmentsOf(GreetingByUserId greetingByUserId) {
            return greetingByUserId.fragments;
        }

        public r marshaller() {
            return new GreetingMarshaller3(this);
        }

        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            } else {
                if (obj instanceof GreetingByUserId) {
                    GreetingByUserIdQuery.GreetingByUserId other = (GreetingByUserIdQuery.GreetingByUserId) obj;
                    if (this.typename.equals(other.typename) && this.fragments.equals(other.fragments)) {
                        equal = true;
                    } else {
                        equal = false;
                    }

                    return equal;
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Folds both fields with the multiplier 1000003, giving h = ((1000003 ^ typename
                // hash) * 1000003) ^ fragments hash; int overflow wraps without error.
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = LogHelper.finishBuilder(LogHelper.startBuilder("GreetingByUserId{__typename=").append(this.typename).append(", fragments="), this.fragments, "}");
            }

            return this.$toString;
        }

        public static final class Mapper implements q<GreetingByUserIdQuery.GreetingByUserId> {
            public final GreetingByUserIdQuery.GreetingByUserId.Fragments.FragmentsMapper fragmentsMapper = new
                    GreetingByUserIdQuery.GreetingByUserId.Fragments.FragmentsMapper();

            /**
             * Java evaluates arguments left to right, so the typename is read before the
             * fragments, and GreetingFieldReader is given this mapper.
             */
            @Override
            public GreetingByUserIdQuery.GreetingByUserId a(s reader) {
                p typenameField = FIELDS[0];
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                return new GreetingByUserIdQuery.GreetingByUserId(responseReader.d(typenameField),
                        (GreetingByUserIdQuery.GreetingByUserId.Fragments) responseReader.a(FIELDS[1]
                                , new GreetingFieldReader(this)));
            }
        }

        /**
         * Holds the single Greeting fragment, which passes through checkNotNull; equality and hash
         * follow that Greeting.
         */
        public static class Fragments {
            public transient volatile String $toString;

            public transient volatile int $hashCode;

            public transient volatile boolean $hashCodeMemoized;
            public final Greeting greeting;

            public Fragments(Greeting greeting) {
                Preconditions.checkNotNull(greeting, "greeting == null");
                this.greeting = greeting;
            }

            /**
             * GreetingMarshaller3 calls this marshaller with the same writer, so the fragment's
             * fields are written beside __typename.
             */
            public r marshaller() {
                return new GreetingFragmentMarshaller(this);
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                } else {
                    if (obj instanceof Fragments) {
                        GreetingByUserIdQuery.GreetingByUserId.Fragments other = (GreetingByUserIdQuery.GreetingByUserId.Fragments) obj;
                        return this.greeting.equals(other.greeting);
                    } else {
                        return false;
                    }
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // 1 * 1000003 folds to the constant 1000003, which is XORed with the
                    // greeting's hash.
                    this.$hashCode = 1 * 1000003 ^ this.greeting.hashCode();
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = LogHelper.finishBuilder(LogHelper.startBuilder("Fragments{greeting="), this.greeting, "}");
                }

                return this.$toString;
            }

            /**
             * Carries a Greeting.GreetingMapper as its fragmentsMapper field.
             */
            public static final class FragmentsMapper implements e.b.a.a.d_2<GreetingByUserIdQuery.GreetingByUserId.Fragments> {
                public final Greeting.GreetingMapper fragmentsMapper = new Greeting.GreetingMapper();
            }
        }
    }
}
