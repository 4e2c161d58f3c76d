/*
 * Describes the blocked-users GraphQL query and turns its response into immutable value objects.
 * The query text, the operation name and a Variables object holding the after cursor wrapper are
 * exposed through the interface methods. b() supplies a Data.Mapper, and the read runs downward:
 * Data reads BlockedUsers, which reads a PageInfo and a list of Edge, and each Edge reads a Node
 * whose Fragments wrap an OlaaUser. Each value class has a static FIELDS array, and its Mapper
 * reads the entries by position, so reordering an array means changing that Mapper too. All six
 * value classes cache hashCode and toString lazily in volatile fields.
 */
package app.graphql;

import app.bridge.OlaaUser;
import app.data.model.CustomType;
import common.util.Checks;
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

/**
 * The only per-instance state is the final variables field, built from the cursor wrapper given to
 * the constructor.
 */
public final class BlockListQuery implements e.b.a.a.n_2 {
    /**
     * The query text together with the OlaaUser fragment that it spreads into each edge node.
     * replaceAll with the regex "\s *" turns each whitespace character and the spaces after it
     * into one space. For example "{\n  blockedUsers" becomes "{ blockedUsers", so the stored text
     * ends up on one line.
     */
    public static final String QUERY_DOCUMENT = "query getBlocklist($after:String) {\n  blockedUsers(after: $after) {\n    __typename\n    pageInfo {\n      __typename\n      endCursor\n      hasNextPage\n    }\n    edges {\n      __typename\n      blockTime\n      cursor\n      node {\n        __typename\n        ...OlaaUser\n      }\n    }\n  }\n}\nfragment OlaaUser on User {\n  __typename\n  id\n  nickname\n  age\n  gender\n  birthdayDate\n  createdAt\n  online\n  lastOnlineTime\n  career\n  education\n  hometown\n  location\n  languages\n  languagesDisplay\n  tags {\n    __typename\n    id\n    displayName\n  }\n  religion\n  religionDisplay\n  signature\n  official\n  claw\n  accountType\n  avatar\n  album {\n    __typename\n    id\n    mediumUrl\n    originalUrl\n    thumbnailUrl\n    facecropUrl\n  }\n  city\n  blockStatus {\n    __typename\n    blockGreeting\n    blockPublishMoment\n    blockLikeMoment\n    blockVallaRia\n  }\n  likeCount\n  warning\n  momentCount\n  mobile\n  vip\n  blackStatus\n}"
            .replaceAll("\\s *", " ");
    /**
     * A single shared instance, created when the class loads and returned by name().
     */
    public static final e.b.a.a.m_2 OPERATION = new BlockListOperationName();
    public final BlockListQuery.Variables variables;

    /**
     * Mutable helper for assembling a query: replace cursor if needed, then call build().
     */
    public static final class Builder {
        public e.b.a.a.f_2<String> cursor = e.b.a.a.f_2.a();

        public Builder() {
        }

        /**
         * Fails in the constructor if cursor was set to null.
         */
        public BlockListQuery build() {
            return new BlockListQuery(this.cursor);
        }
    }

    /**
     * The blockedUsers connection. It holds a required typename, a required pageInfo and an edges
     * list that may be null.
     */
    public static class BlockedUsers {
        /**
         * Indices 0 to 2 are read by the Mapper as typename, pageInfo and edges. edges is the only
         * entry passed true as the fourth argument, and it is also the only field the constructor
         * does not null-check.
         */
        public static final p[] FIELDS = {p.f("__typename", "__typename", null, false, Collections.emptyList()), p.e("pageInfo", "pageInfo", null, false, Collections.emptyList()), p.d("edges", "edges", null, true, Collections.emptyList())};
        /**
         * $hashCode is meaningful only once hashCodeComputed is true, and $toString stays null
         * until the first toString call. Being transient, these fields are skipped by Java
         * serialization.
         */
        public transient volatile int $hashCode;
        public final List<Edge> edges;
        public transient volatile String $toString;
        public transient volatile boolean hashCodeComputed;
        public final PageInfo pageInfo;
        public final String typename;

