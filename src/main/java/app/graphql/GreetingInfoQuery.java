/*
 * Holds a GraphQL query for a greeting summary, together with the immutable models and mappers for
 * its response. The interface methods expose the query text, a fixed 64-character hex string, a
 * shared operation name and a shared variables value, and b() hands out a fresh GreetingDataMapper
 * for parsing. The response nests from the top down: Data wraps one GreetingSummary, which holds a
 * typename, an optional list of GreetingNode items and two int counts, and each node wraps
 * NodeFragments around an OlaaUser. Every model compares by value, builds its hash code and string
 * once on first use, and hands itself to a separate writer class from its marshaller method.
 */
package app.graphql;

import app.bridge.OlaaUser;
import c.AppContext;
import e.b.a.a.d_2;
import e.b.a.a.k_2;
import e.b.a.a.m_2;
import e.b.a.a.n_2;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class GreetingInfoQuery implements n_2 {
    // Query text with its whitespace runs collapsed to single spaces
    public static final String QUERY_DOCUMENT = "query getGreetingInfo {\n  greetingSummary {\n    __typename\n    nodes {\n      __typename\n      ...OlaaUser\n    }\n    totalCount\n    unreadCount\n  }\n}\nfragment OlaaUser on User {\n  __typename\n  id\n  nickname\n  age\n  gender\n  birthdayDate\n  createdAt\n  online\n  lastOnlineTime\n  career\n  education\n  hometown\n  location\n  languages\n  languagesDisplay\n  tags {\n    __typename\n    id\n    displayName\n  }\n  religion\n  religionDisplay\n  signature\n  official\n  claw\n  accountType\n  avatar\n  album {\n    __typename\n    id\n    mediumUrl\n    originalUrl\n    thumbnailUrl\n    facecropUrl\n  }\n  city\n  blockStatus {\n    __typename\n    blockGreeting\n    blockPublishMoment\n    blockLikeMoment\n    blockVallaRia\n  }\n  likeCount\n  warning\n  momentCount\n  mobile\n  vip\n  blackStatus\n}"
            .replaceAll("\\s *", " ");
    /**
     * Created once when the class loads and shared by all instances, so name() returns the same
     * object every time.
     */
    public static final m_2 OPERATION_NAME = new GreetingInfoOperation();
    /**
     * Every instance holds the same static k_2.a value, and d() returns it unchanged.
     */
    public final k_2.b_2 variables = k_2.a;

    public GreetingInfoQuery() {
    }

    @Override
    public String a() {
        // Returns the same constant on every call; it does not depend on instance state.
        return "f283b73adb240d072c2ea55749affd138ec1cb507869abf3b51af8b9414b0a81";
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public k_2.b_2 d() {
        return this.variables;
    }

    @Override
    public q<GreetingInfoQuery.Data> b() {
        // Each call builds a new mapper, and with it a new chain of nested mapper fields:
        // GreetingSummaryMapper, then NodeMapper, then NodeFragmentsMapper, then OlaaUserMapper.
        return new GreetingInfoQuery.Data.GreetingDataMapper();
    }

    @Override
    public m_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public Object a(k_2.a_2 data) {
        // The cast succeeds only for GreetingInfoQuery.Data. Any other implementation of k_2.a_2
        // throws ClassCastException, and null passes through as null.
        return (GreetingInfoQuery.Data) data;
    }

    public static GreetingInfoBuilder builder() {
        return new GreetingInfoBuilder();
    }

    public static final class GreetingInfoBuilder {
    }

    /**
     * One entry of the summary's nodes list: a required typename plus the fragment data read for
     * type User.
     */
    public static class GreetingNode {
        public static final p[] FIELDS;
        public final String typename;
        public final GreetingInfoQuery.GreetingNode.NodeFragments fragments;
        /**
         * These are lazy caches for toString and hashCode, and transient keeps them out of Java
         * serialization. hashCodeComputed is needed because 0 can be a real hash, so the cached
         * int alone cannot show whether the hash was already computed.
         */
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public GreetingNode(String typename, GreetingInfoQuery.GreetingNode.NodeFragments fragments) {
            AppContext.DisplayUtils.a(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public static GreetingInfoQuery.GreetingNode.NodeFragments fragments(GreetingInfoQuery.GreetingNode node) {
            return node.fragments;
        }

        public r marshaller() {
            return new StringValueFieldWriter(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof GreetingInfoQuery.GreetingNode)) {
                return false;
            } else {
                GreetingInfoQuery.GreetingNode that = (GreetingInfoQuery.GreetingNode) o;
                // Only typename and fragments are compared, so two nodes are equal even if only
                // one of them has filled its caches.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

        @Override
        public int hashCode() {
            // Computed once: start from 1000003, XOR in the typename hash, multiply by 1000003,
            // then XOR in the fragments hash, with overflow wrapping. For example, hashes 1 and 2
            // give (1000002 * 1000003) wrapped = -722379962, and XOR 2 gives -722379964. The flag
            // is set last, so later calls return the finished value.
            if (!this.hashCodeComputed) {
                this.cachedHashCode = 1 * 1000003;
                this.cachedHashCode ^= this.typename.hashCode();
                this.cachedHashCode *= 1000003;
                this.cachedHashCode ^= this.fragments.hashCode();
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards; a typename of User gives text
            // starting Node{__typename=User, fragments=Fragments{olaaUser=.
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder().append("Node{__typename=").append(this.typename).append(", fragments=").append(this.fragments).append("}")
                        .toString();
            }

            return this.cachedToString;
        }

        static {
            // Both entries are named __typename. The mapper reads index 0 as the plain typename
            // string, and reads the fragments through index 1, which carries the type list
            // containing User.
            FIELDS = new p[]{p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("__typename", "__typename", Arrays.asList("User"))};
        }

        public static final class NodeMapper implements q<GreetingInfoQuery.GreetingNode> {
            public final GreetingInfoQuery.GreetingNode.NodeFragments.NodeFragmentsMapper fragmentsMapper = new GreetingInfoQuery.GreetingNode.NodeFragments.NodeFragmentsMapper();

            public NodeMapper() {
            }

            @Override
            public GreetingInfoQuery.GreetingNode a(s reader) {
                p[] fields = GreetingInfoQuery.GreetingNode.FIELDS;
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                // Reads the typename from fields[0] first. It then reads fields[1] through a
                // UserFieldMapper built around this mapper and casts that result to NodeFragments.
                return new GreetingInfoQuery.GreetingNode(responseReader.d(fields[0]), (GreetingInfoQuery.GreetingNode.NodeFragments) responseReader.a(fields[1], new UserFieldMapper(this)));
            }
        }

        /**
         * Holds a node's single OlaaUser fragment; equality, hash and string depend only on that
         * user.
         */
        public static class NodeFragments {
            public final OlaaUser olaaUser;
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeComputed;

            public NodeFragments(OlaaUser olaaUser) {
                AppContext.DisplayUtils.a(olaaUser, "olaaUser == null");
                this.olaaUser = olaaUser;
            }

            public r marshaller() {
                return new OptionalUserFragmentWriter(this);
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof GreetingInfoQuery.GreetingNode.NodeFragments)) {
                    return false;
                } else {
                    GreetingInfoQuery.GreetingNode.NodeFragments that = (GreetingInfoQuery.GreetingNode.NodeFragments) o;
                    return this.olaaUser.equals(that.olaaUser);
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // With only one component, the hash is 1000003 XOR the user's hash, and there
                    // is no multiply step.
                    this.cachedHashCode = 1 * 1000003;
                    this.cachedHashCode ^= this.olaaUser.hashCode();
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = new StringBuilder().append("Fragments{olaaUser=").append(this.olaaUser).append("}")
                            .toString();
                }

                return this.cachedToString;
            }

            public static final class NodeFragmentsMapper implements d_2<GreetingInfoQuery.GreetingNode.NodeFragments> {
                public final OlaaUser.OlaaUserMapper olaaUserMapper = new OlaaUser.OlaaUserMapper();

                public NodeFragmentsMapper() {
                }

            }
        }
    }

    /**
     * The payload under Data: a required typename, an optional list of nodes, and the total and
     * unread counts as plain ints.
     */
    public static class GreetingSummary {
        public static final p[] FIELDS;
        public final String typename;
        public final List<GreetingInfoQuery.GreetingNode> nodes;
        public final int totalCount;
        public final int unreadCount;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public GreetingSummary(String typename, List<GreetingInfoQuery.GreetingNode> nodes, int totalCount, int unreadCount) {
            AppContext.DisplayUtils.a(typename, "__typename == null");
            this.typename = typename;
            // nodes is not checked here and may be null. equals, hashCode and toString all handle
            // that case, and toString prints it as null.
            this.nodes = nodes;
            this.totalCount = totalCount;
            this.unreadCount = unreadCount;
        }

        public r marshaller() {
            return new MomentPayloadWriter(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof GreetingInfoQuery.GreetingSummary)) {
                return false;
            } else {
                GreetingInfoQuery.GreetingSummary that = (GreetingInfoQuery.GreetingSummary) o;
                // A null nodes list equals only another null list, and the two counts compare as
                // plain ints.
                return this.typename.equals(that.typename) && (this.nodes == null ? that.nodes == null : this.nodes.equals(that.nodes)) && this.totalCount == that.totalCount && this.unreadCount == that.unreadCount;
            }
        }

        @Override
        public int hashCode() {
            // Uses the same 1000003 multiply-and-XOR scheme over four parts. A null nodes list
            // contributes 0, and each count is XORed in as its raw value, so a totalCount of 5
            // XORs 5 into the running hash.
            if (!this.hashCodeComputed) {
                this.cachedHashCode = 1 * 1000003;
                this.cachedHashCode ^= this.typename.hashCode();
                this.cachedHashCode *= 1000003;
                this.cachedHashCode ^= this.nodes == null ? 0 : this.nodes.hashCode();
                this.cachedHashCode *= 1000003;
                this.cachedHashCode ^= this.totalCount;
                this.cachedHashCode *= 1000003;
                this.cachedHashCode ^= this.unreadCount;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder()
                        .append("GreetingSummary{__typename=").append(this.typename)
                        .append(", nodes=")
                        .append(this.nodes)
                        .append(", totalCount=")
                        .append(this.totalCount)
                        .append(", unreadCount=")
                        .append(this.unreadCount)
                        .append("}")
                        .toString();
            }

            return this.cachedToString;
        }

        static {
            // The order is fixed: 0 is typename, 1 is nodes, 2 is totalCount and 3 is unreadCount.
            // The mapper reads by these indexes, so reordering the array changes which value lands
            // in which constructor argument.
            FIELDS = new p[]{p.f("__typename", "__typename", null, false, Collections.emptyList()), p.d("nodes", "nodes", null, true, Collections.emptyList()), p.c("totalCount", "totalCount", null, false, Collections.emptyList()), p.c("unreadCount", "unreadCount", null, false, Collections.emptyList())};
        }

        public static final class GreetingSummaryMapper implements q<GreetingInfoQuery.GreetingSummary> {
            public final GreetingInfoQuery.GreetingNode.NodeMapper nodeMapper = new GreetingInfoQuery.GreetingNode.NodeMapper();

            public GreetingSummaryMapper() {
            }

            @Override
            public GreetingInfoQuery.GreetingSummary a(s reader) {
                p[] fields = GreetingInfoQuery.GreetingSummary.FIELDS;
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(fields[0]);
                // The list is read through a ChatHistoryListReader built around this mapper. The
                // constructor accepts a null list.
                List<GreetingInfoQuery.GreetingNode> nodes = responseReader.a(fields[1], new ChatHistoryListReader(this));
                // Both counts are read as ints, in array order, after the list.
                int totalCount = responseReader.c(fields[2]);
                int unreadCount = responseReader.c(fields[3]);
                return new GreetingInfoQuery.GreetingSummary(typename, nodes, totalCount, unreadCount);
            }

        }
    }

    /**
     * Root of the parsed response; it wraps exactly one required GreetingSummary.
     */
    public static class Data implements k_2.a_2 {
        public static final p[] FIELDS;
        public final GreetingInfoQuery.GreetingSummary greetingSummary;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public Data(GreetingInfoQuery.GreetingSummary greetingSummary) {
            AppContext.DisplayUtils.a(greetingSummary, "greetingSummary == null");
            this.greetingSummary = greetingSummary;
        }

        @Override
        public r a() {
            // Each call wraps this Data in a new SelectionMarshaller.
            return new SelectionMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof GreetingInfoQuery.Data)) {
                return false;
            } else {
                GreetingInfoQuery.Data that = (GreetingInfoQuery.Data) o;
                return this.greetingSummary.equals(that.greetingSummary);
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHashCode = 1 * 1000003;
                // There is a single component, so the hash is 1000003 XOR the summary's hash.
                this.cachedHashCode ^= this.greetingSummary.hashCode();
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder().append("Data{greetingSummary=").append(this.greetingSummary).append("}").toString();
            }

            return this.cachedToString;
        }

        static {
            // There is only one entry, so GreetingDataMapper reads it as FIELDS[0].
            FIELDS = new p[]{p.e("greetingSummary", "greetingSummary", null, false, Collections.emptyList())};
        }

        /**
         * Implements the raw q type, so a() returns Object, and callers such as the query's
         * a(k_2.a_2) cast it back to Data.
         */
        public static final class GreetingDataMapper implements q {
            public final GreetingInfoQuery.GreetingSummary.GreetingSummaryMapper greetingSummaryMapper = new GreetingInfoQuery.GreetingSummary.GreetingSummaryMapper();

            public GreetingDataMapper() {
            }

            @Override
            public Object a(s reader) {
                // Reads FIELDS[0] through a MomentFieldAdapter built around this mapper, casts the
                // result to GreetingSummary and wraps it in a new Data.
                return new GreetingInfoQuery.Data((GreetingInfoQuery.GreetingSummary) ((e.b.a.e.f.a_2) reader).a(GreetingInfoQuery.Data.FIELDS[0], new MomentFieldAdapter(this)));
            }
        }

    }
}
