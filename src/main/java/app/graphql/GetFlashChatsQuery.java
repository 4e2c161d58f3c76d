/*
 * Describes one paged GraphQL query for flash chats and turns its response into immutable value
 * objects. The constructor wraps the after cursor in Variables, whose b() map holds it only when
 * after.b is true. On reading, Data.DataMapper reads flashChats, FlashChatsMapper reads the type
 * name, pageInfo and the edges list, EdgeMapper reads each edge, and NodeMapper reads the ChatUser
 * fragment of each node. Data, FlashChats, Edge, Node, Fragments and PageInfo each return a
 * marshaller that writes them back. They also compute their hash code and string once and reuse
 * them, which is sound because every field they hold is final.
 */
package app.graphql;

import app.bridge.ChatUser;
import app.data.model.CustomType;
import common.util.DisplayUtils;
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

public final class GetFlashChatsQuery implements n_2 {
    /**
     * Whitespace is collapsed before use: the pattern matches one whitespace character plus any
     * spaces after it and replaces the match with one space, so "{\n  flashChats" becomes "{
     * flashChats" and the whole document ends up on a single line. In the text, flashChats takes
     * the after variable while before is fixed to an empty string, which the descriptor built in
     * Data's static block mirrors.
     */
    public static final String queryDocument = "query getFlashtChats($after:String) {\n  flashChats(after: $after, before: \"\") {\n    __typename\n    pageInfo {\n      __typename\n      endCursor\n      hasNextPage\n    }\n    edges {\n      __typename\n      cursor\n      node {\n        __typename\n        ...ChatUser\n      }\n      percent\n      ttl\n      createdAt\n    }\n  }\n}\nfragment ChatUser on User {\n  __typename\n  id\n  nickname\n  age\n  gender\n  online\n  location\n  official\n  claw\n  accountType\n  avatar\n  album {\n    __typename\n    id\n    mediumUrl\n    originalUrl\n    thumbnailUrl\n    facecropUrl\n  }\n  city\n  vip\n  blackStatus\n}".replaceAll("\\s *", " ");
    /**
     * One shared instance for all queries; name() returns it rather than building a new one.
     */
    public static final m_2 operation = new GetFlashChatsName();
    /**
     * Set once in the constructor and returned by d().
     */
    public final GetFlashChatsQuery.Variables variables;

    /**
     * after itself is passed to DisplayUtils.checkNotNull before use; whether the cursor is
     * actually included is decided later in Variables by after.b.
     */
    public GetFlashChatsQuery(f_2<String> after) {
        DisplayUtils.checkNotNull(after, "after == null");
        this.variables = new GetFlashChatsQuery.Variables(after);
    }

    @Override
    public m_2 name() {
        return operation;
    }

    @Override
    public String a() {
        return "c77ad26cb9679761198c22ca9ce43e5f40eceb6e09c2e48c138f50cf6c7e9ac5";
    }

    @Override
    public String c() {
        return queryDocument;
    }

    /**
     * Returns the parsed data as it is, with no wrapping or conversion.
     */
    @Override
    public Object a(k_2.a_2 data) {
        return data;
    }

    /**
     * A fresh mapper tree is built on each call: DataMapper creates a FlashChatsMapper, which
     * creates PageInfoMapper and EdgeMapper, and so on, so no mapper is shared between two calls.
     */
    @Override
    public q<Data> b() {
        return new Data.DataMapper();
    }

    @Override
    public GetFlashChatsQuery.Variables d() {
        return this.variables;
    }

    /**
     * Same as new Builder(); after starts at the Builder's default until a caller sets it.
     */
    public static GetFlashChatsQuery.Builder builder() {
        return new GetFlashChatsQuery.Builder();
    }

    /**
     * Returns the same operation name that appears after "query" in queryDocument; changing one
     * without the other makes them differ.
     */
    private static final class GetFlashChatsName implements m_2 {
        private GetFlashChatsName() {
        }

        @Override
        public String name() {
            return "getFlashtChats";
        }
    }