        public static final class Mapper implements q<BlockedUsers> {
            public final Edge.Mapper edgeFieldMapper = new Edge.Mapper();
            public final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

            @Override
            public BlockedUsers a(s responseReader) {
                // The reader is cast to the concrete e.b.a.e.f.a_2 type, so any other s
                // implementation throws ClassCastException here.
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) responseReader;
                // Reads in FIELDS order: typename first, then pageInfo through a
                // BlockListPageInfoReader, then the edges list through a BlockListEdgesReader.
                // Both readers are built on this mapper. A null typename or pageInfo then fails in
                // the constructor.
                return new BlockedUsers(reader.d(FIELDS[0]), (PageInfo) reader.a(FIELDS[1], new BlockListPageInfoReader(this)), reader.a(FIELDS[2], new BlockListEdgesReader(this)));
            }
        }

        /**
         * typename and pageInfo are null-checked. edges is stored as the same reference, so null
         * is a legal value, and equals and hashCode handle it.
         */
        public BlockedUsers(String typename, PageInfo pageInfo, List<Edge> edges) {
            Checks.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Checks.checkNotNull(pageInfo, "pageInfo == null");
            this.pageInfo = pageInfo;
            this.edges = edges;
        }

        public List<Edge> edges() {
            return this.edges;
        }

        /**
         * Two instances are equal when typename, pageInfo and edges all match. Two null edges
         * lists count as equal.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof BlockedUsers) {
                BlockedUsers blockedUsers = (BlockedUsers) obj;
                if (!this.typename.equals(blockedUsers.typename) || !this.pageInfo.equals(blockedUsers.pageInfo)) {
                    return false;
                }
                List<Edge> list = this.edges;
                List<Edge> list2 = blockedUsers.edges;
                if (list != null ? list.equals(list2) : list2 == null) {
                    return true;
                }
                return false;
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Each field is mixed in by xor and then a multiply by 1000003, and int overflow
                // simply wraps. For example, a typename hash of 0 gives (0 ^ 1000003) * 1000003
                // before pageInfo is folded in.
                int hashCode = (((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.pageInfo.hashCode()) * 1000003;
                List<Edge> list = this.edges;
                // A null edges list contributes 0, which agrees with equals treating two null
                // lists as equal.
                this.$hashCode = hashCode ^ (list == null ? 0 : list.hashCode());
                // The flag is written after $hashCode. Because both fields are volatile, a thread
                // that sees the flag set also sees the stored hash. Racing threads may each
                // compute it, but they get the same value.
                this.hashCodeComputed = true;
            }
            return this.$hashCode;
        }

        /**
         * Returns a new BlockListBlockedUsersMarshaller over this instance on every call.
         */
        public r marshaller() {
            return new BlockListBlockedUsersMarshaller(this);
        }

        /**
         * Builds the text on the first call and returns the cached string afterwards. Concurrent
         * first calls may each build it.
         */
        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("BlockedUsers{__typename=");
                sb.append(this.typename);
                sb.append(", pageInfo=");
                sb.append(this.pageInfo);
                sb.append(", edges=");
                sb.append(this.edges);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * Root of the response, holding the single required blockedUsers object.
     */
    public static class Data implements e.b.a.a.k_2.a_2 {
        public static final p[] FIELDS;
        public final BlockedUsers blockedUsers;
        public transient volatile int $hashCode;
        public transient volatile String $toString;
        public transient volatile boolean hashCodeComputed;

