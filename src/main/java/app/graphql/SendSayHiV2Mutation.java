/*
 * Describes the sendSayHiV2 mutation end to end: the query text, its two variables, and the types
 * the response is read into and written back from. A caller builds it through Builder or the
 * constructor, which hands sayHiContent and uid to N.a and stores them in Variables. Reading runs
 * DataMapper, which reads FIELDS[0] through DataFieldAdapter into SendGreetingV2Mapper, giving a
 * Data that holds a SendGreetingV2 with __typename and remainTimes. Writing goes the other way:
 * Data.a() and SendGreetingV2.marshaller() return SayHiMarshaller and GreetingMarshaller, which
 * emit the same fields in the same order.
 */
package app.graphql;

import app.data.model.ContentRequest;
import c.A.N;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements e.b.a.a.j_2 by returning the query text, a fixed identifier string, a new DataMapper
 * and the stored Variables; data passed to a(...) is cast straight to Data.
 */
public final class SendSayHiV2Mutation implements e.b.a.a.j_2 {
    // Whitespace runs are collapsed so the document is sent on a single line.
    public static final String QUERY_DOCUMENT = ("mutation sendSayHiV2($sayHiContent:GreetingInput!, $uid:ID!) {\n" +
            "  sendGreetingV2(input:$sayHiContent, toUser: $uid) {\n" +
            "    __typename\n" +
            "    remainTimes\n" +
            "  }\n" +
            "}").replaceAll("\\s *", " ");
    /**
     * One shared instance, returned by name() for every mutation object.
     */
    public static final e.b.a.a.m_2 OPERATION_NAME = new SendSayHiV2Operation();
    /**
     * Built once in the constructor from the two arguments and returned unchanged by d().
     */
    public final Variables variables;

    /**
     * Top-level response object holding the single sendGreetingV2 result; equality, hash and text
     * form all depend on that one field.
     */
    public static class Data implements e.b.a.a.k_2.a_2 {
        public static final p[] FIELDS;
        public final SendGreetingV2 sendGreetingV2;
        /**
         * These three fields cache results lazily; transient keeps them out of serialized state
         * and volatile makes a stored value visible to other threads. Two threads may both
         * compute, but the result depends only on the final field, so they store the same value.
         */
        public transient volatile int $hashCode;
        public transient volatile String $toString;
        public transient volatile boolean hashCodeMemoized;

        static {
            // One descriptor, for the sendGreetingV2 field; its arguments map mirrors the query
            // text, input:$sayHiContent and toUser:$uid.
            p[] fields = new p[1];
            Map<String, Object> arguments = new HashMap<>(2);
            Map<String, Object> inputArgument = new HashMap<>(2);
            // Each argument is recorded as a reference to a variable by name, for example
            // {kind=Variable, variableName=sayHiContent}, not as a literal value.
            inputArgument.put("kind", "Variable");
            inputArgument.put("variableName", "sayHiContent");
            arguments.put("input", Collections.unmodifiableMap(inputArgument));
            Map<String, Object> toUserArgument = new HashMap<>(2);
            toUserArgument.put("kind", "Variable");
            toUserArgument.put("variableName", "uid");
            arguments.put("toUser", Collections.unmodifiableMap(toUserArgument));
            // Only the unmodifiable wrappers leave this block, so the shared static descriptor's
            // maps cannot be changed through them.
            fields[0] = p.e("sendGreetingV2", "sendGreetingV2", Collections.unmodifiableMap(arguments), true,
                    Collections.emptyList());
            FIELDS = fields;
        }

        /**
         * Entry point for reading a response; a new one is what the mutation's b() returns.
         */
        public static final class DataMapper implements q {
            /**
             * One SendGreetingV2Mapper per DataMapper, reached by DataFieldAdapter through this
             * field.
             */
            public final SendGreetingV2.SendGreetingV2Mapper sendGreetingV2Mapper = new SendGreetingV2.SendGreetingV2Mapper();

            @Override
            public Object a(s reader) {
                // Reads FIELDS[0] with a DataFieldAdapter that calls back into
                // sendGreetingV2Mapper; the reader must be an e.b.a.e.f.a_2 or the cast throws
                // ClassCastException, and the result is cast to SendGreetingV2.
                return new Data((SendGreetingV2) ((e.b.a.e.f.a_2) reader).a(FIELDS[0], new DataFieldAdapter(this)));
            }
        }

        public Data(SendGreetingV2 sendGreetingV2) {
            this.sendGreetingV2 = sendGreetingV2;
        }

        public SendGreetingV2 sendGreetingV2() {
            return this.sendGreetingV2;
        }

        @Override
        public r a() {
            // Returns a fresh SayHiMarshaller on each call to write this Data back out.
            return new SayHiMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            boolean z = true;
            boolean z2 = false;
            if (o == this) {
                return true;
            }
            // Any argument that is not a Data, including null, gives false; inside, the z flags
            // only carry the comparison result to the return.
            if (o instanceof Data) {
                Data that = (Data) o;
                SendGreetingV2 sendGreetingV2 = this.sendGreetingV2;
                // Null-aware comparison: null equals only null, otherwise SendGreetingV2.equals
                // decides.
                if (sendGreetingV2 != null ? sendGreetingV2.equals(that.sendGreetingV2) : that.sendGreetingV2 == null) {
                    z2 = z;
                    return z2;
                }
                z = false;
                z2 = z;
                return z2;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                SendGreetingV2 sendGreetingV2 = this.sendGreetingV2;
                // With no result the hash is 1000003 ^ 0 = 1000003; otherwise the constant is
                // XORed with the result's hash.
                this.$hashCode = 1000003 ^ (sendGreetingV2 == null ? 0 : sendGreetingV2.hashCode());
                // The flag is written after $hashCode and both are volatile, so a thread that sees
                // the flag set also sees the stored hash.
                this.hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Built on first call only; a null result prints as Data{sendGreetingV2=null}.
                this.$toString = "Data{sendGreetingV2=" + this.sendGreetingV2 + "}";
            }
            return this.$toString;
        }
    }

