/*
 * Defines one paged greetings query: its whitespace-collapsed text, its single after variable, and
 * an immutable response tree in which Data holds Greetings, Greetings holds a PageInfo and a list
 * of Edge, and each Edge holds a Node whose Fragments wrap a Greeting. Each level's mapper reads
 * fields by index in the order of that level's FIELDS array. Nested levels are read through
 * adapter objects that are given the enclosing mapper. Each value class computes its hash and
 * string once, on first use, and returns the stored result afterwards.
 */
package app.graphql;

import app.bridge.Greeting;
import c.AppContext;
import app.util.LogHelper;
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

public final class GetSayHisQuery implements e.b.a.a.n_2 {
    /**
     * The regex matches one whitespace character followed by any run of spaces and replaces it
     * with a single space, so every line break plus its indentation collapses. For example "{\n
     * greetings" becomes "{ greetings", and "\n    pageInfo {" becomes " pageInfo {". Argument
     * names and the before literal here must stay in step with the argument map built in Data's
     * static block.
     */
    public static final String QUERY_DOCUMENT = ("query getSayHis($after:String) {\n"
            + "  greetings(after: $after, before: \"\") {\n"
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
            + "        ...Greeting\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment Greeting on Greeting {\n"
            + "  __typename\n"
            + "  content\n"
            + "  createdAt\n"
            + "  from {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
            + "  id\n"
            + "  readStatus\n"
            + "  to {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
            + "  updatedAt\n"
            + "  type\n"
            + "  reference {\n"
            + "    __typename\n"
            + "    ... on GreetingMomentInfo {\n"
            + "      id\n"
            + "      thumbUrl\n"
            + "    }\n"
            + "  }\n"
            + "  isPrivileged\n"
            + "}").replaceAll("\\s *", " ");

    /**
     * One shared instance; name() returns it on every call rather than creating a new one.
     */
    public static final e.b.a.a.m_2 OPERATION_NAME = new GetSayHisOperationName();

    /**
     * Built once in the constructor from the after value; d() returns this same object.
     */
    public final Variables variables;
    /**
     * The after value is passed to AppContext.DisplayUtils.a together with the message "after ==
     * null" before the Variables object is built from it.
     */
    public GetSayHisQuery(e.b.a.a.f_2<String> after) {
        AppContext.DisplayUtils.a(after, "after == null");
        variables = new Variables(after);
    }
    /**
     * Returns the collapsed document computed once at class load, so the same string comes back on
     * every call.
     */
    public String c() {
        return QUERY_DOCUMENT;
    }

    public e.b.a.a.k_2.b_2 d() {
        return variables;
    }