    /**
     * Root of the response; it has exactly one field, flashChats, which must be non-null.
     */
    public static class Data implements k_2.a_2 {
        /**
         * Single descriptor for flashChats, filled in the static block below because its argument
         * maps must be built first.
         */
        public static final p[] fields;
        public final GetFlashChatsQuery.FlashChats flashChats;
        /**
         * Caches for toString and hashCode. They are transient, so serialization skips them, and
         * volatile, so a value written by one thread is seen by others. hashValue is written
         * before hashComputed is set, so a thread that sees the flag also sees the value; at worst
         * two threads compute the same value twice.
         */
        public transient volatile String toStringCache;
        public transient volatile int hashValue;
        public transient volatile boolean hashComputed;

        // arguments of flashChats(after: $after, before: "")
        static {
            // after is stored as a map with kind Variable and variableName after, naming the
            // query's after variable instead of holding a literal, while before holds the literal
            // empty string, as in the query text.
            Map<String, Object> arguments = new HashMap<>(2);
            Map<String, Object> afterArgument = new HashMap<>(2);
            afterArgument.put("kind", "Variable");
            afterArgument.put("variableName", "after");
            arguments.put("after", Collections.unmodifiableMap(afterArgument));
            arguments.put("before", "");
            // Both argument maps are wrapped unmodifiable before they go into the static
            // descriptor that every instance shares.
            fields = new p[]{p.e("flashChats", "flashChats", Collections.unmodifiableMap(arguments), false, Collections.emptyList())};
        }

        public Data(GetFlashChatsQuery.FlashChats flashChats) {
            // The value returned by checkNotNull is the one stored.
            this.flashChats = DisplayUtils.checkNotNull(flashChats, "flashChats == null");
        }

        @Override
        public r a() {
            // A new DataMarshaller is built on each call; it writes flashChats under fields[0].
            return new DataMarshaller(this);
        }

        /**
         * Only flashChats takes part; the cache fields are ignored, so two equal objects compare
         * equal whether or not their caches are filled.
         */
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else {
                if(o instanceof GetFlashChatsQuery.Data) {
                    GetFlashChatsQuery.Data that = (GetFlashChatsQuery.Data)o;
                    return this.flashChats.equals(that.flashChats);
                } else {
                    return false;
                }
            }
        }

        /**
         * Worked example: h starts at 1, times 1000003 gives 1000003, then XOR with
         * flashChats.hashCode(). The result is kept in hashValue and reused on later calls.
         */
        public int hashCode() {
            if(!this.hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.flashChats.hashCode();
                this.hashValue = h;
                this.hashComputed = true;
            }

            return this.hashValue;
        }

        public String toString() {
            // Built on first call and reused; a concurrent first call may build the same string
            // twice, which is harmless.
            if(this.toStringCache == null) {
                this.toStringCache = "Data{flashChats=" + this.flashChats + "}";
            }

            return this.toStringCache;
        }

        /**
         * Turns the response reader into Data; flashChatsFieldMapper is created once per
         * DataMapper and reused for each read.
         */
        public static final class DataMapper implements q<GetFlashChatsQuery.Data> {
            public final GetFlashChatsQuery.FlashChats.FlashChatsMapper flashChatsFieldMapper = new GetFlashChatsQuery.FlashChats.FlashChatsMapper();

            public DataMapper() {
            }

