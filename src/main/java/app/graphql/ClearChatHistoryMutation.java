/*
 * Defines the clearChatHistory mutation, which takes one required ID variable, uid, and returns
 * one boolean. The constructor checks uid and wraps it in ClearChatHistoryVariables, which d()
 * returns. Alongside it, c() returns the query text, a() the operation id and name() the shared
 * name. Responses go through the mapper from b(), which reads the single boolean field in
 * PROPERTIES, and a(data) casts the result back.
 */
package app.graphql;

import app.util.LogHelper;
import c.AppContext;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ClearChatHistoryMutation implements e.b.a.a.j_2 {
    public static final String OPERATION_ID = "0621ed9d487b4c0ba91c09bd33404865a3afb97ddf9e1c68af747cae4f01a009";
    // Whitespace runs are collapsed to single spaces before sending
    public static final String QUERY_DOCUMENT = ("mutation clearChatHistory($uid:ID!) {\n"
            + "  clearChatHistory(userId:$uid)\n"
            + "}").replaceAll("\\s *", " ");
    public static final e.b.a.a.m_2 OPERATION_NAME = new ClearChatHistoryName();
    public final ClearChatHistoryVariables variables;

    public ClearChatHistoryMutation(String uid) {
        // uid is checked before the variables object is created; builder().build() with no prior
        // uid() call passes null here.
        AppContext.DisplayUtils.checkNotNull(uid, "uid == null");
        this.variables = new ClearChatHistoryVariables(uid);
    }

    public static ClearChatHistoryBuilder builder() {
        return new ClearChatHistoryBuilder();
    }

    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        // Casts the parsed data; data of any other type raises ClassCastException.
        return (ClearChatHistoryData) data;
    }

    @Override
    public q<ClearChatHistoryData> b() {
        return new ClearChatHistoryData.ClearChatHistoryDataMapper();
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
        return OPERATION_ID;
    }

    public static class ClearChatHistoryData implements e.b.a.a.k_2.a_2 {
        public static final p[] PROPERTIES;
        /**
         * Lazy caches filled by toString and hashCode; equals ignores them and compares only
         * clearChatHistory.
         */
        public transient volatile String cachedString;
        public transient volatile int cachedHash;
        public transient volatile boolean hashCodeComputed;
        public final boolean clearChatHistory;

        static {
            p[] fields = new p[1];
            Map<String, Object> arguments = new HashMap<>(1);
            Map<String, Object> variable = new HashMap<>(2);
            // The value {kind: Variable, variableName: uid} binds the userId argument to the
            // operation's $uid variable rather than to a literal.
            variable.put("kind", "Variable");
            variable.put("variableName", "uid");
            arguments.put("userId", Collections.unmodifiableMap(variable));
            fields[0] = p.a("clearChatHistory", "clearChatHistory", Collections.unmodifiableMap(arguments), false,
                    Collections.emptyList());
            PROPERTIES = fields;
        }

        public ClearChatHistoryData(boolean clearChatHistory) {
            this.clearChatHistory = clearChatHistory;
        }

        @Override
        public r a() {
            return new VisitMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            boolean equal;
            if (o == this) {
                equal = true;
            } else if (o instanceof ClearChatHistoryData) {
                ClearChatHistoryData that = (ClearChatHistoryData) o;
                equal = this.clearChatHistory == that.clearChatHistory;
            } else {
                equal = false;
            }

            return equal;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Example: true gives 1000003 ^ 1231 = 1001100, and false gives 1000003 ^ 1237 =
                // 1001110. cachedHash is written before the volatile flag, so a thread that sees
                // the flag set also sees the stored hash.
                int h = 1000003 ^ Boolean.valueOf(this.clearChatHistory).hashCode();
                this.cachedHash = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHash;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                // Built on the first call from the prefix, the flag and a closing brace, then
                // reused; clearChatHistory is final, so the text never changes.
                this.cachedString = LogHelper.finish(LogHelper.builder("Data{clearChatHistory="), this.clearChatHistory, "}");
            }

            return this.cachedString;
        }

        public static final class ClearChatHistoryDataMapper implements q<ClearChatHistoryData> {
            @Override
            public ClearChatHistoryData a(s responseReader) {
                // The cast assumes the reader is an e.b.a.e.f.a_2; the boolean comes from the
                // single PROPERTIES field.
                boolean clearChatHistory = ((e.b.a.e.f.a_2) responseReader).a(PROPERTIES[0]);
                return new ClearChatHistoryData(clearChatHistory);
            }
        }
    }

    public static final class ClearChatHistoryVariables extends e.b.a.a.k_2.b_2 {
        /**
         * Insertion-ordered and holding only the uid entry; b() returns an unmodifiable view of
         * it, so callers cannot change it through that view.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        public final String uid;

        public ClearChatHistoryVariables(String uid) {
            this.uid = uid;
            // The key uid matches $uid in the query document; this constructor stores the value
            // even if it is null.
            this.valueMap.put("uid", uid);
        }

        @Override
        public e.b.a.a.g_2 a() {
            return new UidVariablesMarshaller(this);
        }

        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static final class ClearChatHistoryBuilder {
        public String uid;

        public ClearChatHistoryBuilder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public ClearChatHistoryMutation build() {
            return new ClearChatHistoryMutation(uid);
        }
    }
}
