/*
 * Defines the likeByType GraphQL mutation. It sends a post id and an optional post type, and gets
 * back the boolean likePost. The constructor packs both arguments into LikeByTypeVariables, whose
 * ordered valueMap and LikeMarshaller supply the request variables. LikeByTypeDataMapper turns the
 * response into LikeByTypeData by reading the single field described in FIELDS. QUERY_DOCUMENT,
 * the operation id and OPERATION_NAME are shared by every instance.
 */
package app.graphql;

import app.data.model.ContentType;
import common.util.DisplayUtils;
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

public final class LikeByTypeMutation implements j_2 {
    /**
     * The regex replaces each whitespace character and any spaces after it with one space. For
     * example, "{\n  likePost" becomes "{ likePost", so the document ends up on one line.
     */
    public static final String QUERY_DOCUMENT = "mutation likeByType($id:ID!, $likeType:PostType) {\n  likePost(id:$id, ptype:$likeType)\n}".replaceAll("\\s *", " ");
    public static final m_2 OPERATION_NAME = new LikeByTypeName();
    public final LikeByTypeVariables variables;

    public static final class Builder {
        public String id;
        /**
         * Starts as the no-argument f_2.a(); only likeType(...) replaces it with
         * f_2.a(contentType). The id field is set directly through its public field.
         */
        public f_2<ContentType> likeType = f_2.a();

        public Builder likeType(ContentType contentType) {
            this.likeType = f_2.a(contentType);
            return this;
        }
    }

    public static class LikeByTypeData implements k_2.a_2 {
        public static final p[] FIELDS;
        /**
         * These are lazy caches for toString and hashCode. likePost is final, so two threads that
         * fill a cache at once store identical values.
         */
        public volatile transient String $toString;
        public volatile transient int hashCode;
        public volatile transient boolean hashCodeMemoized;
        public final boolean likePost;

        static {
            // The id argument is bound to the variable id, and ptype to the variable likeType,
            // matching likePost(id:$id, ptype:$likeType) in QUERY_DOCUMENT. The names here and in
            // the document must be changed together.
            p[] fields = new p[1];
            Map arguments = new HashMap<>(2);
            Map hashMap = new HashMap<>(2);
            hashMap.put("kind", "Variable");
            hashMap.put("variableName", "id");
            arguments.put("id", Collections.unmodifiableMap(hashMap));
            Map hashMap2 = new HashMap<>(2);
            hashMap2.put("kind", "Variable");
            hashMap2.put("variableName", "likeType");
            arguments.put("ptype", Collections.unmodifiableMap(hashMap2));
            fields[0] = p.a("likePost", "likePost", Collections.unmodifiableMap(arguments), false, Collections.emptyList());
            FIELDS = fields;
        }

        public static final class LikeByTypeDataMapper implements q {
            public Object a(s reader) {
                // The reader is cast to e.b.a.e.f.a_2, so any other s implementation throws
                // ClassCastException here.
                boolean likePost = ((e.b.a.e.f.a_2) reader).a(LikeByTypeData.FIELDS[0]);
                return new LikeByTypeData(likePost);
            }
        }

        public LikeByTypeData(boolean likePost) {
            this.likePost = likePost;
        }

        public r a() {
            return new BooleanFieldWriter(this);
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{likePost=");
                sb.append(this.likePost);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof LikeByTypeData)) {
                return false;
            }
            return this.likePost == ((LikeByTypeData) o).likePost;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Boolean.hashCode is 1231 for true and 1237 for false, so the two possible
                // results differ only in that XOR input.
                this.hashCode = 1000003 ^ Boolean.valueOf(this.likePost).hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }
    }

    public static final class LikeByTypeVariables extends k_2.b_2 {
        public final String id;
        public final f_2<ContentType> likeType;
        /**
         * LinkedHashMap keeps insertion order, so id always comes first. likeType is added only
         * when its b flag is set; otherwise the key is absent rather than mapped to null.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap();

        public LikeByTypeVariables(String id, f_2<ContentType> likeType) {
            this.id = id;
            this.likeType = likeType;
            this.valueMap.put("id", id);
            if (likeType.b) {
                this.valueMap.put("likeType", likeType.a);
            }
        }

        public g_2 a() {
            return new LikeMarshaller(this);
        }

        public Map<String, Object> b() {
            // Callers get a read-only view; the map is only filled in the constructor.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public LikeByTypeMutation(String id, f_2<ContentType> likeType) {
        DisplayUtils.a(id, "id == null");
        DisplayUtils.a(likeType, "likeType == null");
        this.variables = new LikeByTypeVariables(id, likeType);
    }

    // operation id
    public String a() {
        return "0abde2b5a12063c567b81d941ce397813244e6f133c767ee3e4dcbebeff02c30";
    }

    // query document
    public String c() {
        return QUERY_DOCUMENT;
    }

    // operation variables
    public k_2.b_2 d() {
        return this.variables;
    }

    // response mapper
    public q<LikeByTypeData> b() {
        return new LikeByTypeData.LikeByTypeDataMapper();
    }

    public m_2 name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    // wraps the parsed data
    public Object a(k_2.a_2 data) {
        // Casts the parsed data; anything other than LikeByTypeData throws ClassCastException.
        return (LikeByTypeData) data;
    }
}
