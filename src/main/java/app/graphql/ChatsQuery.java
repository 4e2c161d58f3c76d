/*
 * Describes a paged GraphQL query for chats and turns its response into immutable value objects.
 * The document asks for one page after an optional cursor, and before is fixed to an empty string.
 * Variables carries that cursor. Data.Mapper starts the read and hands off to the Chats, PageInfo,
 * Edge and Node mappers in turn, down to an OlaaUser fragment for each node. Each mapper reads its
 * fields by position in its class's FIELDS array, so those arrays, the constructor arguments and
 * the document must stay in the same order. Every value class caches its toString and hashCode on
 * first use.
 */
package app.graphql;

import app.bridge.OlaaUser;
import app.util.LogHelper;
import common.util.DisplayUtils;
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

public final class ChatsQuery
        implements e.b.a.a.n_2 {
    /**
     * Set once in the static block near the end of the class; name() hands this one shared object
     * to every instance.
     */
    public static final e.b.a.a.m_2 OPERATION_NAME;

    // Whitespace runs are collapsed before the document is sent.
    public static final String QUERY_DOCUMENT = ("query getChats($after:String) {\n"
            + "  chats(after: $after, before: \"\") {\n"
            + "    __typename\n"
            + "    pageInfo {\n"
            + "      __typename\n"
            + "      endCursor\n"
            + "      hasNextPage\n"
            + "    }\n"
            + "    edges {\n"
            + "      __typename\n"
            + "      cursor\n"
            + "      node {\n"
            + "        __typename\n"
            + "        ...OlaaUser\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment OlaaUser on User {\n"
            + "  __typename\n"
            + "  id\n"
            + "  nickname\n"
            + "  age\n"
            + "  gender\n"
            + "  birthdayDate\n"
            + "  createdAt\n"
            + "  online\n"
            + "  lastOnlineTime\n"
            + "  career\n"
            + "  education\n"
            + "  hometown\n"
            + "  location\n"
            + "  languages\n"
            + "  languagesDisplay\n"
            + "  tags {\n"
            + "    __typename\n"
            + "    id\n"
            + "    displayName\n"
            + "  }\n"
            + "  religion\n"
            + "  religionDisplay\n"
            + "  signature\n"
            + "  official\n"
            + "  claw\n"
            + "  accountType\n"
            + "  avatar\n"
            + "  album {\n"
            + "    __typename\n"
            + "    id\n"
            + "    mediumUrl\n"
            + "    originalUrl\n"
            + "    thumbnailUrl\n"
            + "    facecropUrl\n"
            + "  }\n"
            + "  city\n"
            + "  blockStatus {\n"
            + "    __typename\n"
            + "    blockGreeting\n"
            + "    blockPublishMoment\n"
            + "    blockLikeMoment\n"
            + "    blockVallaRia\n"
            + "  }\n"
            + "  likeCount\n"
            + "  warning\n"
            + "  momentCount\n"
            + "  mobile\n"
            + "  vip\n"
            + "  blackStatus\n"
            + "}").replaceAll("\\s *", " ");


    /**
     * Built once in the constructor; d() returns this same object on every call.
     */
    public final Variables variables;

    /**
     * The cursor wrapper is passed even for a first page; Builder supplies the one it got from
     * f_2.a() unless its field was reassigned.
     */
    public ChatsQuery(e.b.a.a.f_2<String> after) {
        DisplayUtils.a(after, "after == null");
        variables = new Variables(after);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Object a(e.b.a.a.k_2.a_2 dataValue) {
        // Only this query's Data can come in here; any other a_2 implementation fails the cast
        // with a ClassCastException.
        return (ChatsQuery.Data) dataValue;
    }

    @Override
    public q<Data> b() {
        // Each call makes a new Data.Mapper, whose constructor builds its own chain of nested
        // mappers down to OlaaUser.OlaaUserMapper, so no mapper object is shared between calls.
        return new Data.Mapper();
    }

    @Override
    public String c() {
        // Returns the text collapsed at class load, where each whitespace character plus the
        // spaces after it becomes one space; "{\n    __typename" is sent as "{ __typename".
        return QUERY_DOCUMENT;
    }

    @Override
    public e.b.a.a.k_2.b_2 d() {
        return variables;
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public String a() {
        // Returns a fixed 64-character hex string that is the same for every instance, whatever
        // the variables hold.
        return "8621897f1761debc450d9819275c76af966c1d9fb53c17fb5ae161b2e2955518";
    }

    static {
        OPERATION_NAME = new GetChatsName();
    }

    /**
     * Holds the optional after cursor together with a name-to-value map of only the variables that
     * carry a value.
     */
    public static final class Variables
            extends e.b.a.a.k_2.b_2 {
        public final e.b.a.a.f_2<String> after;
        /**
         * Insertion-ordered and transient; it is filled only in the constructor and never written
         * after that.
         */
        public final transient Map<String, Object> valueMap;

        public Variables(e.b.a.a.f_2<String> afterValue) {
            super();
            this.valueMap = new LinkedHashMap();
            this.after = afterValue;
            // The after entry is added only when the wrapper's b flag is true, using its a field;
            // otherwise the map stays empty.
            if (afterValue.b) {
                this.valueMap.put("after", afterValue.a);
            }
        }

        @Override
        public e.b.a.a.g_2 a() {
            // A new AfterCursorWriter wrapping this Variables object is created on each call.
            return new AfterCursorWriter(this);
        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view, so they cannot add or remove entries in valueMap.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Root of a response: wraps the single chats field, which goes through DisplayUtils.a in the
     * constructor.
     */
    public static class Data
            implements e.b.a.a.k_2.a_2 {
        public static final p[] FIELDS;
        public final Chats chats;
        public volatile transient String cachedToString;
        public volatile transient int cachedHashCode;
        /**
         * Kept apart from cachedHashCode because 0 is a possible hash and so cannot mark "not yet
         * computed".
         */
        public volatile transient boolean hashCodeComputed;

        public Data(Chats chatsValue) {
            super();
            DisplayUtils.a(chatsValue, "chats == null");
            this.chats = chatsValue;
        }

        @Override
        public r a() {
            return new ConfigProviderAdapter(this);
        }

        public String toString() {
            // Built on the first call and reused; two threads racing here can only build the same
            // string twice, since chats is final.
            if (cachedToString == null) {
                cachedToString = LogHelper.a(LogHelper.a("Data{chats="), chats, "}");
            }
            return cachedToString;
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof Data) {
                Data that = (Data) object;
                return chats.equals(that.chats);
            }
            return false;
        }

        public int hashCode() {
            if (!hashCodeComputed) {
                int hEdges = 1;
                // Multiplication binds tighter than XOR, so the result is 1000003 ^
                // chats.hashCode(); a chats hash of 5 gives 1000003 ^ 5 = 1000006.
                hEdges = hEdges * 1000003 ^ chats.hashCode();
                cachedHashCode = hEdges;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        static {
            p[] fields = new p[1];
            // The argument map mirrors chats(after: $after, before: "") in the document. after
            // points at the variable named after through a kind/variableName map, and before is
            // the literal empty string. Both maps are wrapped as unmodifiable before they are
            // stored.
            Map<String, Object> argumentMap = new HashMap<>(2);
            Map<String, Object> variableMap = new HashMap<>(2);
            variableMap.put("kind", "Variable");
            variableMap.put("variableName", "after");
            argumentMap.put("after", Collections.unmodifiableMap(variableMap));
            argumentMap.put("before", "");
            fields[0] = p.e("chats", "chats", Collections.unmodifiableMap(argumentMap), false, Collections.emptyList());
            FIELDS = fields;
        }

        public static final class Mapper
                implements q {
            /**
             * Created with the Mapper; a(s) passes the Mapper itself into the reader's wrapper
             * rather than this field.
             */
            public final Chats.DataMapper chatsFieldMapper;

            public Mapper() {
                super();
                chatsFieldMapper = new Chats.DataMapper();
            }

            @Override
            public Object a(s responseReader) {
                p[] fields = FIELDS;
                // The reader must be an e.b.a.e.f.a_2 or the cast fails. Chats comes from reading
                // FIELDS[0] through a VallaRiaMatchInfoMapperWrapper around this Mapper and is
                // then wrapped in Data.
                return new Data((Chats) ((e.b.a.e.f.a_2) responseReader).a(fields[0], new VallaRiaMatchInfoMapperWrapper(this)));
            }
        }
    }

    public static final class Builder {
        /**
         * Holds only the after cursor wrapper. It starts from f_2.a(), and since this class has no
         * setter, callers change it by assigning the public field before build().
         */
        public e.b.a.a.f_2<String> variables;

        public Builder() {
            super();
            variables = e.b.a.a.f_2.a();
        }

        public ChatsQuery build() {
            // Each call creates a new query from the current field value, so every query built
            // from one builder shares the same wrapper object.
            return new ChatsQuery(variables);
        }
    }

    /**
     * One page of the chat list; typename and pageInfo go through DisplayUtils.a, while edges is
     * taken as given and may be null.
     */
    public static class Chats {
        public static final p[] FIELDS;
        public final String typename;
        public final PageInfo pageInfo;
        public final List<Edge> edges;
        public volatile transient String cachedToString;
        public volatile transient int cachedHashCode;
        public volatile transient boolean hashCodeComputed;

        public Chats(String typeNameValue, PageInfo pageInfoValue, List<Edge> edgesValue) {
            super();
            DisplayUtils.a(typeNameValue, "__typename == null");
            typename = typeNameValue;
            DisplayUtils.a(pageInfoValue, "pageInfo == null");
            pageInfo = pageInfoValue;
            // Unchecked, which is why equals and hashCode treat a null list as a case of its own.
            edges = edgesValue;
        }

        public List<Edge> edges() {
            // Returns the stored list itself, which may be null.
            return edges;
        }

        public r marshaller() {
            return new ChatsMarshaller(this);
        }

        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Chats{__typename=" + typename + ", "
                        + "pageInfo=" + pageInfo + ", "
                        + "edges=" + edges + "}";
            }
            return cachedToString;
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof Chats) {
                Chats that = (Chats) object;
                // Two pages are equal when their type names and page info match and their edges
                // are both null or equal lists.
                return typename.equals(that.typename) && pageInfo.equals(that.pageInfo) && (edges == null ? that.edges == null : edges.equals(that.edges));
            }
            return false;
        }

        public int hashCode() {
            if (!hashCodeComputed) {
                int hEdges = 1;
                hEdges = hEdges * 1000003 ^ typename.hashCode();
                hEdges = hEdges * 1000003 ^ pageInfo.hashCode();
                // A null edges list adds 0, so the hash is ((1000003 ^ t) * 1000003 ^ p) *
                // 1000003, where t and p are the typename and pageInfo hashes.
                hEdges = hEdges * 1000003 ^ (edges == null ? 0 : edges.hashCode());
                cachedHashCode = hEdges;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        static {
            // DataMapper reads index 0 as __typename, 1 as pageInfo and 2 as edges. The boolean
            // argument is true only for edges, the one field its constructor leaves unchecked.
            FIELDS = new p[]{p.f("__typename", "__typename", null, false, Collections.emptyList()), p.e("pageInfo", "pageInfo", null, false, Collections.emptyList()), p.d("edges", "edges", null, true, Collections.emptyList())};
        }

        public static final class DataMapper
                implements q<Chats> {
            public final PageInfo.Mapper pageInfoFieldMapper;
            public final Edge.Mapper edgeFieldMapper;

            public DataMapper() {
                super();
                pageInfoFieldMapper = new PageInfo.Mapper();
                edgeFieldMapper = new Edge.Mapper();
            }

            @Override
            public Chats a(s responseReader) {
                p[] fields = FIELDS;
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) responseReader;
                // Reads in FIELDS order. Page info goes through a ChatsPageInfoReader and the
                // edges list through a ResponseMapper2, and both are given this mapper.
                return new Chats(reader.d(fields[0]), (PageInfo) reader.a(fields[1], new ChatsPageInfoReader(this)), reader.a(fields[2], new ResponseMapper2(this)));
            }
        }
    }

    /**
     * One chat entry, holding a cursor and the node it points at; all three constructor arguments
     * go through DisplayUtils.a.
     */
    public static class Edge {
        public static final p[] FIELDS;
        public final String typename;
        public final String cursor;
        public final Node node;
        public volatile transient String cachedToString;
        public volatile transient int cachedHashCode;
        public volatile transient boolean hashCodeComputed;

        public Edge(String typeNameValue, String cursorValue, Node nodeValue) {
            super();
            DisplayUtils.a(typeNameValue, "__typename == null");
            typename = typeNameValue;
            DisplayUtils.a(cursorValue, "cursor == null");
            cursor = cursorValue;
            DisplayUtils.a(nodeValue, "node == null");
            node = nodeValue;
        }

        public r marshaller() {
            return new UcWriter(this);
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof Edge) {
                Edge that = (Edge) object;
                // All three fields are set by the checked constructor, so they are compared
                // without null guards.
                return typename.equals(that.typename) && cursor.equals(that.cursor) && node.equals(that.node);
            }
            return false;
        }

        public int hashCode() {
            if (!hashCodeComputed) {
                int hEdges = 1;
                hEdges = hEdges * 1000003 ^ typename.hashCode();
                hEdges = hEdges * 1000003 ^ cursor.hashCode();
                hEdges = hEdges * 1000003 ^ node.hashCode();
                cachedHashCode = hEdges;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Edge{__typename=" + typename + ", "
                        + "cursor=" + cursor + ", "
                        + "node=" + node + "}";
            }
            return cachedToString;
        }

        static {
            // Indices 0, 1 and 2 are __typename, cursor and node, in the order Edge.Mapper reads
            // them.
            FIELDS = new p[]{p.f("__typename", "__typename", null, false, Collections.emptyList()), p.f("cursor", "cursor", null, false, Collections.emptyList()), p.e("node", "node", null, false, Collections.emptyList())};
        }

        public static final class Mapper
                implements q<Edge> {
            public final Node.Mapper nodeFieldMapper;

            public Mapper() {
                super();
                nodeFieldMapper = new Node.Mapper();
            }

            @Override
            public Edge a(s responseReader) {
                p[] fields = FIELDS;
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) responseReader;
                // cursor is read the same way as __typename, and the node goes through a
                // UcMapperWrapper around this mapper.
                return new Edge(reader.d(fields[0]), reader.d(fields[1]), (Node) reader.a(fields[2], new UcMapperWrapper(this)));
            }
        }
    }

    /**
     * Paging state. endCursor may be null, while hasNextPage is a primitive and so always has a
     * value.
     */
    public static class PageInfo {
        public static final p[] FIELDS;
        public final String typename;
        public final String endCursor;
        public final boolean hasNextPage;
        public volatile transient String cachedToString;
        public volatile transient int cachedHashCode;
        public volatile transient boolean hashCodeComputed;

        public PageInfo(String typeNameValue, String endCursorValue, boolean hasNextPageValue) {
            super();
            DisplayUtils.a(typeNameValue, "__typename == null");
            typename = typeNameValue;
            // endCursor is stored without a check, so equals and hashCode guard it against null.
            endCursor = endCursorValue;
            hasNextPage = hasNextPageValue;
        }

        public r marshaller() {
            return new RecordMarshaller(this);
        }

        public String toString() {
            if (cachedToString == null) {
                cachedToString = "PageInfo{__typename=" + typename + ", "
                        + "endCursor=" + endCursor + ", "
                        + "hasNextPage=" + hasNextPage + "}";
            }
            return cachedToString;
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof PageInfo) {
                PageInfo that = (PageInfo) object;
                return typename.equals(that.typename) && (endCursor == null ? that.endCursor == null : endCursor.equals(that.endCursor)) && hasNextPage == that.hasNextPage;
            }
            return false;
        }

        public int hashCode() {
            if (!hashCodeComputed) {
                int hEdges = 1;
                hEdges = hEdges * 1000003 ^ typename.hashCode();
                hEdges = hEdges * 1000003 ^ (endCursor == null ? 0 : endCursor.hashCode());
                // Boolean.hashCode is 1231 for true and 1237 for false, so the flag always changes
                // the hash.
                hEdges = hEdges * 1000003 ^ Boolean.valueOf(hasNextPage).hashCode();
                cachedHashCode = hEdges;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        static {
            // Only endCursor is marked true here, which matches the argument the constructor
            // leaves unchecked.
            FIELDS = new p[]{p.f("__typename", "__typename", null, false, Collections.emptyList()), p.f("endCursor", "endCursor", null, true, Collections.emptyList()), p.a("hasNextPage", "hasNextPage", null, false, Collections.emptyList())};
        }

        public static final class Mapper
                implements q<PageInfo> {
            public Mapper() {
                super();
            }

            @Override
            public PageInfo a(s responseReader) {
                p[] fields = FIELDS;
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) responseReader;
                // Index 2 is read through the single-argument a(...) and goes straight into the
                // boolean parameter.
                return new PageInfo(reader.d(fields[0]), reader.d(fields[1]), reader.a(fields[2]));
            }
        }
    }

    /**
     * The user behind a chat edge: a type name plus the fragments read for it.
     */
    public static class Node {
        public static final p[] FIELDS;
        public final String typename;
        public final Fragments fragments;
        public volatile transient String cachedToString;
        public volatile transient int cachedHashCode;
        public volatile transient boolean hashCodeComputed;

        public Node(String typeNameValue, Fragments fragmentsValue) {
            super();
            DisplayUtils.a(typeNameValue, "__typename == null");
            typename = typeNameValue;
            DisplayUtils.a(fragmentsValue, "fragments == null");
            fragments = fragmentsValue;
        }

        /**
         * Static accessor for the fragments; passing a null node throws NullPointerException.
         */
        public static Fragments getFragments(Node node) {
            return node.fragments;
        }

        public r marshaller() {
            return new ChatNodeMarshaller(this);
        }

        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Node{__typename=" + typename + ", "
                        + "fragments=" + fragments + "}";
            }
            return cachedToString;
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof Node) {
                Node that = (Node) object;
                return typename.equals(that.typename) && fragments.equals(that.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!hashCodeComputed) {
                int hEdges = 1;
                hEdges = hEdges * 1000003 ^ typename.hashCode();
                hEdges = hEdges * 1000003 ^ fragments.hashCode();
                cachedHashCode = hEdges;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        static {
            // Both entries use the name __typename. The second carries the list ["User"], which
            // matches the on User type condition of the fragment in the query document.
            FIELDS = new p[]{p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("__typename", "__typename", Arrays.asList("User"))};
        }

        public static final class Mapper
                implements q<Node> {
            public final Fragments.Mapper fragmentsFieldMapper;

            public Mapper() {
                super();
                fragmentsFieldMapper = new Fragments.Mapper();
            }

            @Override
            public Node a(s responseReader) {
                p[] fields = Node.FIELDS;
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) responseReader;
                // Index 1 is read through a UserFieldResolver around this mapper, and its result
                // becomes the node's fragments.
                return new Node(reader.d(fields[0]), (Fragments) reader.a(fields[1], new UserFieldResolver(this)));
            }
        }

        /**
         * Holds the OlaaUser fragment read for a node; the constructor passes it through
         * DisplayUtils.a.
         */
        public static class Fragments {
            public final OlaaUser olaaUser;
            public volatile transient String cachedToString;
            public volatile transient int cachedHashCode;
            public volatile transient boolean hashCodeComputed;

            public Fragments(OlaaUser olaaUserValue) {
                super();
                DisplayUtils.a(olaaUserValue, "olaaUser == null");
                olaaUser = olaaUserValue;
            }

            public r marshaller() {
                return new ChatNodeFragmentsMarshaller(this);
            }


            public String toString() {
                if (cachedToString == null) {
                    cachedToString = "Fragments{"
                            + "olaaUser=" + olaaUser
                            + "}";
                }
                return cachedToString;
            }

            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                }
                if (object instanceof Fragments) {
                    Fragments that = (Fragments) object;
                    return olaaUser.equals(that.olaaUser);
                }
                return false;
            }

            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    // Same seeded scheme as the other classes: 1000003 ^ olaaUser.hashCode().
                    h = h * 1000003 ^ olaaUser.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public static final class Mapper
                    implements e.b.a.a.d_2<Fragments> {
                /**
                 * Made once at construction; this class declares nothing else.
                 */
                public final OlaaUser.OlaaUserMapper olaaUserFieldMapper;

                public Mapper() {
                    super();
                    olaaUserFieldMapper = new OlaaUser.OlaaUserMapper();
                }
            }
        }
    }
}
