/*
 * Defines the greetingsByUserIds query for a list of fromIds: the query text, its variables, and
 * the Data tree that its answer is read into. A caller builds the query through Builder or the
 * constructor with a non-null fromIds list, which is wrapped once in Variables and returned by
 * d(). b() supplies a Data.Mapper. It reads the greetingsByUserIds list into GreetingsByUserId
 * entries, each holding a Fragments that carries one Greeting. The result types are built once and
 * cache their hashCode and toString on first use.
 */
package app.graphql;

import app.bridge.Greeting;
import common.util.DisplayUtils;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GreetingsByUserIdsQuery implements e.b.a.a.n_2 {
    // Whitespace runs are collapsed so the document is sent on a single line
    public static final String QUERY_DOCUMENT = "query getGreetingUserIds($fromIds:[ID]!) {\n  greetingsByUserIds(fromIds: $fromIds) {\n    __typename\n    ...Greeting\n  }\n}\nfragment Greeting on Greeting {\n  __typename\n  content\n  createdAt\n  from {\n    __typename\n    id\n  }\n  id\n  readStatus\n  to {\n    __typename\n    id\n  }\n  updatedAt\n  type\n  reference {\n    __typename\n    ... on GreetingMomentInfo {\n      id\n      thumbUrl\n    }\n  }\n  isPrivileged\n}".replaceAll("\\s *", " ");
    /**
     * A single shared instance that every name() call returns.
     */
    public static final e.b.a.a.m_2 OPERATION_NAME = new GetGreetingUserIdsOperationName();
    /**
     * Built once in the constructor and returned unchanged by d().
     */
    public final Variables variables;

    /**
     * One element of the greetingsByUserIds list: its __typename plus the Greeting fragment, both
     * of which the constructor requires to be non-null.
     */
    public static class GreetingsByUserId {
        /**
         * The Mapper reads the typename through FIELDS[0] and the fragments through FIELDS[1]; the
         * second entry lists Greeting as its only type name, so the entry order must stay matched
         * to those index uses.
         */
        public static final p[] FIELDS = new p[]{p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("__typename", "__typename", Arrays.asList(new String[]{"Greeting"}))};
        /**
         * Cache for hashCode; a separate flag marks it as filled, because 0 is itself a possible
         * hash value.
         */
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        /**
         * Cached toString text; null means it has not been built yet.
         */
        public transient volatile String $toString;
        public final String __typename;
        public final Fragments fragments;

        /**
         * Turns one list element into a GreetingsByUserId; its fragmentsMapper is created once,
         * together with the Mapper.
         */
        public static final class Mapper implements q<GreetingsByUserId> {
            public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public GreetingsByUserId a(s reader) {
                // The cast requires an e.b.a.e.f.a_2 reader; any other implementation of s fails
                // here with ClassCastException.
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(GreetingsByUserId.FIELDS[0]);
                // The typename is read before the fragments, in FIELDS order; the fragments come
                // from a GreetingsByUserIdFragmentsReader that is given this Mapper.
                Fragments fragments = (Fragments) responseReader.a(GreetingsByUserId.FIELDS[1], new GreetingsByUserIdFragmentsReader(this));
                return new GreetingsByUserId(typename, fragments);
            }
        }

        /**
         * Each value passes through DisplayUtils.checkNotNull before it is stored.
         */
        public GreetingsByUserId(String __typename, Fragments fragments) {
            DisplayUtils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            DisplayUtils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public static Fragments getFragments(GreetingsByUserId greetingsByUserId) {
            return greetingsByUserId.fragments;
        }

        /**
         * Returns a new GreetingsByUserIdWriter over this entry on each call.
         */
        public r marshaller() {
            return new GreetingsByUserIdWriter(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GreetingsByUserId) {
                GreetingsByUserId that = (GreetingsByUserId) o;
                // Equal only when both the typename and the fragments match; Fragments equality in
                // turn compares the Greeting.
                if (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Starts from 1000003, XORs in the typename hash, multiplies by 1000003, then XORs
                // in the fragments hash; the int product may overflow and wrap. Because equals
                // uses the same two fields, equal entries get equal hashes.
                this.$hashCode = (((1 * 1000003) ^ this.__typename.hashCode()) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            // The fields are final, so the text is built once from them and then reused.
            if (this.$toString == null) {
                this.$toString = "GreetingsByUserId{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        /**
         * Holds the Greeting read for this entry; the constructor requires it to be non-null.
         */
        public static class Fragments {
            public final Greeting greeting;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;
            public transient volatile String $toString;

            /**
             * Holds one GreetingMapper, created together with this Mapper.
             */
            public static final class Mapper implements e.b.a.a.d_2<Fragments> {
                public final Greeting.GreetingMapper greetingMapper = new Greeting.GreetingMapper();
            }

            public Fragments(Greeting greeting) {
                DisplayUtils.checkNotNull(greeting, "greeting == null");
                this.greeting = greeting;
            }

            public r marshaller() {
                return new GreetingFragmentsWriter(this);
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    if (this.greeting.equals(((Fragments) o).greeting)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // 1000003 XOR the Greeting hash; for example, a Greeting hash of 0 gives
                    // 1000003.
                    this.$hashCode = (1 * 1000003) ^ this.greeting.hashCode();
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{greeting=" + this.greeting + "}";
                }
                return this.$toString;
            }
        }
    }

    /**
     * Root of the answer. The constructor requires the list to be non-null and keeps the same list
     * object it was given.
     */
    public static class Data implements e.b.a.a.k_2.a_2 {
        public static final p[] FIELDS;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;
        public final List<GreetingsByUserId> greetingsByUserIds;

        static {
            // Builds the single field entry with the argument map {fromIds: {kind: Variable,
            // variableName: fromIds}}, which ties the field's fromIds argument to the query's
            // $fromIds variable; both maps are wrapped unmodifiable after they are filled.
            p[] fields = new p[1];
            Map arguments = new HashMap<>(1);
            Map variableReference = new HashMap<>(2);
            variableReference.put("kind", "Variable");
            variableReference.put("variableName", "fromIds");
            arguments.put("fromIds", Collections.unmodifiableMap(variableReference));
            fields[0] = p.d("greetingsByUserIds", "greetingsByUserIds", Collections.unmodifiableMap(arguments), false, Collections.emptyList());
            FIELDS = fields;
        }

        public static final class Mapper implements q {
            /**
             * Created once, together with the Mapper.
             */
            public final GreetingsByUserId.Mapper greetingsByUserIdMapper = new GreetingsByUserId.Mapper();

            @Override
            public Object a(s reader) {
                // Reads the list for FIELDS[0] through a GreetingsByUserIdsListReader that is
                // given this Mapper, then wraps the list in Data.
                List greetingsByUserIds = ((e.b.a.e.f.a_2) reader).a(Data.FIELDS[0], new GreetingsByUserIdsListReader(this));
                return new Data(greetingsByUserIds);
            }
        }

        public Data(List<GreetingsByUserId> greetingsByUserIds) {
            DisplayUtils.checkNotNull(greetingsByUserIds, "greetingsByUserIds == null");
            // The list is kept by reference, so the cached hashCode and toString reflect its
            // contents as they were at their first call.
            this.greetingsByUserIds = (List) greetingsByUserIds;
        }

        @Override
        public r a() {
            return new GreetingsByUserIdsDataWriter(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                if (this.greetingsByUserIds.equals(((Data) o).greetingsByUserIds)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // 1000003 XOR the list's hash; the list hash depends on every element's hashCode,
                // in order.
                this.$hashCode = (1 * 1000003) ^ this.greetingsByUserIds.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{greetingsByUserIds=" + this.greetingsByUserIds + "}";
            }
            return this.$toString;
        }
    }

    /**
     * Keeps fromIds both as a field and in valueMap under the key fromIds, which is the name the
     * query text declares. It does no null check itself; the query constructor does that.
     */
    public static final class Variables extends e.b.a.a.k_2.b_2 {
        public final List<String> fromIds;
        /**
         * Insertion-ordered, and transient, so Java serialization leaves it out.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(List<String> fromIds) {
            this.fromIds = fromIds;
            this.valueMap.put("fromIds", fromIds);
        }

        @Override
        public e.b.a.a.g_2 a() {
            // Returns a new GreetingsByUserIdsVariablesMarshaller over these variables on each
            // call.
            return new GreetingsByUserIdsVariablesMarshaller(this);
        }

        @Override
        public Map<String, Object> b() {
            // A read-only view; the map is filled only in the constructor.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Mutable holder. build() passes fromIds straight to the constructor, so if fromIds was never
     * set, null reaches the DisplayUtils.checkNotNull call there.
     */
    public static final class Builder {
        public List<String> fromIds;

        public Builder fromIds(List<String> fromIds) {
            this.fromIds = fromIds;
            return this;
        }

        public GreetingsByUserIdsQuery build() {
            return new GreetingsByUserIdsQuery(fromIds);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public GreetingsByUserIdsQuery(List<String> fromIds) {
        DisplayUtils.checkNotNull(fromIds, "fromIds == null");
        this.variables = new Variables(fromIds);
    }

    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        // This is a cast only; an argument of any type other than Data fails with
        // ClassCastException.
        return (Data) data;
    }

    @Override
    public q<Data> b() {
        // Returns a fresh Data.Mapper, and with it fresh child mappers, on each call.
        return new Data.Mapper();
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public e.b.a.a.k_2.b_2 d() {
        return this.variables;
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public String a() {
        // A fixed identifier string for this query; it stays the same whatever the variables are.
        return "0d40f5ecb792b7e9f603c25f6d2242b4829062bcc27f98f91781ac6e460963a5";
    }
}
