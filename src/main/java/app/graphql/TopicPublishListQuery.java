/*
 * Describes the getTopicPublishList GraphQL query: its query text, a fixed identifier string, its
 * name, its variables, and the immutable response types it parses into. Callers fill a Builder,
 * whose build() passes three wrapped values to the constructor; the constructor checks them and
 * builds a Variables whose valueMap holds only the values flagged for sending. For parsing, b()
 * returns a DataMapper, which reads Data.FIELDS in index order and hands nested objects to reader
 * helpers. The TopicList, PageInfo, Edge, Node and TopicDetail mappers each read their own FIELDS
 * by index and pass the values to a constructor that checks the required ones. Every response type
 * caches toString and hashCode on first use and compares its fields in equals. Its marshaller()
 * method (a() on Data) wraps it in a separate writer class.
 */
package app.graphql;

import app.bridge.MomentTopic;
import common.util.DisplayUtils;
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

/** The getTopicPublishList graphql query */
public final class TopicPublishListQuery implements n_2 {
    /** The query document, with whitespace runs collapsed to single spaces */
    public static final String QUERY_DOCUMENT = ("query getTopicPublishList($after:String, $before:String, $topicIds:[ID!]) {\n" +
            "  topicList(after: $after, before: $before) {\n" +
            "    __typename\n" +
            "    pageInfo {\n" +
            "      __typename\n" +
            "      startCursor\n" +
            "      endCursor\n" +
            "      hasNextPage\n" +
            "    }\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      ... on TopicEdge {\n" +
            "        node {\n" +
            "          __typename\n" +
            "          ...MomentTopic\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "  topicDetails(topicIds:$topicIds) {\n" +
            "    __typename\n" +
            "    ...MomentTopic\n" +
            "  }\n" +
            "}\n" +
            "fragment MomentTopic on Topic {\n" +
            "  __typename\n" +
            "  id\n" +
            "  name\n" +
            "  usedCount\n" +
            "  viewedCount\n" +
            "  album {\n" +
            "    __typename\n" +
            "    id\n" +
            "    mediumUrl\n" +
            "    originalUrl\n" +
            "    thumbnailUrl\n" +
            "    facecropUrl\n" +
            "  }\n" +
            "}").replaceAll("\\s *", " ");

    /** The name of {@link TopicPublishListQuery} */
    public static final m_2 OPERATION_NAME = new TopicPublishListOperationName();

    /**
     * Built once in the constructor and returned by d(). Its valueMap holds only the variables
     * whose b flag was set.
     */
    public final TopicPublishListQuery.Variables variables;

    /**
     * All three arguments must be non-null, even when a variable is not to be sent. The checks run
     * first because the Variables constructor reads after.b, before.b and topicIds.b directly and
     * would otherwise throw a NullPointerException without these messages.
     */
    public TopicPublishListQuery(f_2<String> after, f_2<String> before, f_2<List<String>> topicIds) {
        DisplayUtils.checkNotNull(after, "after == null");
        DisplayUtils.checkNotNull(before, "before == null");
        DisplayUtils.checkNotNull(topicIds, "topicIds == null");
        variables = new Variables(after, before, topicIds);
    }

    @Override
    public String a() {
        // Returns a fixed 64-character string that depends neither on the variables nor on
        // QUERY_DOCUMENT.
        return "277554eaf5903630b8b72736b2d4f710268c423a7cd0c0641cce00045080fa79";
    }

    @Override
    public String c() {
        // The replaceAll pattern in QUERY_DOCUMENT matches one whitespace character plus any
        // spaces after it and puts a single space in its place. So "{\n    __typename" becomes "{
        // __typename", and the returned text is all on one line.
        return QUERY_DOCUMENT;
    }

    @Override
    public Object a(k_2.a_2 data) {
        // The argument is cast to Data without a check, so any other k_2.a_2 implementation throws
        // ClassCastException here.
        return (Data) data;
    }

    @Override
    public q<Data> b() {
        // A new DataMapper is made on each call, and its field initializers create fresh TopicList
        // and TopicDetail mappers in turn.
        return new Data.DataMapper();
    }

    @Override
    public m_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public k_2.b_2 d() {
        // Returns the same Variables instance the constructor built, not a new one.
        return variables;
    }

    /** Creates a new builder of {@link TopicPublishListQuery}*/
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Root of the parsed response: the topicList object and the topicDetails list. The constructor
     * doesn't check either, so both may be null, and equals and hashCode test each for null.
     */
    public static class Data implements k_2.a_2 {
        /**
         * Filled in the static block below so that each argument map can be built and wrapped
         * unmodifiable before it goes into its descriptor. DataMapper reads entry 0 (topicList)
         * and entry 1 (topicDetails) by these indexes.
         */
        public static final p[] FIELDS;

        static {
            p[] fields = new p[2];
            Map<String, Object> topicListArguments = new HashMap<>(2);
            Map<String, Object> afterArgument = new HashMap<>(2);
            // Each argument value is a map whose kind is "Variable" and whose variableName names
            // the operation variable to use. The names after, before and topicIds are the same
            // keys that Variables puts in valueMap.
            afterArgument.put("kind", "Variable");
            afterArgument.put("variableName", "after");
            topicListArguments.put("after", Collections.unmodifiableMap(afterArgument));
            Map<String, Object> beforeArgument = new HashMap<>(2);
            beforeArgument.put("kind", "Variable");
            beforeArgument.put("variableName", "before");
            topicListArguments.put("before", Collections.unmodifiableMap(beforeArgument));
            fields[0] = p.e("topicList", "topicList", Collections.unmodifiableMap(topicListArguments), true,
                    Collections.emptyList());
            // topicDetails takes the single argument topicIds, hence the capacity of 1, while
            // topicList above takes after and before.
            Map<String, Object> topicDetailsArguments = new HashMap<>(1);
            Map<String, Object> topicIdsArgument = new HashMap<>(2);
            topicIdsArgument.put("kind", "Variable");
            topicIdsArgument.put("variableName", "topicIds");
            topicDetailsArguments.put("topicIds", Collections.unmodifiableMap(topicIdsArgument));
            fields[1] = p.d("topicDetails", "topicDetails", Collections.unmodifiableMap(topicDetailsArguments), true,
                    Collections.emptyList());
            FIELDS = fields;
        }

        public final TopicList topicList;
        public final List<TopicDetail> topicDetails;

        public Data(TopicList topicList, List<TopicDetail> topicDetails) {
            this.topicList = topicList;
            this.topicDetails = topicDetails;
        }

        @Override
        public r a() {
            // Returns a new ListFieldMarshaller wrapping this Data on every call; nothing is kept
            // between calls.
            return new ListFieldMarshaller(this);
        }
        /**
         * Built on the first toString call and returned unchanged after that, so the text shows
         * the fields as they were at that first call. transient keeps the cache out of default
         * Java serialization.
         */
        public transient volatile String stringCache;

        @Override
        public String toString() {
            if (stringCache == null) {
                stringCache = "Data{"
                        + "topicList=" + topicList + ", "
                        + "topicDetails=" + topicDetails
                        + "}";
            }
            return stringCache;
        }

        /**
         * hashCodeCache is written before hashCodeComputed is set. Because both are volatile, a
         * thread that sees the flag true also sees the stored hash. Threads racing on the first
         * call may each compute it, and they get the same value from the same fields.
         */
        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Multiplies by 1000003 and xors in each field, starting from 1. With both fields
                // null the result is 1000003 * 1000003, which overflows int to -721379959.
                int h = 1;
                h *= 1000003;
                h ^= (topicList == null) ? 0 : topicList.hashCode();
                h *= 1000003;
                h ^= (topicDetails == null) ? 0 : topicDetails.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // A null field equals only a null field; a non-null one uses its own equals.
                // topicDetails is compared as a List, so element order matters and each
                // TopicDetail's equals decides.
                return ((this.topicList == null) ? (that.topicList == null) : this.topicList.equals(that.topicList))
                        && ((this.topicDetails == null) ? (that.topicDetails == null) : this.topicDetails.equals(that.topicDetails));
            }
            return false;
        }

