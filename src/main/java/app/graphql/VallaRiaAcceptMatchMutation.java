/*
 * Describes the acceptMatchResult GraphQL mutation, which takes one fromId and returns an object
 * with __typename and remainMatchTimes. The constructor checks fromId and stores it in
 * VallaRiaVariables, whose value map carries the single fromId entry. On a response,
 * VallaRiaDataMapper reads FIELDS[0] of VallaRiaData through a ChatFetcherAdapter built on itself.
 * It casts the result to AcceptMatchResult and wraps it. AcceptMatchResultMapper reads the nested
 * object's two fields in FIELDS order. Both data classes cache their hash code and string form
 * after first use.
 */
package app.graphql;

import c.AppContext;
import e.b.a.a.g_2;
import e.b.a.a.j_2;
import e.b.a.a.k_2;
import e.b.a.a.m_2;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VallaRiaAcceptMatchMutation implements j_2 {
    /**
     * Collapsing each whitespace character and the spaces after it to one space turns "{\n
     * acceptMatchResult(fromId: $fromId) {\n    __typename" into "{ acceptMatchResult(fromId:
     * $fromId) { __typename".
     */
    public static final String OPERATION_STRING = "mutation vallaRiaAcceptMatch($fromId: ID!) {\n  acceptMatchResult(fromId: $fromId) {\n    __typename\n    remainMatchTimes\n  }\n}".replaceAll("\\s *", " ");
    public static final m_2 OPERATION_NAME = new VallaRiaAcceptMatchName();
    public final VallaRiaAcceptMatchMutation.VallaRiaVariables variables;

    /**
     * fromId goes through checkNotNull before it is put in the variables map.
     */
    public VallaRiaAcceptMatchMutation(String fromId) {
        AppContext.DisplayUtils.checkNotNull(fromId, "fromId == null");
        this.variables = new VallaRiaAcceptMatchMutation.VallaRiaVariables(fromId);
    }

    @Override
    public m_2 name() {
        return OPERATION_NAME;
    }

    // Operation id
    @Override
    public String a() {
        return "0d8c42fc2a6f3be3653ceed194c4dc5fd7a0ea7803701b2d79500d6eb0e9815e";
    }

    // Query document
    @Override
    public String c() {
        return OPERATION_STRING;
    }

    // Operation variables
    @Override
    public k_2.b_2 d() {
        return this.variables;
    }

    // Response field mapper
    @Override
    public q<VallaRiaAcceptMatchMutation.VallaRiaData> b() {
        return new VallaRiaAcceptMatchMutation.VallaRiaData.VallaRiaDataMapper();
    }

    // Wraps the response data
    @Override
    public Object a(k_2.a_2 data) {
        // Any data object other than a VallaRiaData makes this cast throw ClassCastException.
        return (VallaRiaAcceptMatchMutation.VallaRiaData)data;
    }

    public static VallaRiaAcceptMatchMutation.Builder builder() {
        return new VallaRiaAcceptMatchMutation.Builder();
    }

    public static final class VallaRiaVariables extends k_2.b_2 {
        public final String fromId;
        /**
         * The map keeps insertion order and is transient, so Java serialization skips it; it holds
         * exactly one entry, fromId, which the constructor fills in.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap();

        public VallaRiaVariables(String fromId) {
            this.fromId = fromId;
            this.valueMap.put("fromId", fromId);
        }

        // Marshaller
        @Override
        public g_2 a() {
            return new FromIdWriter(this);
        }

        // Value map
        @Override
        public Map<String, Object> b() {
            // The returned view is read-only, and valueMap is not changed after construction.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static final class Builder {
        public String fromId;

        public Builder() {
        }
    }

    public static class AcceptMatchResult {
        public static final p[] FIELDS;
        public final String typename;
        /**
         * remainMatchTimes is a primitive int and is stored as given; only typename is
         * null-checked in the constructor.
         */
        public final int remainMatchTimes;
        public volatile transient String cachedString;
        public volatile transient int cachedHashCode;
        public volatile transient boolean hashCodeComputed;

        public AcceptMatchResult(String typename, int remainMatchTimes) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.remainMatchTimes = remainMatchTimes;
        }

        public int remainMatchTimes() {
            return this.remainMatchTimes;
        }

        public r marshaller() {
            return new StringIntFieldWriter(this);
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof VallaRiaAcceptMatchMutation.AcceptMatchResult) {
                VallaRiaAcceptMatchMutation.AcceptMatchResult that = (VallaRiaAcceptMatchMutation.AcceptMatchResult)o;
                // Dereferences typename without a null test, relying on the constructor's
                // checkNotNull on that field.
                return this.typename.equals(that.typename) && this.remainMatchTimes == that.remainMatchTimes;
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // Worked form: h = ((1000003 ^ typename.hashCode()) * 1000003) ^ remainMatchTimes,
                // with int overflow wrapping silently; for example, remainMatchTimes 3 flips the
                // low two bits of the product.
                h ^= this.remainMatchTimes;
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public String toString() {
            if(this.cachedString == null) {
                this.cachedString = "AcceptMatchResult{__typename=" + this.typename + ", " + "remainMatchTimes=" + this.remainMatchTimes + "}";
            }

            return this.cachedString;
        }

        static {
            // Order matters: the mapper reads index 0 as the __typename string and index 1 as the
            // remainMatchTimes int, so reordering this array would swap the readers' targets.
            FIELDS = new p[]{p.f("__typename", "__typename", (Map)null, false, Collections.emptyList()), p.c("remainMatchTimes", "remainMatchTimes", (Map)null, false, Collections.emptyList())};
        }

        public static final class AcceptMatchResultMapper implements q<VallaRiaAcceptMatchMutation.AcceptMatchResult> {
            public AcceptMatchResultMapper() {
            }

            @Override
            public VallaRiaAcceptMatchMutation.AcceptMatchResult a(s responseReader) {
                // Fields are read in FIELDS order, with d giving the String and c the int; the
                // typename then meets the constructor's null check.
                String typename = ((e.b.a.e.f.a_2) responseReader).d(AcceptMatchResult.FIELDS[0]);
                int remainMatchTimes = ((e.b.a.e.f.a_2) responseReader).c(AcceptMatchResult.FIELDS[1]);
                return new VallaRiaAcceptMatchMutation.AcceptMatchResult(typename, remainMatchTimes);
            }
        }
    }

    public static class VallaRiaData implements k_2.a_2 {
        public static final p[] FIELDS;
        public final VallaRiaAcceptMatchMutation.AcceptMatchResult acceptMatchResult;
        public volatile transient String cachedString;
        public volatile transient int cachedHashCode;
        public volatile transient boolean hashCodeComputed;

        public VallaRiaData(VallaRiaAcceptMatchMutation.AcceptMatchResult acceptMatchResult) {
            // acceptMatchResult is required, so equals and hashCode call into it without a null
            // test.
            AppContext.DisplayUtils.checkNotNull(acceptMatchResult, "acceptMatchResult == null");
            this.acceptMatchResult = acceptMatchResult;
        }

        public VallaRiaAcceptMatchMutation.AcceptMatchResult acceptMatchResult() {
            return this.acceptMatchResult;
        }

        // Marshaller
        @Override
        public r a() {
            return new ObjectMarshaller(this);
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof VallaRiaAcceptMatchMutation.VallaRiaData) {
                VallaRiaAcceptMatchMutation.VallaRiaData that = (VallaRiaAcceptMatchMutation.VallaRiaData)o;
                // Equality delegates to AcceptMatchResult.equals, so two data objects match when
                // their typename and remainMatchTimes match.
                return this.acceptMatchResult.equals(that.acceptMatchResult);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // With one field, the hash is 1000003 XOR acceptMatchResult.hashCode(), which the
                // nested object also caches.
                h ^= this.acceptMatchResult.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public String toString() {
            if(this.cachedString == null) {
                this.cachedString = "Data{acceptMatchResult=" + this.acceptMatchResult + "}";
            }

            return this.cachedString;
        }

        static {
            // The server argument fromId is bound to the variable fromId, mirroring
            // acceptMatchResult(fromId: $fromId) in the document, so these names must stay in step
            // with OPERATION_STRING.
            p[] fields = new p[1];
            Map<String, Object> arguments = new HashMap<>(1);
            Map<String, Object> fromIdArgument = new HashMap<>(2);
            fromIdArgument.put("kind", "Variable");
            fromIdArgument.put("variableName", "fromId");
            arguments.put("fromId", Collections.unmodifiableMap(fromIdArgument));
            fields[0] = p.e("acceptMatchResult", "acceptMatchResult", Collections.unmodifiableMap(arguments), false, Collections.emptyList());
            FIELDS = fields;
        }

        public static final class VallaRiaDataMapper implements q<VallaRiaAcceptMatchMutation.VallaRiaData> {
            /**
             * One nested mapper is created per VallaRiaDataMapper and reused for every read.
             */
            public final VallaRiaAcceptMatchMutation.AcceptMatchResult.AcceptMatchResultMapper acceptMatchResultFieldMapper = new VallaRiaAcceptMatchMutation.AcceptMatchResult.AcceptMatchResultMapper();

            public VallaRiaDataMapper() {
            }

            @Override
            public VallaRiaAcceptMatchMutation.VallaRiaData a(s responseReader) {
                // The adapter is built on this mapper, and the reader's result is cast to
                // AcceptMatchResult; a null result goes on to the VallaRiaData constructor's
                // checkNotNull.
                VallaRiaAcceptMatchMutation.AcceptMatchResult acceptMatchResult = (VallaRiaAcceptMatchMutation.AcceptMatchResult)((e.b.a.e.f.a_2) responseReader).a(VallaRiaData.FIELDS[0], new ChatFetcherAdapter(this));
                return new VallaRiaAcceptMatchMutation.VallaRiaData(acceptMatchResult);
            }
        }
    }
}