            public GetFlashChatsQuery.Data a(s responseReader) {
                // The reader is asked for fields[0] together with an anonymous callback; the
                // callback gets a reader for the nested object and delegates to
                // flashChatsFieldMapper.
                return new GetFlashChatsQuery.Data(responseReader.a(GetFlashChatsQuery.Data.fields[0], new s.d_2<GetFlashChatsQuery.FlashChats>() {
                    public GetFlashChatsQuery.FlashChats a(s reader) {
                        return GetFlashChatsQuery.Data.DataMapper.this.flashChatsFieldMapper.a(reader);
                    }
                }));
            }
        }
    }

    /**
     * One page of results: a type name, paging info and an edges list. typename and pageInfo must
     * be non-null, but edges may be null.
     */
    public static class FlashChats {
        /**
         * FlashChatsMapper reads these by index, 0 as __typename, 1 as pageInfo and 2 as edges, so
         * reordering the array feeds values into the wrong constructor arguments.
         */
        public static final p[] fields = new p[]{p.f("__typename", "__typename", (Map)null, false, Collections.emptyList()), p.e("pageInfo", "pageInfo", (Map)null, false, Collections.emptyList()), p.d("edges", "edges", (Map)null, true, Collections.emptyList())};
        public final String typename;
        public final GetFlashChatsQuery.PageInfo pageInfo;
        public final List<GetFlashChatsQuery.Edge> edges;
        public transient volatile String toStringCache;
        public transient volatile int hashValue;
        public transient volatile boolean hashComputed;

        public FlashChats(String typename, GetFlashChatsQuery.PageInfo pageInfo, List<GetFlashChatsQuery.Edge> edges) {
            this.typename = DisplayUtils.checkNotNull(typename, "__typename == null");
            this.pageInfo = DisplayUtils.checkNotNull(pageInfo, "pageInfo == null");
            // edges is stored without a check; equals and hashCode treat null explicitly, and
            // toString prints it as "null".
            this.edges = edges;
        }

        public r marshaller() {
            return new FlashChatsMarshaller(this);
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else {
                if(o instanceof GetFlashChatsQuery.FlashChats) {
                    GetFlashChatsQuery.FlashChats that = (GetFlashChatsQuery.FlashChats)o;
                    // typename and pageInfo are compared directly because the constructor requires
                    // them; edges is null-safe, so two nulls are equal and a null never equals a
                    // list.
                    return this.typename.equals(that.typename) && this.pageInfo.equals(that.pageInfo) && (this.edges == null?that.edges == null:this.edges.equals(that.edges));
                } else {
                    return false;
                }
            }
        }

        /**
         * Same fold as Data over three fields: each step multiplies by 1000003 then XORs in the
         * next hash. A null edges adds 0, so it only shifts the result through the multiplication.
         */
        public int hashCode() {
            if(!this.hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.pageInfo.hashCode();
                h *= 1000003;
                h ^= this.edges == null?0:this.edges.hashCode();
                this.hashValue = h;
                this.hashComputed = true;
            }

            return this.hashValue;
        }

        public String toString() {
            if(this.toStringCache == null) {
                this.toStringCache = "FlashChats{__typename=" + this.typename + ", pageInfo=" + this.pageInfo + ", edges=" + this.edges + "}";
            }

            return this.toStringCache;
        }

        /**
         * Child mappers are created with the FlashChatsMapper and reused on every read it
         * performs.
         */
        public static final class FlashChatsMapper implements q<GetFlashChatsQuery.FlashChats> {
            public final GetFlashChatsQuery.PageInfo.PageInfoMapper pageInfoFieldMapper = new GetFlashChatsQuery.PageInfo.PageInfoMapper();
            public final GetFlashChatsQuery.Edge.EdgeMapper edgeFieldMapper = new GetFlashChatsQuery.Edge.EdgeMapper();

            public FlashChatsMapper() {
            }

            public GetFlashChatsQuery.FlashChats a(s responseReader) {
                // Arguments are read in constructor order: __typename as a string via d on
                // fields[0], pageInfo through an object callback on fields[1], then edges through
                // a list callback on fields[2].
                return new GetFlashChatsQuery.FlashChats(responseReader.d(GetFlashChatsQuery.FlashChats.fields[0]), responseReader.a(GetFlashChatsQuery.FlashChats.fields[1], new s.d_2<GetFlashChatsQuery.PageInfo>() {
                    public GetFlashChatsQuery.PageInfo a(s reader) {
                        return GetFlashChatsQuery.FlashChats.FlashChatsMapper.this.pageInfoFieldMapper.a(reader);
                    }
                }), responseReader.a(GetFlashChatsQuery.FlashChats.fields[2], new s.c_2<GetFlashChatsQuery.Edge>() {
                    public GetFlashChatsQuery.Edge a(s.b_2 reader) {
                        // Each list item reader is cast to e.b.a.e.f.a_2.a_3, whose a call takes
                        // an object callback that delegates to edgeFieldMapper; any other reader
                        // type makes the cast throw ClassCastException.
                        return ((e.b.a.e.f.a_2.a_3) reader).a(new s.d_2<GetFlashChatsQuery.Edge>() {
                            public GetFlashChatsQuery.Edge a(s reader) {
                                return FlashChatsMapper.this.edgeFieldMapper.a(reader);
                            }
                        });
                    }
                }));
            }
        }
    }

    /**
     * One result item: a cursor, a user node, an optional percent and ttl, and a createdAt value.
     */
    public static class Edge {
        /**
         * createdAt is declared with CustomType.TIMESTAMP and held as Object. EdgeMapper reads the
         * six entries by index, so their order must match the constructor arguments.
         */
        public static final p[] fields = new p[]{p.f("__typename", "__typename", (Map)null, false, Collections.emptyList()), p.f("cursor", "cursor", (Map)null, false, Collections.emptyList()), p.e("node", "node", (Map)null, false, Collections.emptyList()), p.c("percent", "percent", (Map)null, true, Collections.emptyList()), p.f("ttl", "ttl", (Map)null, true, Collections.emptyList()), p.a("createdAt", "createdAt", (Map)null, false, CustomType.TIMESTAMP, Collections.emptyList())};
        public final String typename;
        public final String cursor;
        public final GetFlashChatsQuery.Node node;
        public final Integer percent;
        public final String ttl;
        public final Object createdAt;
        public transient volatile String toStringCache;
        public transient volatile int hashValue;
        public transient volatile boolean hashComputed;

        /**
         * typename, cursor, node and createdAt pass through checkNotNull; percent and ttl are
         * stored as given and may be null.
         */
        public Edge(String typename, String cursor, GetFlashChatsQuery.Node node, Integer percent, String ttl, Object createdAt) {
            this.typename = DisplayUtils.checkNotNull(typename, "__typename == null");
            this.cursor = DisplayUtils.checkNotNull(cursor, "cursor == null");
            this.node = DisplayUtils.checkNotNull(node, "node == null");
            this.percent = percent;
            this.ttl = ttl;
            this.createdAt = DisplayUtils.checkNotNull(createdAt, "createdAt == null");
        }

        public r marshaller() {
            return new FeedDetailsMarshaller(this);
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else {
                if(o instanceof GetFlashChatsQuery.Edge) {
                    GetFlashChatsQuery.Edge that = (GetFlashChatsQuery.Edge)o;
                    // percent and ttl are compared null-safely; the other four are compared
                    // directly because the constructor requires them.
                    return this.typename.equals(that.typename) && this.cursor.equals(that.cursor) && this.node.equals(that.node) && (this.percent == null?that.percent == null:this.percent.equals(that.percent)) && (this.ttl == null?that.ttl == null:this.ttl.equals(that.ttl)) && this.createdAt.equals(that.createdAt);
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            // Folds six fields in constructor order, each step multiplying by 1000003 and XORing
            // the next hash; a null percent or ttl adds 0. Reordering the steps changes the value
            // but not equality.
            if(!this.hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.cursor.hashCode();
                h *= 1000003;
                h ^= this.node.hashCode();
                h *= 1000003;
                h ^= this.percent == null?0:this.percent.hashCode();
                h *= 1000003;
                h ^= this.ttl == null?0:this.ttl.hashCode();
                h *= 1000003;
                h ^= this.createdAt.hashCode();
                this.hashValue = h;
                this.hashComputed = true;
            }

            return this.hashValue;
        }

        public String toString() {
            if(this.toStringCache == null) {
                this.toStringCache = "Edge{__typename=" + this.typename + ", cursor=" + this.cursor + ", node=" + this.node + ", percent=" + this.percent + ", ttl=" + this.ttl + ", createdAt=" + this.createdAt + "}";
            }

            return this.toStringCache;
        }

        public static final class EdgeMapper implements q<GetFlashChatsQuery.Edge> {
            public final GetFlashChatsQuery.Node.NodeMapper nodeFieldMapper = new GetFlashChatsQuery.Node.NodeMapper();

            public EdgeMapper() {
            }

            public GetFlashChatsQuery.Edge a(s responseReader) {
                // Reads in constructor order: typename and cursor with d, node through
                // nodeFieldMapper, percent with c on fields[3], ttl with d on fields[4], and
                // createdAt last.
                return new GetFlashChatsQuery.Edge(responseReader.d(GetFlashChatsQuery.Edge.fields[0]), responseReader.d(GetFlashChatsQuery.Edge.fields[1]), responseReader.a(GetFlashChatsQuery.Edge.fields[2], new s.d_2<GetFlashChatsQuery.Node>() {
                    public GetFlashChatsQuery.Node a(s reader) {
                        return GetFlashChatsQuery.Edge.EdgeMapper.this.nodeFieldMapper.a(reader);
                    }
                }), responseReader.c(GetFlashChatsQuery.Edge.fields[3]), responseReader.d(GetFlashChatsQuery.Edge.fields[4]), responseReader.a((p.c_2)GetFlashChatsQuery.Edge.fields[5]));
            }
        }
    }

    /**
     * A node whose user data is carried in the ChatUser fragment held by Fragments rather than in
     * direct fields.
     */
    public static class Node {
        /**
         * Both entries use the __typename key: fields[0] reads the type name as a string, while
         * fields[1] lists User as its only type and is what NodeMapper passes when reading the
         * fragment.
         */
        public static final p[] fields = new p[]{p.f("__typename", "__typename", (Map)null, false, Collections.emptyList()), p.a("__typename", "__typename", Arrays.asList(new String[]{"User"}))};
        public final String typename;
        public final GetFlashChatsQuery.Node.Fragments fragments;
        public transient volatile String toStringCache;
        public transient volatile int hashValue;
        public transient volatile boolean hashComputed;

        public Node(String typename, GetFlashChatsQuery.Node.Fragments fragments) {
            this.typename = DisplayUtils.checkNotNull(typename, "__typename == null");
            this.fragments = DisplayUtils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Static accessor for a node's fragments; the node must be non-null.
         */
        public static GetFlashChatsQuery.Node.Fragments fragments(GetFlashChatsQuery.Node node) {
            return node.fragments;
        }

        public r marshaller() {
            // Returns a new FeedParamsWriter over this node on each call.
            return new FeedParamsWriter(this);
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else {
                if(o instanceof GetFlashChatsQuery.Node) {
                    GetFlashChatsQuery.Node that = (GetFlashChatsQuery.Node)o;
                    // Equal when both the type name and the fragment wrapper are equal.
                    return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            // Two-field fold: h is 1, times 1000003, XOR typename hash, times 1000003, XOR
            // fragments hash.
            if(!this.hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.hashValue = h;
                this.hashComputed = true;
            }

            return this.hashValue;
        }

        public String toString() {
            if(this.toStringCache == null) {
                this.toStringCache = "Node{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.toStringCache;
        }

        /**
         * Holds the required ChatUser fragment; equality and hashing depend on it alone.
         */
        public static class Fragments {
            public final ChatUser chatUser;
            public transient volatile String toStringCache;
            public transient volatile int hashValue;
            public transient volatile boolean hashComputed;

            public Fragments(ChatUser chatUser) {
                this.chatUser = DisplayUtils.checkNotNull(chatUser, "chatUser == null");
            }

            public r marshaller() {
                // Returns a new FragmentsMarshaller over this wrapper on each call.
                return new FragmentsMarshaller(this);
            }

            public boolean equals(Object o) {
                if(o == this) {
                    return true;
                } else {
                    if(o instanceof GetFlashChatsQuery.Node.Fragments) {
                        GetFlashChatsQuery.Node.Fragments that = (GetFlashChatsQuery.Node.Fragments)o;
                        return this.chatUser.equals(that.chatUser);
                    } else {
                        return false;
                    }
                }
            }

            public int hashCode() {
                if(!this.hashComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.chatUser.hashCode();
                    this.hashValue = h;
                    this.hashComputed = true;
                }

                return this.hashValue;
            }

            public String toString() {
                if(this.toStringCache == null) {
                    this.toStringCache = "Fragments{chatUser=" + this.chatUser + "}";
                }

                return this.toStringCache;
            }

            /**
             * Carries chatUserFieldMapper, created once per FragmentsMapper; NodeMapper holds one
             * FragmentsMapper in fragmentsFieldMapper.
             */
            public static final class FragmentsMapper implements e.b.a.a.d_2<GetFlashChatsQuery.Node.Fragments> {
                public final ChatUser.ChatUserMapper chatUserFieldMapper = new ChatUser.ChatUserMapper();

                public FragmentsMapper() {
                }

            }
        }

        public static final class NodeMapper implements q<GetFlashChatsQuery.Node> {
            public final GetFlashChatsQuery.Node.Fragments.FragmentsMapper fragmentsFieldMapper = new GetFlashChatsQuery.Node.Fragments.FragmentsMapper();

            public NodeMapper() {
            }

            public GetFlashChatsQuery.Node a(s responseReader) {
                // The fragment read returns Object, so it is cast to Fragments, which throws if
                // the resolver yields another type. ChatUserFragmentResolver receives this
                // NodeMapper itself.
                return new GetFlashChatsQuery.Node(responseReader.d(GetFlashChatsQuery.Node.fields[0]), (GetFlashChatsQuery.Node.Fragments)responseReader.a(GetFlashChatsQuery.Node.fields[1], new ChatUserFragmentResolver(this)));
            }
        }
    }

    /**
     * Paging state for a page: typename is required, endCursor may be null, and hasNextPage is a
     * primitive that is always present.
     */
    public static class PageInfo {
        public static final p[] fields = new p[]{p.f("__typename", "__typename", (Map)null, false, Collections.emptyList()), p.f("endCursor", "endCursor", (Map)null, true, Collections.emptyList()), p.a("hasNextPage", "hasNextPage", (Map)null, false, Collections.emptyList())};
        public final String typename;
        public final String endCursor;
        public final boolean hasNextPage;
        public transient volatile String toStringCache;
        public transient volatile int hashValue;
        public transient volatile boolean hashComputed;

        public PageInfo(String typename, String endCursor, boolean hasNextPage) {
            this.typename = DisplayUtils.checkNotNull(typename, "__typename == null");
            this.endCursor = endCursor;
            this.hasNextPage = hasNextPage;
        }

        /**
         * Reads the stored flag; there is no endCursor accessor besides the public field.
         */
        public boolean hasNextPage() {
            return this.hasNextPage;
        }

        public r marshaller() {
            // Returns a new ArticleMarshaller over this PageInfo on each call.
            return new ArticleMarshaller(this);
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else {
                if(o instanceof GetFlashChatsQuery.PageInfo) {
                    GetFlashChatsQuery.PageInfo that = (GetFlashChatsQuery.PageInfo)o;
                    // endCursor is compared null-safely; hasNextPage is compared with == as a
                    // primitive.
                    return this.typename.equals(that.typename) && (this.endCursor == null?that.endCursor == null:this.endCursor.equals(that.endCursor)) && this.hasNextPage == that.hasNextPage;
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if(!this.hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.endCursor == null?0:this.endCursor.hashCode();
                h *= 1000003;
                // Boolean.hashCode gives 1231 for true and 1237 for false, so two pages that
                // differ only in hasNextPage get different hashes.
                h ^= Boolean.valueOf(this.hasNextPage).hashCode();
                this.hashValue = h;
                this.hashComputed = true;
            }

            return this.hashValue;
        }

        public String toString() {
            if(this.toStringCache == null) {
                this.toStringCache = "PageInfo{__typename=" + this.typename + ", endCursor=" + this.endCursor + ", hasNextPage=" + this.hasNextPage + "}";
            }

            return this.toStringCache;
        }

        public static final class PageInfoMapper implements q<GetFlashChatsQuery.PageInfo> {
            public PageInfoMapper() {
            }

            public GetFlashChatsQuery.PageInfo a(s responseReader) {
                // hasNextPage is unboxed with booleanValue(), so a null value from the reader
                // throws NullPointerException here; endCursor is read as a possibly null string.
                return new GetFlashChatsQuery.PageInfo(responseReader.d(GetFlashChatsQuery.PageInfo.fields[0]), responseReader.d(GetFlashChatsQuery.PageInfo.fields[1]), responseReader.a(GetFlashChatsQuery.PageInfo.fields[2]).booleanValue());
            }
        }
    }

    /**
     * Mutable helper: after is public and starts as the value of f_2.a(); set it before build().
     */
    public static final class Builder {
        public f_2<String> after = f_2.a();

        public Builder() {
        }

        public GetFlashChatsQuery build() {
            // Each build() makes a new query from the current after value.
            return new GetFlashChatsQuery(this.after);
        }
    }

    /**
     * Holds the after variable and a map of only the variables to send; the map is filled once in
     * the constructor.
     */
    public static final class Variables extends k_2.b_2 {
        public final f_2<String> after;
        /**
         * LinkedHashMap keeps insertion order; transient, so serialization skips it.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap();

        public Variables(f_2<String> after) {
            this.after = after;
            // Example: with after.b false the map stays empty and b() returns an empty map; with
            // after.b true, after.a is stored under "after", even when after.a is null.
            if(after.b) {
                this.valueMap.put("after", after.a);
            }

        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view backed by valueMap, so they can't add or remove
            // variables.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public g_2 a() {
            // Returns a new AfterCursorWriter2 over these variables on each call.
            return new AfterCursorWriter2(this);
        }

    }
}
