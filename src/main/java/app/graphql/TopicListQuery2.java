/*
 * Defines a cursor-paged GraphQL query for a list of topics, with its variables and an immutable
 * model of the response. A caller sets optional after and before cursors on a Builder and builds
 * the query; Variables records only the cursors whose b flag is true. Responses are read top-down:
 * DataMapper reads topicList, and nested mappers read pageInfo, edges, node and the MomentTopic
 * fragment in the order of each class's FIELDS array. Each mapper hands nested objects to an
 * adapter class built with the current mapper. Model classes compare by value and memoize hashCode
 * and toString on first use.
 */
package app.graphql;

import app.bridge.MomentTopic;
import c.AppContext;
import e.b.a.a.d_2;
import e.b.a.a.f_2;
import e.b.a.a.g_2;
import e.b.a.a.k_2;
import e.b.a.a.m_2;
import e.b.a.a.n_2;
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

public final class TopicListQuery2 implements n_2 {

    // Whitespace runs in the document are collapsed before it is sent.
    public static final String QUERY_DOCUMENT = ("query getTopicList($after:String, $before:String) {\n"
            + "  topicList(after: $after, before: $before) {\n"
            + "    __typename\n"
            + "    pageInfo {\n"
            + "      __typename\n"
            + "      startCursor\n"
            + "      endCursor\n"
            + "      hasNextPage\n"
            + "    }\n"
            + "    edges {\n"
            + "      __typename\n"
            + "      ... on TopicEdge {\n"
            + "        node {\n"
            + "          __typename\n"
            + "          ...MomentTopic\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment MomentTopic on Topic {\n"
            + "  __typename\n"
            + "  id\n"
            + "  name\n"
            + "  usedCount\n"
            + "  viewedCount\n"
            + "  album {\n"
            + "    __typename\n"
            + "    id\n"
            + "    mediumUrl\n"
            + "    originalUrl\n"
            + "    thumbnailUrl\n"
            + "    facecropUrl\n"
            + "  }\n"
            + "}").replaceAll("\\s *", " ");

    /**
     * Static and shared, so every TopicListQuery2 returns this same object from name().
     */
    public static final m_2 OPERATION_NAME = new TopicListOperationName();

    /**
     * Built once in the constructor and returned by d(). Its fields are final, so the cursors
     * cannot change after construction.
     */
    public final Variables variables;

    /**
     * Both wrappers are needed even when a cursor is unused. Variables dereferences both, so
     * passing null cannot produce a query.
     */
    public TopicListQuery2(f_2<String> after, f_2<String> before) {
        AppContext.DisplayUtils.checkNotNull(after, "after == null");
        AppContext.DisplayUtils.checkNotNull(before, "before == null");
        variables = new Variables(after, before);
    }

    @Override
    public String a() {
        // A fixed string that does not depend on the variables, so every instance returns the same
        // value whatever cursors it holds.
        return "1936eb7f08b76eb554e7d580fabed5bd1a5a597b21392fd6b084997429dbb24b";
    }

    @Override
    public String c() {
        // The regex matches one whitespace character plus any spaces after it. For example, the
        // line break and four spaces after an opening brace become a single space: "{ __typename".
        return QUERY_DOCUMENT;
    }

    @Override
    public Object a(k_2.a_2 operationData) {
        // A plain cast: operation data that is not a Data throws ClassCastException, and null is
        // returned as null.
        return (Data) operationData;
    }

    @Override
    public q<Data> b() {
        // A new mapper on each call. Its field initializers build the whole mapper chain:
        // TopicListMapper, then PageInfoMapper and EdgeMapper, then NodeMapper and
        // FragmentsMapper.
        return new Data.DataMapper();
    }

    @Override
    public k_2.b_2 d() {
        // Returns the same Variables object on every call, not a copy.
        return variables;
    }