        static {
            // FIELDS has one entry, blockedUsers. Its arguments map binds the field's after
            // argument to the query variable named after, matching blockedUsers(after: $after) in
            // QUERY_DOCUMENT.
            p[] fields = new p[1];
            Map arguments = new HashMap<>(1);
            Map afterArgument = new HashMap<>(2);
            afterArgument.put("kind", "Variable");
            afterArgument.put("variableName", "after");
            // Both the inner map and the outer map are wrapped as unmodifiable, so the arguments
            // stored in the static FIELDS cannot be changed through them.
            arguments.put("after", Collections.unmodifiableMap(afterArgument));
            fields[0] = p.e("blockedUsers", "blockedUsers", Collections.unmodifiableMap(arguments), false, Collections.emptyList());
            FIELDS = fields;
        }

        public static final class Mapper implements q<Data> {
            public final BlockedUsers.Mapper blockedUsersFieldMapper = new BlockedUsers.Mapper();

            @Override
            public Data a(s reader) {
                // Casts the reader like the other mappers do and reads the one blockedUsers field
                // through a BlockListDataReader built on this mapper. A null result fails in the
                // Data constructor.
                return new Data((BlockedUsers) ((e.b.a.e.f.a_2) reader).a(FIELDS[0], new BlockListDataReader(this)));
            }
        }

        public Data(BlockedUsers blockedUsers) {
            Checks.checkNotNull(blockedUsers, "blockedUsers == null");
            this.blockedUsers = blockedUsers;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                return this.blockedUsers.equals(((Data) obj).blockedUsers);
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // With a single field the hash is blockedUsers.hashCode() ^ 1000003. For example,
                // a child hash of 0 gives 1000003.
                this.$hashCode = this.blockedUsers.hashCode() ^ 1000003;
                this.hashCodeComputed = true;
            }
            return this.$hashCode;
        }

        /**
         * Returns a new DataMarshaller2, which writes blockedUsers under FIELDS[0].
         */
        @Override
        public r a() {
            return new DataMarshaller2(this);
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{blockedUsers=");
                sb.append(this.blockedUsers);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * One blocked entry: its typename, the block time, its cursor and the user node. All four
     * fields are required.
     */
    public static class Edge {
        /**
         * Index 1 is created with CustomType.TIMESTAMP, so blockTime is kept as an Object rather
         * than a fixed Java type.
         */
        public static final p[] FIELDS = {p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("blockTime", "blockTime", null, false, CustomType.TIMESTAMP, Collections.emptyList()), p.f("cursor", "cursor", null, false, Collections.emptyList()), p.e("node", "node", null, false, Collections.emptyList())};
        public final Object blockTime;
        public final String cursor;
        public transient volatile int $hashCode;
        public transient volatile String $toString;
        public transient volatile boolean hashCodeComputed;
        public final Node node;
        public final String typename;

        public static final class Mapper implements q<Edge> {
            public final Node.Mapper nodeFieldMapper = new Node.Mapper();

            @Override
            public Edge a(s responseReader) {
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) responseReader;
                // Reads in FIELDS order 0 to 3: typename, then blockTime through the FIELDS[1]
                // entry cast to p.c_2, then cursor, then node through a BlockListNodeReader built
                // on this mapper.
                return new Edge(reader.d(FIELDS[0]), reader.a((p.c_2) FIELDS[1]), reader.d(FIELDS[2]), (Node) reader.a(FIELDS[3], new BlockListNodeReader(this)));
            }
        }

        /**
         * Every field is null-checked, so any value missing from the response fails here with the
         * message shown.
         */
        public Edge(String typename, Object blockTime, String cursor, Node node) {
            Checks.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Checks.checkNotNull(blockTime, "blockTime == null");
            this.blockTime = blockTime;
            Checks.checkNotNull(cursor, "cursor == null");
            this.cursor = cursor;
            Checks.checkNotNull(node, "node == null");
            this.node = node;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Edge) {
                Edge edge = (Edge) obj;
                if (!this.typename.equals(edge.typename) || !this.blockTime.equals(edge.blockTime) || !this.cursor.equals(edge.cursor) || !this.node.equals(edge.node)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Uses the same 1000003 xor-multiply chain over typename, blockTime, cursor and
                // node, in that order.
                this.$hashCode = ((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.blockTime.hashCode()) * 1000003) ^ this.cursor.hashCode()) * 1000003) ^ this.node.hashCode();
                this.hashCodeComputed = true;
            }
            return this.$hashCode;
        }