    /**
     * The mutation's single result: the type name and the remainTimes count.
     */
    public static class SendGreetingV2 {
        /**
         * Descriptors in read and write order, __typename at index 0 and remainTimes at index 1;
         * both SendGreetingV2Mapper and GreetingMarshaller index this array.
         */
        public static final p[] FIELDS = {p.f("__typename", "__typename", null, false, Collections.emptyList()), p.c("remainTimes", "remainTimes", null, false, Collections.emptyList())};
        public final String __typename;
        public final int remainTimes;
        public transient volatile int $hashCode;
        public transient volatile String $toString;
        public transient volatile boolean hashCodeMemoized;

        public static final class SendGreetingV2Mapper implements q<SendGreetingV2> {
            @Override
            public SendGreetingV2 a(s reader) {
                SendGreetingV2 sendGreetingV2;
                e.b.a.e.f.a_2 fieldReader = (e.b.a.e.f.a_2) reader;
                // Reads FIELDS[0] with d and FIELDS[1] with c, in the order the constructor takes
                // them; the reader must be an e.b.a.e.f.a_2 or the cast fails.
                sendGreetingV2 = new SendGreetingV2(fieldReader.d(FIELDS[0]), fieldReader.c(FIELDS[1]));
                return sendGreetingV2;
            }
        }

        public SendGreetingV2(String __typename, int remainTimes) {
            // equals, hashCode and toString later call into __typename without a null check, so it
            // must be non-null here.
            N.a(__typename, "__typename == null");
            this.__typename = __typename;
            this.remainTimes = remainTimes;
        }

        public int remainTimes() {
            return this.remainTimes;
        }

        public r marshaller() {
            return new GreetingMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SendGreetingV2) {
                SendGreetingV2 that = (SendGreetingV2) o;
                // Both fields must match: __typename by string equality and remainTimes by value.
                if (this.__typename.equals(that.__typename) && this.remainTimes == that.remainTimes) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Folds the name's hash with 1000003, multiplies by 1000003 and XORs remainTimes;
                // the product wraps on int overflow, e.g. a name hash of 1 gives 1000002, and
                // multiplying that by 1000003 exceeds the int range.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.remainTimes;
                this.hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "SendGreetingV2{__typename=" + this.__typename + ", remainTimes=" + this.remainTimes + "}";
            }
            return this.$toString;
        }
    }

    /**
     * Holds the two variables both as fields and as an ordered name-to-value map.
     */
    public static final class Variables extends e.b.a.a.k_2.b_2 {
        /**
         * LinkedHashMap keeps insertion order, so b() lists sayHiContent before uid.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        public final ContentRequest sayHiContent;
        public final String uid;

        public Variables(ContentRequest sayHiContent, String uid) {
            this.sayHiContent = sayHiContent;
            this.uid = uid;
            this.valueMap.put("sayHiContent", sayHiContent);
            this.valueMap.put("uid", uid);
        }

        @Override
        public e.b.a.a.g_2 a() {
            // Returns a new SayHiContentWriter bound to these variables on each call.
            return new SayHiContentWriter(this);
        }

        @Override
        public Map<String, Object> b() {
            // An unmodifiable view: callers can read but not change the map, and it still reflects
            // this object's entries.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Fluent setters over fields that start null; build() does no checks of its own, so an unset
     * field reaches the constructor as null.
     */
    public static final class Builder {
        public ContentRequest sayHiContent;
        public String uid;

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder sayHiContent(ContentRequest sayHiContent) {
            this.sayHiContent = sayHiContent;
            return this;
        }

        public SendSayHiV2Mutation build() {
            return new SendSayHiV2Mutation(sayHiContent, uid);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public SendSayHiV2Mutation(ContentRequest sayHiContent, String uid) {
        N.a(sayHiContent, "sayHiContent == null");
        N.a(uid, "uid == null");
        this.variables = new Variables(sayHiContent, uid);
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public String a() {
        // Fixed identifier string, the same for every instance whatever its variables.
        return "39f9b35f87294c05c79b59bba0b8de451851bc31371661e8a56991902e26c00b";
    }

    @Override
    public String c() {
        // Returns the single-line query text prepared once when the class loads, e.g. "{\n
        // sendGreetingV2" has become "{ sendGreetingV2".
        return QUERY_DOCUMENT;
    }

    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        // Unchecked cast: data of any other k_2.a_2 type throws ClassCastException.
        return (Data) data;
    }

    @Override
    public q<Data> b() {
        // A new DataMapper, and with it a new SendGreetingV2Mapper, is created on each call.
        return new Data.DataMapper();
    }

    @Override
    public e.b.a.a.k_2.b_2 d() {
        // Returns the same Variables instance each time, not a copy.
        return this.variables;
    }
}