    @Override
    public m_2 name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Variables extends k_2.b_2 {
        public final f_2<String> after;
        public final f_2<String> before;
        /**
         * Transient, so Java serialization leaves it out. LinkedHashMap keeps insertion order, so
         * "after" always comes before "before".
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(f_2<String> after, f_2<String> before) {
            this.after = after;
            this.before = before;
            // A cursor whose b flag is false gets no key, so with both flags false the map is
            // empty. A true flag with a null value still adds the key, because LinkedHashMap
            // accepts null values.
            if (after.b) {
                valueMap.put("after", after.a);
            }
            if (before.b) {
                valueMap.put("before", before.a);
            }
        }

        @Override
        public g_2 a() {
            // Wraps this object in a new PageArgsWriter on each call.
            return new PageArgsWriter(this);
        }

        @Override
        public Map<String, Object> b() {
            // A read-only view of valueMap: callers cannot add or remove entries through it.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static final class Builder {
        /**
         * Both cursors start as f_2.a(). They are public, so callers assign them directly before
         * build().
         */
        public f_2<String> after = f_2.a();
        public f_2<String> before = f_2.a();

        /**
         * Each call makes a new query from the current field values, so a Builder can be reused.
         * Setting either field to null makes the constructor fail.
         */
        public TopicListQuery2 build() {
            return new TopicListQuery2(after, before);
        }
    }

    /**
     * Root of the response. Its single topicList may be null; equals and hashCode guard for that.
     */
    public static class Data implements k_2.a_2 {

        public static final p[] FIELDS;
        public final TopicList topicList;
        /**
         * These three memo fields are ignored by equals and skipped by Java serialization.
         */
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        // Both arguments of topicList are bound to the operation's variables.
        static {
            // Each argument value is a two-entry map. For example, "after" maps to kind Variable
            // with variableName after. The maps are wrapped read-only because FIELDS is shared by
            // every Data.
            Map<String, Object> arguments = new HashMap<>(2);
            Map<String, Object> afterArgument = new HashMap<>(2);
            afterArgument.put("kind", "Variable");
            afterArgument.put("variableName", "after");
            arguments.put("after", Collections.unmodifiableMap(afterArgument));
            Map<String, Object> beforeArgument = new HashMap<>(2);
            beforeArgument.put("kind", "Variable");
            beforeArgument.put("variableName", "before");
            arguments.put("before", Collections.unmodifiableMap(beforeArgument));
            FIELDS = new p[]{
                    p.e("topicList", "topicList", Collections.unmodifiableMap(arguments), true, Collections.emptyList())
            };
        }

        public Data(TopicList topicList) {
            this.topicList = topicList;
        }