        public r marshaller() {
            return new BlockListEdgeMarshaller(this);
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Edge{__typename=");
                sb.append(this.typename);
                sb.append(", blockTime=");
                sb.append(this.blockTime);
                sb.append(", cursor=");
                sb.append(this.cursor);
                sb.append(", node=");
                sb.append(this.node);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * A blocked user's node: its typename plus the fragment wrapper holding the OlaaUser data.
     */
    public static class Node {
        /**
         * Index 1 repeats the __typename name and carries a list whose only element is "User". The
         * Mapper reads this entry with a BlockListFragmentsReader to obtain Fragments.
         */
        public static final p[] FIELDS = {p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("__typename", "__typename", Arrays.asList(new String[]{"User"}))};
        public transient volatile int $hashCode;
        public final Fragments fragments;
        public transient volatile String $toString;
        public transient volatile boolean hashCodeComputed;
        public final String typename;

        /**
         * Wraps the OlaaUser read for the node. The field is named userProfile, while its null
         * message and its toString both say olaaUser.
         */
        public static class Fragments {
            public transient volatile int $hashCode;
            public transient volatile String $toString;
            public transient volatile boolean hashCodeComputed;
            public final OlaaUser userProfile;

            /**
             * Carries one OlaaUser.OlaaUserMapper and declares no methods of its own.
             */
            public static final class Mapper implements e.b.a.a.d_2<Fragments> {
                public final OlaaUser.OlaaUserMapper userProfileFieldMapper = new OlaaUser.OlaaUserMapper();
            }

            /**
             * A null user fails at once with "olaaUser == null".
             */
            public Fragments(OlaaUser userProfile) {
                Checks.checkNotNull(userProfile, "olaaUser == null");
                this.userProfile = userProfile;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.userProfile.equals(((Fragments) obj).userProfile);
                }
                return false;
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    this.$hashCode = this.userProfile.hashCode() ^ 1000003;
                    this.hashCodeComputed = true;
                }
                return this.$hashCode;
            }

            public r marshaller() {
                return new BlockListFragmentsMarshaller(this);
            }

            public String toString() {
                if (this.$toString == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Fragments{olaaUser=");
                    sb.append(this.userProfile);
                    sb.append("}");
                    this.$toString = sb.toString();
                }
                return this.$toString;
            }
        }

        public static final class Mapper implements q<Node> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Node a(s responseReader) {
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) responseReader;
                // Reads typename from FIELDS[0] and Fragments from FIELDS[1]. Both must come back
                // non-null, or the constructor fails.
                return new Node(reader.d(FIELDS[0]), (Fragments) reader.a(FIELDS[1], new BlockListFragmentsReader(this)));
            }
        }