    /**
     * Creates a fresh DataMapper on each call, and each one carries its own GreetingsMapper.
     */
    public q<Data> b() {
        return new Data.DataMapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    /**
     * The cast throws ClassCastException for any object that is not a GetSayHisQuery.Data.
     */
    public Object a(e.b.a.a.k_2.a_2 data) {
        return (Data) data;
    }

    /**
     * Collects the optional cursor and builds the query from it. The builder can be reused, and
     * each build() call creates a new query.
     */
    public static final class Builder {

        /**
         * Starts from the value returned by e.b.a.a.f_2.a(), which is what build() uses when
         * after(...) is never called.
         */
        public e.b.a.a.f_2<String> after = e.b.a.a.f_2.a();

        public Builder() {
        }

        public Builder after(e.b.a.a.f_2<String> after) {
            this.after = after;
            return this;
        }

        public GetSayHisQuery build() {
            return new GetSayHisQuery(after);
        }
    }

    /**
     * Returns a fixed string constant that does not depend on the variables.
     */
    public String a() {
        return "b39d4ece9fad4e0fa8f60e8d9aca7d6f5886c457f0b181cace46d73e0deb5ecf";
    }

    
    /**
     * Holds the after value and a name-to-value map of the variables. The map gains an entry only
     * under the condition checked in the constructor.
     */
    public static final class Variables extends e.b.a.a.k_2.b_2 {

        public final e.b.a.a.f_2<String> after;

        /**
         * LinkedHashMap keeps keys in insertion order. The field is transient, so Java
         * serialization skips it.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(e.b.a.a.f_2<String> after) {
            this.after = after;
            // The "after" key is added only when the b flag of after is true. Otherwise b()
            // returns an empty map, although the after field itself is still set.
            if (after.b) {
                this.valueMap.put("after", after.a);
            }
        }
        

        /**
         * Creates a new SayHisVariablesMarshaller bound to this instance on each call.
         */
        public e.b.a.a.g_2 a() {
            return new SayHisVariablesMarshaller(this);
        }

        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    
    /**
     * Root of the response. It holds only the greetings field and uses the same hash and string
     * caching as the nested classes.
     */
    public static class Data implements e.b.a.a.k_2.a_2 {
        public static final p[] FIELDS;
        static {
            // Builds the argument map for greetings. after maps to a nested map with kind
            // "Variable" and variableName "after", so it refers to the query variable rather than
            // a fixed value. The nested map and the outer map are both wrapped read-only.
            Map<String, Object> _greetingsArgs0content = new HashMap<>(2);
            _greetingsArgs0content.put("kind", "Variable");
            _greetingsArgs0content.put("variableName", "after");
            Map<String, Object> _greetingsArgs0 = new HashMap<>(2);
            _greetingsArgs0.put("after", Collections.unmodifiableMap(_greetingsArgs0content));
            // before is a literal, matching the literal written in the query text.
            _greetingsArgs0.put("before", "");
            Map<String, Object> greetingsArgs0 = Collections.unmodifiableMap(_greetingsArgs0);
            FIELDS = new p[]{
                p.e("greetings", "greetings", greetingsArgs0, false, Collections.emptyList())
            };
        }
        
        /**
         * Passed to the check call in the constructor, and later used in equals, hashCode and
         * toString without a null test.
         */
        public final Greetings greetings;
        /**
         * These three caches are filled on the first toString or hashCode call. cachedHashCode is
         * written before hashCodeComputed is set, so a thread that sees the flag true also sees
         * the stored value.
         */
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public Data(Greetings greetings) {
            AppContext.DisplayUtils.a(greetings, "greetings == null");
            this.greetings = greetings;
        }
        
        public r a() {
            return new DataMarshaller6(this);
        }

        /**
         * Reads the single greetings field at index 0 of Data.FIELDS.
         */
        public static final class DataMapper implements q<Data> {
            public final Greetings.GreetingsMapper greetingsFieldMapper = new Greetings.GreetingsMapper();

            @Override
            public Data a(s responseReader) {
                final p[] fields = Data.FIELDS;
                // The nested object is read through a ValueProviderAdapter that is given this
                // mapper, and the result is cast to Greetings.
                final Greetings greetings = (Greetings) responseReader.a(fields[0], new ValueProviderAdapter(this));
                return new Data(greetings);
            }
        }

        /**
         * Equality depends only on greetings, which is the same input hashCode uses, so equal
         * objects hash alike.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return this.greetings.equals(that.greetings);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once. For example, h starts at 1, becomes 1000003 after the multiply, and
            // the result is 1000003 XOR greetings.hashCode().
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= greetings.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // Built once and reused, so it shows greetings as it was on the first call.
            if (cachedToString == null) {
                cachedToString = LogHelper.a(LogHelper.a("Data{greetings="), 
                        greetings, "}");
            }
            return cachedToString;
        }
    }

    
    /**
     * Holds the paging state and the edges of one page of greetings.
     */
    public static class Greetings {
        /**
         * The indexes matter: the mapper reads index 0 as __typename, index 1 as pageInfo and
         * index 2 as edges. Reordering this array without changing the mapper would read the wrong
         * fields.
         */
        public static final p[] FIELDS = new p[]{ 
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.e("pageInfo", "pageInfo", null, false, Collections.emptyList()),
                p.d("edges", "edges", null, true, Collections.emptyList())
        };
                
        public final String typename;
        public final PageInfo pageInfo;
        public final List<Edge> edges;
        public List<Edge> getEdges() {
            return this.edges;
        }
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * typename and pageInfo are each passed to the check call with a message naming them, but
         * edges is not, so edges may be null. equals, hashCode and toString all allow for that.
         */
        public Greetings(String typename, PageInfo pageInfo, List<Edge> edges) {
            AppContext.DisplayUtils.a(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils.a(pageInfo, "pageInfo == null");
            this.pageInfo = pageInfo;
            this.edges = edges;
        }

        public r marshaller() {
            return new NestedFieldsWriter(this);
        }

        /**
         * Passes itself to GreetingsPageInfoReader and ObjectReaderAdapter, and its two mapper
         * fields are created once per GreetingsMapper.
         */
        public static final class GreetingsMapper implements q<Greetings> {
            public final PageInfo.PageInfoMapper pageInfoFieldMapper = new PageInfo.PageInfoMapper();

            public final Edge.EdgeMapper edgeFieldMapper = new Edge.EdgeMapper();

            @Override
            public Greetings a(s responseReader) {
                final p[] fields = Greetings.FIELDS;
                final String typename = responseReader.d(fields[0]);
                final PageInfo pageInfo = (PageInfo) responseReader.a(fields[1], new GreetingsPageInfoReader(this));
                final List<Edge> edges = responseReader.a(fields[2], new ObjectReaderAdapter(this));
                return new Greetings(typename, pageInfo, edges);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Greetings) {
                Greetings that = (Greetings) o;
                // Two null edge lists count as equal. A null list never equals a non-null one,
                // even an empty one.
                return this.typename.equals(that.typename)
                        && this.pageInfo.equals(that.pageInfo)
                        && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The fields are mixed in order as h = (h * 1000003) XOR fieldHash. A null edges list
            // contributes 0, so a Greetings with no edges hashes as ((1000003 ^ t) * 1000003 ^ p)
            // * 1000003, where t and p are the typename and pageInfo hashes.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= pageInfo.hashCode();
                h *= 1000003;
                h ^= (edges == null) ? 0 : this.edges.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = LogHelper.a(LogHelper.a("Greetings{__typename=").append(this.typename)
                        .append(", pageInfo=").append(this.pageInfo).append(", edges="), 
                        this.edges, "}");
            }
            return cachedToString;
        }
    }

    
    /**
     * Paging state for one page: endCursor may be null, while hasNextPage is a primitive and
     * therefore always has a value.
     */
    public static class PageInfo {
        public static final p[] FIELDS = new p[]{ p.f("__typename", 
                "__typename", null, false, Collections.emptyList()),
                        p.f("endCursor", "endCursor", null, true, Collections.emptyList()),
                        p.a("hasNextPage", "hasNextPage",
                                null, false, Collections.emptyList())
        };
        
        public final String typename;
        public final String endCursor;
        public final boolean hasNextPage;
        public boolean getHasNextPage() {
            return this.hasNextPage;
        }
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * Only typename goes through the check call. endCursor is stored as given, including null.
         */
        public PageInfo(String typename, String endCursor, boolean hasNextPage) {
            AppContext.DisplayUtils.a(typename, "__typename == null");
            this.typename = typename;
            this.endCursor = endCursor;
            this.hasNextPage = hasNextPage;
        }

        public r marshaller() {
            return new PageInfoMarshaller(this);
        }

        public static final class PageInfoMapper implements q<PageInfo> {
            @Override
            public PageInfo a(s responseReader) {
                // Reads index 0 and index 1 as strings and index 2 as a boolean, matching the
                // order of FIELDS.
                final p[] fields = PageInfo.FIELDS;
                final String typename = responseReader.d(fields[0]);
                final String endCursor = responseReader.d(fields[1]);
                final boolean hasNextPage = responseReader.a(fields[2]);
                return new PageInfo(typename, endCursor, hasNextPage);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PageInfo) {
                PageInfo that = (PageInfo) o;
                // A null endCursor equals only another null endCursor.
                return this.typename.equals(that.typename)
                        && ((this.endCursor == null) ? (that.endCursor == null)
                                : this.endCursor.equals(that.endCursor))
                        && this.hasNextPage == that.hasNextPage;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (endCursor == null) ? 0 : this.endCursor.hashCode();
                h *= 1000003;
                // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag always
                // changes the hash.
                h ^= Boolean.valueOf(this.hasNextPage).hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = LogHelper.a(LogHelper.a("PageInfo{__typename=").append(this.typename)
                        .append(", endCursor=").append(this.endCursor).append(", hasNextPage="), 
                                        this.hasNextPage, "}");
            }
            return cachedToString;
        }
    }

    
    /**
     * One greeting entry in the page. typename, cursor and node are all passed to the check call
     * in the constructor, and equals and hashCode use them without null tests.
     */
    public static class Edge {
        public static final p[] FIELDS = new p[]{ 
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("cursor", "cursor", null, false, Collections.emptyList()),
                p.e("node", "node", null, false, Collections.emptyList())
        };
        
        public final String typename;
        public final String cursor;
        public final Node node;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public Edge(String typename, String cursor, Node node) {
            AppContext.DisplayUtils.a(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils.a(cursor, "cursor == null");
            this.cursor = cursor;
            AppContext.DisplayUtils.a(node, "node == null");
            this.node = node;
        }

        public r marshaller() {
            return new EdgeMarshaller(this);
        }

        public static final class EdgeMapper implements q<Edge> {
            public final Node.NodeMapper nodeFieldMapper = new Node.NodeMapper();

            @Override
            public Edge a(s responseReader) {
                final p[] fields = Edge.FIELDS;
                final String typename = responseReader.d(fields[0]);
                final String cursor = responseReader.d(fields[1]);
                // node is read through a NodeObjectReader that is given this mapper, and the
                // result is cast to Node.
                final Node node = (Node) responseReader.a(fields[2], new NodeObjectReader(this));
                return new Edge(typename, cursor, node);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Edge) {
                Edge that = (Edge) o;
                return this.typename.equals(that.typename)
                        && this.cursor.equals(that.cursor)
                        && this.node.equals(that.node);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= cursor.hashCode();
                h *= 1000003;
                h ^= node.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = LogHelper.a(LogHelper.a("Edge{__typename=").append(this.typename)
                        .append(", cursor=").append(this.cursor).append(", node="), 
                                this.node, "}");
            }
            return cachedToString;
        }
    }

    
    /**
     * Wraps a greeting node. Its data is reached through Fragments rather than through direct
     * fields.
     */
    public static class Node {
        /**
         * Both entries use the response name "__typename". The second entry carries the type list
         * ["Greeting"], matching the "...Greeting" fragment spread in the query. The mapper reads
         * index 0 as the plain string and index 1 through GreetingResolver.
         */
        public static final p[] FIELDS = new p[]{ 
                p.f("__typename", "__typename", null, false,  Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList("Greeting"))
        };
                
        public final String typename;
        public final Fragments fragments;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public Node(String typename, Fragments fragments) {
            AppContext.DisplayUtils.a(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * A static accessor, so callers can get the fragments of a node without reading the field
         * directly.
         */
        public static Fragments fragmentsOf(Node node) {
            return node.fragments;
        }

        public r marshaller() {
            return new NestedMarshaller(this);
        }

        public static final class NodeMapper implements q<Node> {
            public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public Node a(s responseReader) {
                final p[] fields = Node.FIELDS;
                final String typename = responseReader.d(fields[0]);
                // The fragment data is read through a GreetingResolver that is given this mapper,
                // and the result is cast to Fragments.
                final Fragments fragments = (Fragments) responseReader.a(fields[1], new GreetingResolver(this));
                return new Node(typename, fragments);
            }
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

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = LogHelper.a(LogHelper.a("Node{__typename=").append(this.typename)
                        .append(", fragments="), 
                        this.fragments, "}");
            }
            return cachedToString;
        }

        
        /**
         * Holds the Greeting fragment of a node. The greeting is passed to the check call at
         * construction, and equals, hashCode and toString rely on it being present.
         */
        public static class Fragments {

            public final Greeting greeting;
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeComputed;

            public Fragments(Greeting greeting) {
                AppContext.DisplayUtils.a(greeting, "greeting == null");
                this.greeting = greeting;
            }

            public r marshaller() {
                return new OptionalUserMarshaller(this);
            }

            /**
             * Shows only a GreetingMapper field, created once for each FragmentsMapper instance.
             */
            public static final class FragmentsMapper implements e.b.a.a.d_2<Fragments> {
                public final Greeting.GreetingMapper greetingFieldMapper = new Greeting.GreetingMapper();
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // Equality and hash both depend only on greeting, so they stay consistent with
                    // each other.
                    return this.greeting.equals(that.greeting);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= greeting.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    cachedToString = LogHelper.a(LogHelper.a("Fragments{greeting="), 
                                    this.greeting, "}");
                }
                return cachedToString;
            }
        }
    }

}
