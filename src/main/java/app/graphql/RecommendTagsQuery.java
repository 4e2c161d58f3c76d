/*
 * Defines the recommendedTags query, which declares no variables, and the Data tree its answer is
 * read into. b() supplies a Data.Mapper that reads the recommendedTags list into RecommendedTag
 * objects, each with a typename, displayName and id. Unlike the tags, Data accepts a null list,
 * and both its equals and hashCode handle that case.
 */
package app.graphql;

import app.data.model.CustomType;
import common.util.DisplayUtils;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.List;

public final class RecommendTagsQuery implements e.b.a.a.n_2 {
    // Whitespace runs are collapsed so the document is sent on a single line
    public static final String QUERY_DOCUMENT = "query recommendTags {\n  recommendedTags {\n    __typename\n    displayName\n    id\n  }\n}".replaceAll("\\s *", " ");
    /**
     * A single shared instance that every name() call returns.
     */
    public static final e.b.a.a.m_2 OPERATION_NAME = new RecommendTagsOperationName();
    /**
     * A shared constant from e.b.a.a.k_2 stands in place of a Variables class, matching the query
     * text, which declares no variables; d() returns it unchanged.
     */
    public final e.b.a.a.k_2.b_2 variables = e.b.a.a.k_2.a;

    public static class Data implements e.b.a.a.k_2.a_2 {
        /**
         * The only entry; Data.Mapper reads the list through index 0.
         */
        public static final p[] FIELDS = new p[]{p.d("recommendedTags", "recommendedTags", null, true, Collections.emptyList())};
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;
        /**
         * May be null, because the constructor stores it without a check.
         */
        public final List<RecommendedTag> recommendedTags;

        public static final class Mapper implements q {
            /**
             * Created once, together with the Mapper.
             */
            public final RecommendedTag.Mapper recommendedTagFieldMapper = new RecommendedTag.Mapper();

            @Override
            public Object a(s reader) {
                // Reads the list through a RecommendedTagsListReader that is given this Mapper,
                // then wraps whatever comes back, null included, in Data.
                List recommendedTags = ((e.b.a.e.f.a_2) reader).a(Data.FIELDS[0], new RecommendedTagsListReader(this));
                return new Data(recommendedTags);
            }
        }

        public Data(List<RecommendedTag> recommendedTags) {
            this.recommendedTags = recommendedTags;
        }

        @Override
        public r a() {
            return new RecommendTagsDataWriter(this);
        }

        @Override
        public boolean equals(Object o) {
            boolean equal = true;
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // When this list is null, the other Data is equal only if its list is null too;
                // otherwise the list's own equals decides.
                if (this.recommendedTags == null) {
                    if (that.recommendedTags != null) {
                        equal = false;
                    }
                } else {
                    equal = this.recommendedTags.equals(that.recommendedTags);
                }
                return equal;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // A null list counts as 0, so a Data with a null list hashes to 1000003 ^ 0 =
                // 1000003.
                this.$hashCode = (1 * 1000003) ^ (this.recommendedTags == null ? 0 : this.recommendedTags.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{recommendedTags=" + this.recommendedTags + "}";
            }
            return this.$toString;
        }
    }

    /**
     * One recommended tag; the constructor requires all three values to be non-null.
     */
    public static class RecommendedTag {
        /**
         * Read by the Mapper in index order: typename, displayName, then id, which is typed
         * CustomType.ID.
         */
        public static final p[] FIELDS = new p[]{p.f("__typename", "__typename", null, false, Collections.emptyList()), p.f("displayName", "displayName", null, false, Collections.emptyList()), p.a("id", "id", null, false, CustomType.ID, Collections.emptyList())};
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;
        public final String __typename;
        public final String displayName;
        public final String id;

        public static final class Mapper implements q<RecommendedTag> {
            @Override
            public RecommendedTag a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                // Casts the third FIELDS entry to p.c_2 to read the id as a String; the read order
                // follows the constructor's argument order.
                return new RecommendedTag(responseReader.d(RecommendedTag.FIELDS[0]), responseReader.d(RecommendedTag.FIELDS[1]), (String) responseReader.a((p.c_2) RecommendedTag.FIELDS[2]));
            }
        }

        public RecommendedTag(String __typename, String displayName, String id) {
            DisplayUtils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            DisplayUtils.checkNotNull(displayName, "displayName == null");
            this.displayName = displayName;
            DisplayUtils.checkNotNull(id, "id == null");
            this.id = id;
        }

        public r marshaller() {
            // Returns a new RecommendedTagWriter over this tag on each call.
            return new RecommendedTagWriter(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RecommendedTag) {
                RecommendedTag that = (RecommendedTag) o;
                // All three fields must match; a tag with the same id but a different displayName
                // is not equal.
                if (this.__typename.equals(that.__typename) && this.displayName.equals(that.displayName) && this.id.equals(that.id)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Three rounds of multiply-by-1000003 and XOR, in the order typename, displayName,
                // id; the same values in a different field order would give a different hash.
                this.$hashCode = (((((1 * 1000003) ^ this.__typename.hashCode()) * 1000003) ^ this.displayName.hashCode()) * 1000003) ^ this.id.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "RecommendedTag{__typename=" + this.__typename + ", displayName=" + this.displayName + ", id=" + this.id + "}";
            }
            return this.$toString;
        }
    }

    public static final class Builder {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        // This is a cast only; an argument of any type other than Data fails with
        // ClassCastException.
        return (Data) data;
    }

    @Override
    public q<Data> b() {
        // Returns a fresh Data.Mapper on each call.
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
        // A fixed identifier string for this query.
        return "92741a02bdc6d7d02429bc8926e0d8c2651fd9cc8592eae475d3c65fae197c5d";
    }
}
