/*
 * Describes the cancelLikePost GraphQL mutation: the one-line document, its operation id, a
 * variables object and a response mapper. The constructor checks both arguments and stores them in
 * CancelLikeVariables, whose value map holds id and, only when likeType.b is true, likeType. On a
 * response, CancelLikeDataMapper reads the single boolean field listed in CancelLikeData.FIELDS
 * and wraps it in CancelLikeData. CancelLikeData caches its hash code and string form after first
 * use.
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

public final class CancelLikeMutation implements j_2 {
    /**
     * Each whitespace character plus the spaces after it becomes one space, so "{\n
     * cancelLikePost" turns into "{ cancelLikePost" and the whole document sits on one line.
     */
    public static final String OPERATION_STRING = "mutation cancelLikeByType($id:ID!, $likeType:PostType) {\n  cancelLikePost(id:$id, ptype:$likeType)\n}".replaceAll("\\s *", " ");
    public static final m_2 OPERATION_NAME = new CancelLikeByTypeName();
    public final CancelLikeMutation.CancelLikeVariables variables;

    /**
     * Both arguments pass checkNotNull first, since CancelLikeVariables reads likeType.b and would
     * throw NullPointerException on a null wrapper.
     */
    public CancelLikeMutation(String id, f_2<ContentType> likeType) {
        AppContext.DisplayUtils.checkNotNull(id, "id == null");
        AppContext.DisplayUtils.checkNotNull(likeType, "likeType == null");
        this.variables = new CancelLikeMutation.CancelLikeVariables(id, likeType);
    }

    @Override
    public m_2 name() {
        return OPERATION_NAME;
    }

    // Operation id
    @Override
    public String a() {
        return "88667d80a22a26acd91fa7f1cf9bc5fe756aff9d36f48dc4a90ea818fcac3d89";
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
    public q<CancelLikeMutation.CancelLikeData> b() {
        return new CancelLikeData.CancelLikeDataMapper();
    }

    // Wraps the response data
    @Override
    public Object a(k_2.a_2 data) {
        // Any data object that is not a CancelLikeData makes this cast throw ClassCastException.
        return (CancelLikeMutation.CancelLikeData) data;
    }

    public static CancelLikeMutation.Builder builder() {
        return new CancelLikeMutation.Builder();
    }

    public static final class CancelLikeVariables extends k_2.b_2 {
        public final String id;
        public final f_2<ContentType> likeType;
        public final transient Map<String, Object> valueMap;

        public CancelLikeVariables(String id, f_2<ContentType> likeType) {
            // Insertion order is kept, so id always precedes likeType in the map returned by b().
            this.valueMap = new LinkedHashMap();
            this.id = id;
            this.likeType = likeType;
            this.valueMap.put("id", id);
            // likeType is added only when its b flag is true; otherwise the map holds just the id
            // entry.
            if (likeType.b) {
                this.valueMap.put("likeType", likeType.a);
            }

        }

        // Marshaller
        @Override
        public g_2 a() {
            return new CancelLikeVariablesMarshaller(this);
        }

        // Value map
        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static final class Builder {
        public String id;
        public f_2<ContentType> likeType;

        public Builder() {
            // The builder starts from f_2.a(); likeType(...) replaces it with f_2.a(likeType) and
            // returns the same builder for chaining.
            this.likeType = f_2.a();
        }

        public CancelLikeMutation.Builder likeType(ContentType likeType) {
            this.likeType = f_2.a(likeType);
            return this;
        }
    }

    public static class CancelLikeData implements k_2.a_2 {
        public static final p[] FIELDS;
        public final boolean liked;
        /**
         * These lazily filled caches are volatile so other threads see the writes; a race only
         * makes two threads compute the same value.
         */
        public volatile transient String cachedString;
        public volatile transient int cachedHashCode;
        public volatile transient boolean hashCodeComputed;

        public CancelLikeData(boolean liked) {
            this.liked = liked;
        }

        // Marshaller
        @Override
        public r a() {
            return new CancelLikeDataMarshaller(this);
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof CancelLikeMutation.CancelLikeData) {
                CancelLikeMutation.CancelLikeData that = (CancelLikeMutation.CancelLikeData)o;
                return this.liked == that.liked;
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // h starts as 1 * 1000003, so the hash is 1000003 XOR Boolean.hashCode, which is
                // 1231 for true and 1237 for false.
                h ^= Boolean.valueOf(this.liked).hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public String toString() {
            if(this.cachedString == null) {
                this.cachedString = "Data{cancelLikePost=" + this.liked + "}";
            }

            return this.cachedString;
        }

        static {
            // Argument names must match the document: server argument ptype is bound to variable
            // likeType and id to variable id, as in cancelLikePost(id:$id, ptype:$likeType).
            p[] fields = new p[1];
            Map<String, Object> arguments = new HashMap<>(2);
            Map<String, Object> idArgument = new HashMap<>(2);
            idArgument.put("kind", "Variable");
            idArgument.put("variableName", "id");
            arguments.put("id", Collections.unmodifiableMap(idArgument));
            Map<String, Object> likeTypeArgument = new HashMap<>(2);
            likeTypeArgument.put("kind", "Variable");
            likeTypeArgument.put("variableName", "likeType");
            arguments.put("ptype", Collections.unmodifiableMap(likeTypeArgument));
            fields[0] = p.a("cancelLikePost", "cancelLikePost", Collections.unmodifiableMap(arguments), false, Collections.emptyList());
            FIELDS = fields;
        }

        public static final class CancelLikeDataMapper implements q<CancelLikeMutation.CancelLikeData> {
            public CancelLikeDataMapper() {
            }

            @Override
            public CancelLikeMutation.CancelLikeData a(s responseReader) {
                // FIELDS[0] is the only field, so the whole response reduces to one boolean.
                boolean liked = ((e.b.a.e.f.a_2) responseReader).a(CancelLikeData.FIELDS[0]);
                return new CancelLikeMutation.CancelLikeData(liked);
            }
        }
    }
}
