/*
 * Describes one deleteByType mutation that calls deletePost with an id and a deleteType passed as
 * ptype. The constructor or Builder fixes the variables, c() supplies the query text, d() supplies
 * the Variables and b() supplies the DataMapper that reads the response into a Data holding one
 * boolean. Variables keeps an ordered map for b() and hands writing to DeletePostVariablesWriter,
 * while Data hands writing to DeletePostDataWriter. The single FIELDS entry built in Data's static
 * block is shared by reading and writing.
 */
package app.graphql;

import app.data.model.ContentType;
import c.AppContext;
import e.b.a.a.f_2;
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

public final class DeletePostMutation implements j_2 {
    // Whitespace runs are collapsed to single spaces before the document is sent
    public static final String QUERY_DOCUMENT = ("mutation deleteByType($id:ID!, $deleteType:PostType) {\n" +
            "  deletePost(id:$id, ptype: $deleteType)\n" +
            "}").replaceAll("\\s *", " ");

    /**
     * Held once for all instances, since the name does not depend on the variables.
     */
    public static final m_2 OPERATION_NAME = new DeleteByTypeOperationName();

    public final Variables variables;

    public DeletePostMutation(String id, f_2<ContentType> deleteType) {
        // Each argument goes to AppContext.DisplayUtils.a with a message naming it before
        // Variables is built, so a Builder whose id was never set reaches this step with null.
        AppContext.DisplayUtils.a(id, "id == null");
        AppContext.DisplayUtils.a(deleteType, "deleteType == null");
        this.variables = new Variables(id, deleteType);
    }

    @Override
    public String a() {
        // Fixed string, the same for every instance whatever its variables.
        return "9cd1b021175d40381762baa4d9ed9b0a00bcaecae6476aade2001b1ee3301770";
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public k_2.b_2 d() {
        return variables;
    }

    @Override
    public q<Data> b() {
        return new Data.DataMapper();
    }

    /**
     * The cast throws ClassCastException when given any object that is not a Data.
     */
    @Override
    public Object a(k_2.a_2 data) {
        return (Data) data;
    }

    @Override
    public m_2 name() {
        return OPERATION_NAME;
    }

    /**
     * newBuilder and builder behave the same: each returns a new Builder, so no state is shared
     * between builders.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public String id;

        /**
         * Used unchanged by build() when neither setDeleteType nor deleteType is called.
         */
        public f_2<ContentType> deleteType = f_2.a();

        public Builder setDeleteType(ContentType deleteType) {
            this.deleteType = f_2.a(deleteType);
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        /**
         * Alias for setDeleteType; returns the same builder for chaining.
         */
        public Builder deleteType(ContentType deleteType) {
            return setDeleteType(deleteType);
        }

        /**
         * Builds a new mutation, and so a new Variables, on each call, so one builder can produce
         * several mutations.
         */
        public DeletePostMutation build() {
            return new DeletePostMutation(id, deleteType);
        }
    }

    public static final class Variables extends k_2.b_2 {
        public final String id;

        public final f_2<ContentType> deleteType;

        /**
         * LinkedHashMap keeps insertion order, so b() lists id before deleteType; transient keeps
         * the map out of Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(String id, f_2<ContentType> deleteType) {
            this.id = id;
            this.deleteType = deleteType;
            this.valueMap.put("id", id);
            // The key is added only when deleteType.b is true, so the map tells a type left out
            // from one passed in by whether the key is present.
            if (deleteType.b) {
                this.valueMap.put("deleteType", deleteType.a);
            }
        }

        @Override
        public g_2 a() {
            return new DeletePostVariablesWriter(this);
        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view of valueMap, which no shown code changes after the
            // constructor.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static class Data implements k_2.a_2 {
        public static final p[] FIELDS;

        public final boolean deletePost;

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        static {
            // Built once at class load; DeletePostDataWriter and DataMapper both use FIELDS[0], so
            // reading and writing refer to the same entry.
            p[] fields = new p[1];
            Map<String, Object> arguments = new HashMap<>(2);
            Map<String, Object> idArgument = new HashMap<>(2);
            idArgument.put("kind", "Variable");
            idArgument.put("variableName", "id");
            arguments.put("id", Collections.unmodifiableMap(idArgument));
            Map<String, Object> typeArgument = new HashMap<>(2);
            typeArgument.put("kind", "Variable");
            typeArgument.put("variableName", "deleteType");
            // The argument is named ptype, as in the query text, while its variable is deleteType:
            // the map holds id to the id variable and ptype to the deleteType variable.
            arguments.put("ptype", Collections.unmodifiableMap(typeArgument));
            fields[0] = p.a("deletePost", "deletePost", Collections.unmodifiableMap(arguments), false, Collections.emptyList());
            FIELDS = fields;
        }

        public Data(boolean deletePost) {
            this.deletePost = deletePost;
        }

        @Override
        public r a() {
            return new DeletePostDataWriter(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return this.deletePost == that.deletePost;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // deletePost is final, so the cached value never goes stale; $hashCode is written
            // before the volatile flag, so a thread that sees the flag true also sees the value,
            // and racing threads compute the same result.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // For deletePost true, h becomes 1000003 ^ 1231 = 1001100, since
                // Boolean.TRUE.hashCode() is 1231 (1237 for false).
                h ^= Boolean.valueOf(deletePost).hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // Built lazily and kept; two threads may both build it, each getting an equal string.
            if ($toString == null) {
                $toString = "Data{"
                        + "deletePost=" + deletePost
                        + "}";
            }
            return $toString;
        }

        public static final class DataMapper implements q<Data> {
            @Override
            public Data a(s responseReader) {
                // Reads the value through a_2.a with the same FIELDS[0] entry that the writer
                // uses, then wraps it in a new Data.
                final boolean deletePost = ((e.b.a.e.f.a_2) responseReader).a(FIELDS[0]);
                return new Data(deletePost);
            }
        }
    }
}