        public static final class DataMapper implements q<Data> {
            /**
             * Every DataMapper builds a fresh chain of child mappers through these initializers:
             * TopicListMapper creates PageInfoMapper and EdgeMapper, EdgeMapper creates
             * NodeMapper, and so on down to MomentTopic.TopicMapper.
             */
            public final TopicList.TopicListMapper topicListMapper = new TopicList.TopicListMapper();
            public final TopicDetail.TopicDetailMapper topicDetailsMapper = new TopicDetail.TopicDetailMapper();

            @Override
            public Data a(s response) {
                // The response is cast to e.b.a.e.f.a_2 without a check, so any other s
                // implementation throws ClassCastException here.
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) response;
                // Reads in FIELDS order: topicList first, through a TopicPublishTopicListReader
                // given this mapper, with its result cast to TopicList. Then it reads the
                // topicDetails list through TopicPublishTopicDetailsReader.
                final TopicList topicList = (TopicList) reader.a(FIELDS[0], new TopicPublishTopicListReader(this));
                final List<TopicDetail> topicDetails = reader.a(FIELDS[1], new TopicPublishTopicDetailsReader(this));
                return new Data(topicList, topicDetails);
            }
        }
    }

    /**
     * One page of topics. The constructor checks typename and pageInfo, while edges may be null.
     */
    public static class TopicList {
        public static final p[] FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.e("pageInfo", "pageInfo", null, false, Collections.emptyList()),
                p.d("edges", "edges", null, true, Collections.emptyList())
        };

        public final String typename;
        public final TopicPublishListQuery.PageInfo pageInfo;
        public final List<TopicPublishListQuery.Edge> edges;

        public TopicList(String typename, TopicPublishListQuery.PageInfo pageInfo, List<TopicPublishListQuery.Edge> edges) {
            // hashCode and equals later call typename and pageInfo methods with no null test. They
            // depend on these constructor checks having passed.
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(pageInfo, "pageInfo == null");
            this.pageInfo = pageInfo;
            this.edges = edges;
        }

        public r marshaller() {
            return new TopicPublishTopicListMarshaller(this);
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public static final class TopicListMapper implements q<TopicList> {
            public final TopicPublishListQuery.PageInfo.PageInfoMapper pageInfoMapper = new TopicPublishListQuery.PageInfo.PageInfoMapper();
            public final TopicPublishListQuery.Edge.EdgeMapper edgeMapper = new TopicPublishListQuery.Edge.EdgeMapper();

            @Override
            public TopicList a(s response) {
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) response;
                // Reads __typename, pageInfo and edges by index in FIELDS order. It casts the
                // pageInfo result and hands all three to the constructor, which runs the null
                // checks.
                final String typename = reader.d(FIELDS[0]);
                final TopicPublishListQuery.PageInfo pageInfo = (TopicPublishListQuery.PageInfo) reader.a(FIELDS[1], new TopicPublishPageInfoReader(this));
                final List<TopicPublishListQuery.Edge> edges = reader.a(FIELDS[2], new TopicPublishEdgesReader(this));
                return new TopicList(typename, pageInfo, edges);
            }
        }
        public transient volatile String stringCache;

        @Override
        public String toString() {
            if (stringCache == null) {
                stringCache = "TopicList{"
                        + "__typename=" + typename + ", "
                        + "pageInfo=" + pageInfo + ", "
                        + "edges=" + edges
                        + "}";
            }
            return stringCache;
        }

        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= pageInfo.hashCode();
                h *= 1000003;
                // Only edges can be null here; it then contributes 0 to the hash, as the null
                // fields of Data do.
                h ^= (edges == null) ? 0 : edges.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof TopicList) {
                TopicList that = (TopicList) o;
                return this.typename.equals(that.typename)
                        && this.pageInfo.equals(that.pageInfo)
                        && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
            }
            return false;
        }
    }


    /**
     * Paging state for the topic list. startCursor and endCursor may be null, typename is checked
     * in the constructor, and hasNextPage is a primitive, so it always holds true or false.
     */
    public static class PageInfo {
        public static final p[] FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("startCursor", "startCursor", null, true, Collections.emptyList()),
                p.f("endCursor", "endCursor", null, true, Collections.emptyList()),
                p.a("hasNextPage", "hasNextPage", null, false, Collections.emptyList())
        };

        public final String typename;
        public final String startCursor;
        public final String endCursor;
        public final boolean hasNextPage;

        public PageInfo(String typename, String startCursor, String endCursor, boolean hasNextPage) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.startCursor = startCursor;
            this.endCursor = endCursor;
            this.hasNextPage = hasNextPage;
        }

        public r marshaller() {
            return new TopicPublishPageInfoMarshaller(this);
        }
        public transient volatile String stringCache;

        @Override
        public String toString() {
            if (stringCache == null) {
                stringCache = "PageInfo{"
                        + "__typename=" + typename + ", "
                        + "startCursor=" + startCursor + ", "
                        + "endCursor=" + endCursor + ", "
                        + "hasNextPage=" + hasNextPage
                        + "}";
            }
            return stringCache;
        }
        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (startCursor == null) ? 0 : startCursor.hashCode();
                h *= 1000003;
                h ^= (endCursor == null) ? 0 : endCursor.hashCode();
                h *= 1000003;
                // Boolean.valueOf(hasNextPage).hashCode() is 1231 for true and 1237 for false. So
                // two PageInfo objects that differ only in the flag hash differently.
                h ^= Boolean.valueOf(hasNextPage).hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PageInfo) {
                PageInfo that = (PageInfo) o;
                return this.typename.equals(that.typename)
                        && ((this.startCursor == null) ? (that.startCursor == null) : this.startCursor.equals(that.startCursor))
                        && ((this.endCursor == null) ? (that.endCursor == null) : this.endCursor.equals(that.endCursor))
                        && this.hasNextPage == that.hasNextPage;
            }
            return false;
        }

        public static final class PageInfoMapper implements q<PageInfo> {
            @Override
            public PageInfo a(s response) {
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) response;
                // The four reads follow FIELDS index order, and the result passes through the
                // constructor's check on typename.
                final String typename = reader.d(FIELDS[0]);
                final String startCursor = reader.d(FIELDS[1]);
                final String endCursor = reader.d(FIELDS[2]);
                final boolean hasNextPage = reader.a(FIELDS[3]);
                return new PageInfo(typename, startCursor, endCursor, hasNextPage);
            }
        }
    }

    /**
     * Wraps one Node of the topic list. Both typename and node go through
     * DisplayUtils.checkNotNull, and hashCode and equals dereference them directly.
     */
    public static class Edge {
        public static final p[] FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.e("node", "node", null, false, Collections.emptyList())
        };

        public final String typename;
        public final Node node;

        public Edge(String typename, Node node) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(node, "node == null");
            this.node = node;
        }

        public r marshaller() {
            return new NoticeMarshaller(this);
        }

        public static final class EdgeMapper implements q<Edge> {
            public final TopicPublishListQuery.Node.NodeMapper nodeMapper = new TopicPublishListQuery.Node.NodeMapper();

            @Override
            public Edge a(s response) {
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) response;
                // This is the Edge's own __typename, separate from the Node's, which NodeMapper
                // reads on its own.
                final String typenameOnEdge = reader.d(FIELDS[0]);
                final TopicPublishListQuery.Node node = (TopicPublishListQuery.Node) reader.a(FIELDS[1], new TopicPublishNodeReader(this));
                return new Edge(typenameOnEdge, node);
            }
        }
        public transient volatile String stringCache;

        @Override
        public String toString() {
            if (stringCache == null) {
                stringCache = "Edge{"
                        + "__typename=" + typename + ", "
                        + "node=" + node
                        + "}";
            }
            return stringCache;
        }

        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= node.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Edge) {
                Edge that = (Edge) o;
                return this.typename.equals(that.typename)
                        && this.node.equals(that.node);
            }
            return false;
        }
    }

    public static class Node {
        /**
         * Entry 0 reads the __typename string. Entry 1 repeats the __typename name with the type
         * list ["Topic"], the type the MomentTopic fragment in QUERY_DOCUMENT is declared on, and
         * NodeMapper reads the fragments through it.
         */
        public static final p[] FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList("Topic"))
        };

        public final String typename;
        public final TopicPublishListQuery.Node.NodeFragments fragments;

        public Node(String typename, NodeFragments fragments) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public static NodeFragments fragmentsOf(Node node) {
            // Static form of reading node.fragments. A null node throws NullPointerException here.
            return node.fragments;
        }

        public r marshaller() {
            return new VallaRiaFieldsWriter(this);
        }

        public static final class NodeMapper implements q<Node> {
            public final TopicPublishListQuery.Node.NodeFragments.NodeFragmentsMapper nodeFragmentsMapper = new TopicPublishListQuery.Node.NodeFragments.NodeFragmentsMapper();

            @Override
            public Node a(s response) {
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) response;
                final String typename = reader.d(FIELDS[0]);
                // The fragments come back through TopicPublishNodeFragmentsReader and are cast to
                // NodeFragments before the constructor check on fragments runs.
                final TopicPublishListQuery.Node.NodeFragments fragments = (TopicPublishListQuery.Node.NodeFragments) reader.a(FIELDS[1], new TopicPublishNodeFragmentsReader(this));
                return new Node(typename, fragments);
            }
        }

        /**
         * Holds the MomentTopic fragment data for one node. momentTopic is checked in the
         * constructor, and equals and hashCode depend on it alone.
         */
        public static class NodeFragments {
            public final MomentTopic momentTopic;

            public NodeFragments(MomentTopic momentTopic) {
                DisplayUtils.checkNotNull(momentTopic, "momentTopic == null");
                this.momentTopic = momentTopic;
            }

            public r marshaller() {
                return new SlotMarshaller(this);
            }

            public static final class NodeFragmentsMapper implements d_2<NodeFragments> {
                public final MomentTopic.TopicMapper momentTopicMapper = new MomentTopic.TopicMapper();
            }
            public transient volatile String stringCache;

            @Override
            public String toString() {
                if (stringCache == null) {
                    // Uses the prefix "Fragments" rather than the class name, the same text that
                    // TopicDetailFragments.toString produces.
                    stringCache = "Fragments{"
                            + "momentTopic=" + momentTopic
                            + "}";
                }
                return stringCache;
            }

            public transient volatile int hashCodeCache;
            public transient volatile boolean hashCodeComputed;

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // With a single field the hash is (1 * 1000003) ^ momentTopic.hashCode(); a
                    // momentTopic hash of 0, for example, gives 1000003.
                    h ^= momentTopic.hashCode();
                    hashCodeCache = h;
                    hashCodeComputed = true;
                }
                return hashCodeCache;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof NodeFragments) {
                    NodeFragments that = (NodeFragments) o;
                    return this.momentTopic.equals(that.momentTopic);
                }
                return false;
            }
        }
        public transient volatile String stringCache;

        @Override
        public String toString() {
            if (stringCache == null) {
                stringCache = "Node{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return stringCache;
        }

        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Node) {
                Node that = (Node) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }
    }

    /**
     * Element of the topicDetails list, shaped like Node: a typename plus fragments holding a
     * MomentTopic. It has its own mapper, and TopicPublishDetailMarshaller handles writing it.
     */
    public static class TopicDetail {
        /**
         * Same two descriptors as Node.FIELDS, including the ["Topic"] type list on entry 1, which
         * TopicDetailMapper uses to read the fragments.
         */
        public static final p[] FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList("Topic"))
        };

        public final String typename;
        public final TopicPublishListQuery.TopicDetail.TopicDetailFragments fragments;

        public TopicDetail(String typename, TopicDetailFragments fragments) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public static TopicDetailFragments fragmentsOf(TopicDetail topicDetail) {
            return topicDetail.fragments;
        }

        public r marshaller() {
            return new TopicPublishDetailMarshaller(this);
        }

        public static final class TopicDetailMapper implements q<TopicDetail> {
            public final TopicPublishListQuery.TopicDetail.TopicDetailFragments.TopicDetailFragmentsMapper topicDetailFragmentsMapper = new TopicPublishListQuery.TopicDetail.TopicDetailFragments.TopicDetailFragmentsMapper();

            @Override
            public TopicDetail a(s response) {
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) response;
                final String typename = reader.d(FIELDS[0]);
                // Same path as NodeMapper: the result of TopicPublishDetailFragmentsReader is cast
                // to TopicDetailFragments, then the constructor checks typename and fragments.
                final TopicPublishListQuery.TopicDetail.TopicDetailFragments fragments = (TopicPublishListQuery.TopicDetail.TopicDetailFragments) reader.a(FIELDS[1], new TopicPublishDetailFragmentsReader(this));
                return new TopicDetail(typename, fragments);
            }
        }

        /**
         * Holds the MomentTopic fragment data for one topic detail. As in NodeFragments,
         * momentTopic is checked, and equals and hashCode depend on it alone.
         */
        public static class TopicDetailFragments {
            public final MomentTopic momentTopic;

            public TopicDetailFragments(MomentTopic momentTopic) {
                DisplayUtils.checkNotNull(momentTopic, "momentTopic == null");
                this.momentTopic = momentTopic;
            }

            public r marshaller() {
                return new NullableObjectWriter(this);
            }

            public static final class TopicDetailFragmentsMapper implements d_2<TopicDetailFragments> {
                public final MomentTopic.TopicMapper momentTopicMapper = new MomentTopic.TopicMapper();
            }
            public transient volatile String stringCache;

            @Override
            public String toString() {
                if (stringCache == null) {
                    stringCache = "Fragments{"
                            + "momentTopic=" + momentTopic
                            + "}";
                }
                return stringCache;
            }

            public transient volatile int hashCodeCache;
            public transient volatile boolean hashCodeComputed;

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= momentTopic.hashCode();
                    hashCodeCache = h;
                    hashCodeComputed = true;
                }
                return hashCodeCache;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof TopicDetailFragments) {
                    TopicDetailFragments that = (TopicDetailFragments) o;
                    return this.momentTopic.equals(that.momentTopic);
                }
                return false;
            }
        }
        public transient volatile String stringCache;

        @Override
        public String toString() {
            if (stringCache == null) {
                stringCache = "TopicDetail{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return stringCache;
        }

        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof TopicDetail) {
                TopicDetail that = (TopicDetail) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }
    }

    /**
     * Keeps the three wrapped variables and a map of those to be sent. The LinkedHashMap keeps
     * insertion order, so entries appear as after, before, topicIds.
     */
    public static final class Variables extends k_2.b_2 {
        public final f_2<String> after;
        public final f_2<String> before;
        public final f_2<List<String>> topicIds;

        /**
         * Filled only in the constructor. transient keeps it out of default serialization, so it
         * is not carried by serialized copies.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(f_2<String> after, f_2<String> before, f_2<List<String>> topicIds) {
            this.after = after;
            this.before = before;
            this.topicIds = topicIds;
            // Only a variable whose b flag is true gets an entry, holding its a value. If only
            // topicIds.b is true, for example, the map has the single key "topicIds", and after
            // and before are left out entirely rather than stored as null.
            if (after.b) {
                valueMap.put("after", after.a);
            }
            if (before.b) {
                valueMap.put("before", before.a);
            }
            if (topicIds.b) {
                valueMap.put("topicIds", topicIds.a);
            }
        }

        @Override
        public Map<String, Object> b() {
            // Callers get an unmodifiable view: they can't add or remove entries, but the view
            // still reads through to valueMap.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public g_2 a() {
            // Makes a new VariablesMarshaller wrapping this Variables on each call.
            return new VariablesMarshaller(this);
        }
    }

    /**
     * Every field starts as f_2.a(). setAfter and setTopicIds wrap a plain value with
     * f_2.a(value), while before(...) stores an already wrapped f_2 as given.
     */
    public static final class Builder {
        public f_2<String> after = f_2.a();
        public f_2<String> before = f_2.a();
        public f_2<List<String>> topicIds = f_2.a();

        public Builder() {
        }

        public Builder setAfter(String after) {
            this.after = f_2.a(after);
            return this;
        }

        public Builder setTopicIds(List<String> topicIds) {
            this.topicIds = f_2.a(topicIds);
            return this;
        }

        /**
         * Unlike the two setters, this stores its argument unchanged. A null passed here is caught
         * only when build() runs the constructor's checks.
         */
        public Builder before(f_2<String> before) {
            this.before = before;
            return this;
        }

        public TopicPublishListQuery build() {
            // Each call creates a new query from the fields' current values. Later setter calls
            // reassign the Builder's fields and don't touch a query already built.
            return new TopicPublishListQuery(after, before, topicIds);
        }
    }
}