        @Override
        public r a() {
            // Wraps this Data in a new ThreadMarshaller on each call.
            return new ThreadMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Data)) {
                return false;
            }
            Data that = (Data) o;
            // Equal when both topicLists are null or when they are equal; the memo fields play no
            // part.
            return this.topicList == null ? that.topicList == null : this.topicList.equals(that.topicList);
        }

        @Override
        public int hashCode() {
            // The value depends only on the final topicList, so threads racing here store the same
            // number. cachedHashCode is written before the volatile flag, so a thread that sees
            // the flag true also sees the value; keep that order. With a null topicList the result
            // is 1000003 ^ 0 = 1000003.
            if (!this.hashCodeMemoized) {
                this.cachedHashCode = 1000003 ^ (this.topicList == null ? 0 : this.topicList.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            // Built on first use. Two threads may both build it, but the strings are equal because
            // topicList is final.
            if (this.cachedToString == null) {
                this.cachedToString = "Data{topicList=" + this.topicList + "}";
            }
            return this.cachedToString;
        }

        public static final class DataMapper implements q {
            public final TopicList.TopicListMapper topicListMapper = new TopicList.TopicListMapper();

            @Override
            public Object a(s responseReader) {
                // The cast requires responseReader to be an e.b.a.e.f.a_2. The value for FIELDS[0]
                // comes from a StatusFieldAdapter given this mapper and is cast to TopicList.
                return new Data((TopicList) ((e.b.a.e.f.a_2) responseReader).a(Data.FIELDS[0], new StatusFieldAdapter(this)));
            }
        }

    }

    public static class TopicList {

        /**
         * Listed in the order TopicListMapper reads them: __typename, pageInfo, edges.
         */
        public static final p[] FIELDS = new p[]{
                p.f("__typename", "__typename", (Map) null, false, Collections.emptyList()),
                p.e("pageInfo", "pageInfo", (Map) null, false, Collections.emptyList()),
                p.d("edges", "edges", (Map) null, true, Collections.emptyList())
        };
        public final String typename;
        public final PageInfo pageInfo;
        public final List<Edge> edges;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        /**
         * __typename and pageInfo go through checkNotNull, but edges does not, and equals and
         * hashCode handle a null edges.
         */
        public TopicList(String typename, PageInfo pageInfo, List<Edge> edges) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils.checkNotNull(pageInfo, "pageInfo == null");
            this.pageInfo = pageInfo;
            this.edges = edges;
        }

        public PageInfo pageInfo() {
            return this.pageInfo;
        }

        public r marshaller() {
            // Wraps this object in a new GreetingMarshaller2 on each call.
            return new GreetingMarshaller2(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof TopicList)) {
                return false;
            }
            TopicList that = (TopicList) o;
            // typename and pageInfo are compared without null guards, relying on the constructor's
            // checks; only edges needs the null branch.
            if (!this.typename.equals(that.typename) || !this.pageInfo.equals(that.pageInfo)) {
                return false;
            }
            if (this.edges == null) {
                return that.edges == null;
            }
            return this.edges.equals(that.edges);
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Folds the fields in declaration order with 1000003: h = ((typename ^ 1000003) *
                // 1000003) ^ pageInfo, then h * 1000003 ^ edges, with int overflow wrapping. Null
                // edges add 0 while an empty list adds 1, matching equals, which also treats them
                // as different.
                this.cachedHashCode = (1000003 * ((this.typename.hashCode() ^ 1000003) * 1000003
                        ^ this.pageInfo.hashCode())) ^
                        (this.edges == null ? 0 : this.edges.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "TopicList{__typename=" + this.typename + ", pageInfo=" + this.pageInfo + ", edges=" + this.edges + "}";
            }
            return this.cachedToString;
        }

        public static final class TopicListMapper implements q<TopicList> {
            public final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();
            public final Edge.EdgeMapper edgeMapper = new Edge.EdgeMapper();

            @Override
            public TopicList a(s responseReader) {
                // Reads the fields in FIELDS order: the d call supplies __typename,
                // ReferenceFieldReader supplies pageInfo and MomentListReader supplies edges, each
                // reader given this mapper.
                return new TopicList(((e.b.a.e.f.a_2) responseReader).d(FIELDS[0]), (PageInfo) ((e.b.a.e.f.a_2) responseReader).a(FIELDS[1], new ReferenceFieldReader(this)),
                        ((e.b.a.e.f.a_2) responseReader).a(FIELDS[2], new MomentListReader(this)));
            }
        }
    }

    public static class PageInfo {

        /**
         * Only __typename is checked for null in the constructor. Both cursors may be null, and
         * hasNextPage is a primitive.
         */
        public static final p[] FIELDS = new p[]{
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("startCursor", "startCursor", null, true, Collections.emptyList()),
                p.f("endCursor", "endCursor", null, true, Collections.emptyList()),
                p.a("hasNextPage", "hasNextPage", null, false, Collections.emptyList())
        };
        public final String typename;
        public final String startCursor;
        public final String endCursor;
        public final boolean hasNextPage;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public PageInfo(String typename, String startCursor, String endCursor, boolean hasNextPage) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.startCursor = startCursor;
            this.endCursor = endCursor;
            this.hasNextPage = hasNextPage;
        }

        public r marshaller() {
            return new MomentFieldWriter(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PageInfo)) {
                return false;
            }
            PageInfo pageInfo = (PageInfo) o;
            // The cursors are compared null-safely and hasNextPage by value.
            return this.typename.equals(pageInfo.typename)
                    && (this.startCursor == null
                    ? pageInfo.startCursor == null : this.startCursor.equals(pageInfo.startCursor)) &&
                    (this.endCursor == null
                            ? pageInfo.endCursor == null : this.endCursor.equals(pageInfo.endCursor))
                    && this.hasNextPage == pageInfo.hasNextPage;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Folds typename, startCursor, endCursor and hasNextPage in that order with
                // 1000003, and null cursors add 0. The boolean adds Boolean's hash, 1231 for true
                // or 1237 for false. So two pages that differ only in hasNextPage get hashes that
                // differ by XOR with 1231 ^ 1237 = 26.
                this.cachedHashCode = (1000003 * ((1000003 * ((this.startCursor == null ?
                        0 : this.startCursor.hashCode()) ^ ((this.typename.hashCode() ^
                        1000003) * 1000003))) ^ (this.endCursor == null
                        ? 0 : this.endCursor.hashCode()))) ^ Boolean.valueOf(this.hasNextPage).hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "PageInfo{__typename=" + this.typename + ", startCursor=" + this.startCursor + ", endCursor=" + this.endCursor + ", hasNextPage=" + this.hasNextPage + "}";
            }
            return this.cachedToString;
        }

        public static final class PageInfoMapper implements q<PageInfo> {
            @Override
            public PageInfo a(s responseReader) {
                // Reads the four fields in FIELDS order, taking hasNextPage from the one-argument
                // a call on the reader.
                return new PageInfo(((e.b.a.e.f.a_2) responseReader).d(FIELDS[0]), ((e.b.a.e.f.a_2) responseReader).d(FIELDS[1]),
                        ((e.b.a.e.f.a_2) responseReader).d(FIELDS[2]),
                        ((e.b.a.e.f.a_2) responseReader).a(FIELDS[3]));
            }
        }
    }

    public static class Edge {

        public static final p[] FIELDS = new p[]{
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.e("node", "node",
                        null, false, Collections.emptyList())
        };
        public final String typename;
        public final Node node;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        /**
         * Unlike TopicList.edges, node must be present, so equals and hashCode dereference it
         * without a guard.
         */
        public Edge(String typename, Node node) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils.checkNotNull(node, "node == null");
            this.node = node;
        }

        public r marshaller() {
            return new NodeMarshaller2(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Edge)) {
                return false;
            }
            Edge that = (Edge) o;
            return this.typename.equals(that.typename) && this.node.equals(that.node);
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // The same fold as the other model classes: (typename.hashCode() ^ 1000003) *
                // 1000003, then XOR with node's hash.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.node.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Edge{__typename=" + this.typename + ", node=" + this.node + "}";
            }
            return this.cachedToString;
        }

        public static final class EdgeMapper implements q<Edge> {
            public final Node.NodeMapper nodeMapper = new Node.NodeMapper();

            @Override
            public Edge a(s responseReader) {
                // Reads __typename, then node. The node value comes from a ResponseReaderDelegate
                // given this mapper and is cast to Node.
                return new Edge(((e.b.a.e.f.a_2) responseReader).d(FIELDS[0]), (Node) ((e.b.a.e.f.a_2) responseReader).a(FIELDS[1], new ResponseReaderDelegate(this)));
            }
        }
    }

    public static class Node {

        /**
         * The second descriptor reuses the __typename name with a type list holding only Topic,
         * the type the MomentTopic fragment in QUERY_DOCUMENT is declared on. NodeMapper reads it
         * to get Fragments rather than a string.
         */
        public static final p[] FIELDS = new p[]{
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList("Topic"))
        };
        public final String typename;
        public final Fragments fragments;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public Node(String typename, Fragments fragments) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * A static accessor for node.fragments; a null node throws NullPointerException.
         */
        public static Fragments fragments(Node node) {
            return node.fragments;
        }

        public r marshaller() {
            return new FragmentMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Node)) {
                return false;
            }
            Node that = (Node) o;
            return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Node{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        public static final class NodeMapper implements q<Node> {
            public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public Node a(s responseReader) {
                // The value for FIELDS[1] comes from a MomentTopicResolverAdapter given this
                // mapper and is cast to Fragments. The constructor then requires it to be
                // non-null.
                return new Node(((e.b.a.e.f.a_2) responseReader).d(FIELDS[0]), (Fragments) ((e.b.a.e.f.a_2) responseReader).a(FIELDS[1], new MomentTopicResolverAdapter(this)));
            }
        }

        /**
         * Holds the MomentTopic fragment data for one Node. momentTopic is checked in the
         * constructor, so equals, hashCode and toString use it without null guards.
         */
        public static class Fragments {
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeMemoized;
            public final MomentTopic momentTopic;

            public Fragments(MomentTopic momentTopic) {
                AppContext.DisplayUtils.checkNotNull(momentTopic, "momentTopic == null");
                this.momentTopic = momentTopic;
            }

            public r marshaller() {
                return new FragmentWriter2(this);
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof Fragments)) {
                    return false;
                }
                Fragments that = (Fragments) o;
                return this.momentTopic.equals(that.momentTopic);
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    // With one field the fold reduces to 1000003 ^ momentTopic.hashCode().
                    this.cachedHashCode = 1000003 ^ this.momentTopic.hashCode();
                    this.hashCodeMemoized = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{momentTopic=" + this.momentTopic + "}";
                }
                return this.cachedToString;
            }

            public static final class FragmentsMapper implements d_2<Fragments> {
                public final MomentTopic.TopicMapper momentTopicFieldMapper = new MomentTopic.TopicMapper();
            }
        }
    }
}
