/*
 * Defines a mutation that sends a greeting reply to one user. It holds the collapsed mutation
 * text, two required variables and a response that carries a single nullable Boolean. Variables
 * records both values in a fixed order. Data mirrors the argument wiring of the text in its FIELDS
 * and reads the result through DataMapper.
 */
package app.graphql;

import c.AppContext;
import app.data.model.ContentRequest;
import app.util.LogHelper;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ReplySayHiMutation implements e.b.a.a.j_2 {
    /**
     * Each line break plus its indentation becomes one space, so "{\n  replyGreeting" turns into
     * "{ replyGreeting". The variable names here must match the keys that Variables puts and the
     * variableName entries in Data.FIELDS.
     */
    public static final String QUERY_DOCUMENT = ("mutation replySayHi($sayHiContent:GreetingInput!, $uid:ID!) {\n"
            + "  replyGreeting(input:$sayHiContent, toUser: $uid)\n"
            + "}").replaceAll("\\s *", " ");

    public static final e.b.a.a.m_2 OPERATION_NAME = new ReplySayHiOperationName();

    public final Variables variables;

    /**
     * Both inputs are passed to the check call with messages naming them before Variables is
     * built.
     */
    public ReplySayHiMutation(ContentRequest sayHiContent, String uid) {
        AppContext.DisplayUtils.a(sayHiContent, "sayHiContent == null");
        AppContext.DisplayUtils.a(uid, "uid == null");
        variables = new Variables(sayHiContent, uid);
    }

    public String c() {
        return QUERY_DOCUMENT;
    }

    public e.b.a.a.k_2.b_2 d() {
        return variables;
    }

    public q<Data> b() {
        return new Data.DataMapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    public Object a(e.b.a.a.k_2.a_2 data) {
        return (Data) data;
    }

    /**
     * Neither field has a default, so build() passes null for any value never set.
     */
    public static final class Builder {
        public ContentRequest sayHiContent;
        public String uid;

        public Builder sayHiContent(ContentRequest sayHiContent) {
            this.sayHiContent = sayHiContent;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public ReplySayHiMutation build() {
            return new ReplySayHiMutation(sayHiContent, uid);
        }
    }

    /**
     * Returns a fixed string constant that does not depend on the variables.
     */
    public String a() {
        return "00e8114cfaed12dcfabd4cd1a0ca7222a195dc6219e259b7a9e9ff64165c5bc8";
    }

    
    public static final class Variables extends e.b.a.a.k_2.b_2 {

        public final ContentRequest sayHiContent;

        public final String uid;

        /**
         * Unlike the greetings query, both keys are always put, in the order sayHiContent then
         * uid, and a null value is stored as given.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(ContentRequest sayHiContent, String uid) {
            this.sayHiContent = sayHiContent;
            this.uid = uid;
            this.valueMap.put("sayHiContent", sayHiContent);
            this.valueMap.put("uid", uid);
        }

        public e.b.a.a.g_2 a() {
            return new SayHiInputMarshaller(this);
        }

        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    
    public static class Data implements e.b.a.a.k_2.a_2 {
        /**
         * Nullable: equals, hashCode and toString all test for null before using it.
         */
        public final Boolean replyGreeting;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public Data(Boolean replyGreeting) {
            this.replyGreeting = replyGreeting;
        }

        public r a() {
            return new BooleanFieldWriter4(this);
        }

        
        public static final p[] FIELDS;
        static {
            // Both arguments point at variables: input refers to sayHiContent and toUser refers to
            // uid. Each reference is a read-only map with kind "Variable".
            Map<String, Object> _replyGreetingArgs0 = new HashMap<>(2);
            Map<String, Object> _replyGreetingInput = new HashMap<>(2);
            _replyGreetingInput.put("kind", "Variable");
            _replyGreetingInput.put("variableName", "sayHiContent");
            _replyGreetingArgs0.put("input", Collections.unmodifiableMap(_replyGreetingInput));
            Map<String, Object> _replyGreetingToUser = new HashMap<>(2);
            _replyGreetingToUser.put("kind", "Variable");
            _replyGreetingToUser.put("variableName", "uid");
            _replyGreetingArgs0.put("toUser", Collections.unmodifiableMap(_replyGreetingToUser));
            Map<String, Object> replyGreetingArgs0 = Collections.unmodifiableMap(_replyGreetingArgs0);
            FIELDS = new p[]{
                p
                    .a("replyGreeting", "replyGreeting", 
                            replyGreetingArgs0, true, Collections.emptyList())
            };
        }
        
        public static final class DataMapper implements q<Data> {
            @Override
            public Data a(s responseReader) {
                final p[] fields = Data.FIELDS;
                // The Boolean is read by index 0, the only entry in FIELDS.
                final Boolean replyGreeting = responseReader.a(fields[0]);
                return new Data(replyGreeting);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.replyGreeting == null) ? (that.replyGreeting == null) : this.replyGreeting.equals(that.replyGreeting));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once as 1000003 XOR the Boolean's hash. A null value gives 1000003, and
            // true gives 1000003 ^ 1231 = 1001100.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (replyGreeting == null) ? 0 : this.replyGreeting.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = LogHelper.a(LogHelper.a("Data{replyGreeting="), 
                                this.replyGreeting, "}");
            }
            return cachedToString;
        }
    }

}