        public Node(String typename, Fragments fragments) {
            Checks.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Checks.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Node) {
                Node node = (Node) obj;
                if (!this.typename.equals(node.typename) || !this.fragments.equals(node.fragments)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        /**
         * Static accessor for a node's fragments. Passing a null node throws NullPointerException.
         */
        public static Fragments getFragments(Node node) {
            return node.fragments;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.$hashCode;
        }

        public r marshaller() {
            return new BlockListNodeMarshaller(this);
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Node{__typename=");
                sb.append(this.typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * Paging state for the connection. endCursor is optional, while typename and hasNextPage are
     * required.
     */
    public static class PageInfo {
        /**
         * endCursor is the only entry passed true as the fourth argument, and it is the only field
         * the constructor does not null-check.
         */
        public static final p[] FIELDS = {p.f("__typename", "__typename", null, false, Collections.emptyList()), p.f("endCursor", "endCursor", null, true, Collections.emptyList()), p.a("hasNextPage", "hasNextPage", null, false, Collections.emptyList())};
        public final boolean hasNextPage;
        public transient volatile int $hashCode;
        public transient volatile String $toString;
        public transient volatile boolean hashCodeComputed;
        public final String endCursor;
        public final String typename;

        public static final class Mapper implements q<PageInfo> {
            @Override
            public PageInfo a(s responseReader) {
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) responseReader;
                // Reads the three fields in FIELDS order. endCursor may come back null and is
                // stored as it is.
                return new PageInfo(reader.d(FIELDS[0]), reader.d(FIELDS[1]), reader.a(FIELDS[2]));
            }
        }

        public PageInfo(String typename, String endCursor, boolean hasNextPage) {
            Checks.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.endCursor = endCursor;
            this.hasNextPage = hasNextPage;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PageInfo) {
                PageInfo pageInfo = (PageInfo) obj;
                if (this.typename.equals(pageInfo.typename)) {
                    String endCursor = this.endCursor;
                    // A null endCursor equals only another null endCursor.
                    if (endCursor != null ? endCursor.equals(pageInfo.endCursor) : pageInfo.endCursor == null) {
                        if (this.hasNextPage == pageInfo.hasNextPage) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        public boolean hasNextPage() {
            return this.hasNextPage;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                String endCursor = this.endCursor;
                // A null endCursor contributes 0. Boolean.hashCode() gives 1231 for true and 1237
                // for false, so two objects that differ only in hasNextPage get different hashes.
                this.$hashCode = ((hashCode ^ (endCursor == null ? 0 : endCursor.hashCode())) * 1000003) ^ Boolean.valueOf(this.hasNextPage).hashCode();
                this.hashCodeComputed = true;
            }
            return this.$hashCode;
        }

        public r marshaller() {
            return new BlockListPageInfoMarshaller(this);
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("PageInfo{__typename=");
                sb.append(this.typename);
                sb.append(", endCursor=");
                sb.append(this.endCursor);
                sb.append(", hasNextPage=");
                sb.append(this.hasNextPage);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * Query variables: the after wrapper, plus a map holding only the values that are actually
     * defined.
     */
    public static final class Variables extends e.b.a.a.k_2.b_2 {
        public final e.b.a.a.f_2<String> after;
        /**
         * LinkedHashMap keeps insertion order. Since after is the only key ever put, the map holds
         * zero or one entry.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(e.b.a.a.f_2<String> after) {
            this.after = after;
            // Only a defined input is sent as a variable
            if (after.b) {
                this.valueMap.put("after", after.a);
            }
        }

        @Override
        public e.b.a.a.g_2 a() {
            return new BlockListVariablesMarshaller(this);
        }

        /**
         * Returns a read-only view of valueMap, which is empty when after.b was false at
         * construction.
         */
        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * A null wrapper is rejected here, before the Variables constructor would read after.b.
     */
    public BlockListQuery(e.b.a.a.f_2<String> after) {
        Checks.checkNotNull(after, "after == null");
        this.variables = new Variables(after);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a fresh Data.Mapper on each call, and with it a fresh chain of child mappers down to
     * Fragments.Mapper.
     */
    @Override
    public q<Data> b() {
        return new Data.Mapper();
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION;
    }

    /**
     * Returns the one-line text produced by the replaceAll on QUERY_DOCUMENT.
     */
    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    /**
     * Casts the generic data back to Data. Any other implementation throws ClassCastException.
     */
    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        return (Data) data;
    }

    /**
     * Returns a fixed string literal that does not depend on the variables.
     */
    @Override
    public String a() {
        return "bdd72802bcb80fb74c022c32d19ecc3430f83bbae364fb48c2c499946551ec21";
    }

    /**
     * Returns the Variables built in the constructor, the same instance on every call.
     */
    @Override
    public e.b.a.a.k_2.b_2 d() {
        return this.variables;
    }
}
