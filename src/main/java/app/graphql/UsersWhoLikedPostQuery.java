/*
 * Builds a GraphQL operation that asks for the users who liked a post, then turns the response
 * into immutable value objects. Callers fill a Builder, whose build() passes after, lat, lng,
 * ptype and srcId to the constructor, which stores them in a Variables object; c() returns the
 * document text, d() the variables and b() the response mapper. Parsing runs top-down: Data.Mapper
 * reads the usersWhoLikedPost object, and UsersWhoLikedPost.Mapper then reads pageInfo, the edges
 * list and totalCount. Each edge, and each edge's node, is decoded by trying a concrete typename
 * first and falling back to a general type holding only __typename. Every value class computes its
 * hashCode and toString on the first call and reuses them afterwards.
 */
package app.graphql;

import app.bridge.Moment;
import app.bridge.MomentUser;
import app.data.model.ContentType;
import app.data.model.RelationState;
import c.A.N;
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

/**
 * Implements n_2 through its one-letter overrides, which supply the response mapper, the document
 * string, a fixed constant, the variables and the operation name.
 */
public final class UsersWhoLikedPostQuery implements n_2 {
    // Newlines and indentation collapse to single spaces.
    public static final String QUERY_DOCUMENT = ("query getFeedLikeList($after:String, $lat:Float, $lng:Float, $ptype: PostType!, $srcId: ID!) {\n"
            + "  usersWhoLikedPost(after: $after, lat: $lat, lng: $lng, ptype: $ptype, srcId: $srcId) {\n"
            + "    __typename\n"
            + "    pageInfo {\n"
            + "      __typename\n"
            + "      endCursor\n"
            + "      hasNextPage\n"
            + "    }\n"
            + "    edges {\n"
            + "      __typename\n"
            + "      ... on MomentActionEdge {\n"
            + "        cursor\n"
            + "        distance\n"
            + "        likedAt\n"
            + "        relation\n"
            + "        node {\n"
            + "          __typename\n"
            + "          ... on Moment {\n"
            + "            ...OlaaMoment\n"
            + "          }\n"
            + "          ... on User {\n"
            + "            ...MomentUser\n"
            + "          }\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "    totalCount\n"
            + "  }\n"
            + "}\n"
            + "fragment OlaaMoment on Moment {\n"
            + "  __typename\n"
            + "  album {\n"
            + "    __typename\n"
            + "    facecropUrl\n"
            + "    id\n"
            + "    mediumUrl\n"
            + "    originalUrl\n"
            + "    smallUrl\n"
            + "    thumbnailUrl\n"
            + "  }\n"
            + "  createTime\n"
            + "  currentTime\n"
            + "  id\n"
            + "  latestLikedUser {\n"
            + "    __typename\n"
            + "    ...MomentUser\n"
            + "  }\n"
            + "  likedCount\n"
            + "  text\n"
            + "  user {\n"
            + "    __typename\n"
            + "    ...MomentUser\n"
            + "  }\n"
            + "  warning\n"
            + "  liked\n"
            + "  distance\n"
            + "  authoredBy\n"
            + "  momentType\n"
            + "  rankStatus\n"
            + "  hasSensitiveWords\n"
            + "  topic {\n"
            + "    __typename\n"
            + "    ...MomentTopic\n"
            + "  }\n"
            + "  video {\n"
            + "    __typename\n"
            + "    id\n"
            + "    videoUrl\n"
            + "    coverUrl\n"
            + "    width\n"
            + "    height\n"
            + "    duration\n"
            + "  }\n"
            + "  address\n"
            + "}\n"
            + "fragment MomentUser on User {\n"
            + "  __typename\n"
            + "  id\n"
            + "  nickname\n"
            + "  age\n"
            + "  gender\n"
            + "  online\n"
            + "  location\n"
            + "  religion\n"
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
            + "  vip\n"
            + "  blackStatus\n"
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
     * One shared static instance, returned by name() for every query object.
     */
    public static final m_2 OPERATION_NAME = new FeedLikeListQuery();
    /**
     * Set once in the constructor and returned unchanged by d().
     */
    public final Variables variables;

    /**
     * Each argument goes through N.a, with a message naming it, before Variables is built. ptype
     * and srcId are plain values, while after, lat and lng arrive already wrapped in f_2.
     */
    public UsersWhoLikedPostQuery(f_2<String> after, f_2<Double> lat, f_2<Double> lng, ContentType ptype, String srcId) {
        N.a(after, "after == null");
        N.a(lat, "lat == null");
        N.a(lng, "lng == null");
        N.a(ptype, "ptype == null");
        N.a(srcId, "srcId == null");
        this.variables = new Variables(after, lat, lng, ptype, srcId);
    }

    /**
     * Entry point for callers; see Builder for the starting value of each field.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Casts the parsed result back to Data; passing any other k_2.a_2 implementation raises
     * ClassCastException.
     */
    @Override
    public Object a(k_2.a_2 data) {
        return (Data) data;
    }

    /**
     * Returns a fresh Data.Mapper on each call, and that mapper creates its own nested mappers as
     * fields.
     */
    @Override
    public q<Data> b() {
        return new Data.Mapper();
    }

    /**
     * Returns the whitespace-collapsed document, not the indented source text.
     */
    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    /**
     * Returns a fixed literal; nothing in this class derives it from QUERY_DOCUMENT or from the
     * variables.
     */
    @Override
    public String a() {
        return "93b18082c71e38cf227d713e5fcf8994d9a28f4d660703c66f8782cac9150013";
    }

    /**
     * Returns the Variables built in the constructor, the same instance on every call.
     */
    @Override
    public k_2.b_2 d() {
        return this.variables;
    }

    @Override
    public m_2 name() {
        return OPERATION_NAME;
    }

    /**
     * Fallback edge used by Edge.Mapper whenever the conditional MomentActionEdge read yields
     * null; it keeps only __typename.
     */
    public static class AsGeneralEdge implements Edge {
        /**
         * A single string field, which Mapper reads by index 0.
         */
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList())
        };
        public final String typename;
        /**
         * Lazily filled caches: transient keeps them out of serialized form, and volatile makes a
         * value written by one thread visible to others.
         */
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeCalculated;

        public AsGeneralEdge(String typename) {
            N.a(typename, "__typename == null");
            this.typename = typename;
        }

        @Override
        public r marshaller() {
            return new StringMarshaller(this);
        }

        /**
         * Equality looks at typename alone; the cache fields play no part.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsGeneralEdge) {
                AsGeneralEdge that = (AsGeneralEdge)o;
                return this.typename.equals(that.typename);
            }
            return false;
        }

        /**
         * Computed on the first call and reused; with one field the result is 1000003 XOR
         * typename.hashCode(). Two threads may both compute it before the flag is set, but both
         * store the same number.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003;
                h ^= this.typename.hashCode();
                this.cachedHashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            // Built once and then reused; typename is final, so the text cannot drift from the
            // field.
            if (this.cachedToString == null) {
                this.cachedToString = "AsGeneralEdge{"
                        + "__typename=" + this.typename
                        + "}";
            }
            return this.cachedToString;
        }

        public static final class Mapper implements q<AsGeneralEdge> {
            @Override
            public AsGeneralEdge a(s reader) {
                // The reader is cast to e.b.a.e.f.a_2 before the typename is read, so any other
                // reader type raises ClassCastException here.
                p field = FIELDS[0];
                String typename = ((e.b.a.e.f.a_2) reader).d(field);
                return new AsGeneralEdge(typename);
            }
        }
    }

    /**
     * Fallback node returned by LikedNode.Mapper when neither the Moment read nor the User read
     * produces an object; it keeps only __typename.
     */
    public static class AsGeneralNode implements LikedNode {
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList())
        };
        public final String typename;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeCalculated;

        public AsGeneralNode(String typename) {
            N.a(typename, "__typename == null");
            this.typename = typename;
        }

        @Override
        public r marshaller() {
            return new IdMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsGeneralNode) {
                AsGeneralNode that = (AsGeneralNode)o;
                return this.typename.equals(that.typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003;
                h ^= this.typename.hashCode();
                this.cachedHashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsGeneralNode{"
                        + "__typename=" + this.typename
                        + "}";
            }
            return this.cachedToString;
        }

        public static final class Mapper implements q<AsGeneralNode> {
            @Override
            public AsGeneralNode a(s reader) {
                p field = FIELDS[0];
                String typename = ((e.b.a.e.f.a_2) reader).d(field);
                return new AsGeneralNode(typename);
            }
        }
    }

    /**
     * Node variant for the User typename; the user fields themselves live in Fragments.momentUser,
     * not on this class.
     */
    public static class AsUser implements LikedNode {
        /**
         * Index 0 reads the typename as a string. Index 1 is built by p.a with the type list
         * ["User"] and is passed to the reader together with a wrapper that yields Fragments.
         */
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList("User"))
        };
        public final String typename;
        public final Fragments fragments;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeCalculated;

        public AsUser(String typename, Fragments fragments) {
            N.a(typename, "__typename == null");
            this.typename = typename;
            N.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Static accessor that returns the very Fragments object held by the argument, not a copy.
         */
        public static Fragments fragments(AsUser asUser) {
            return asUser.fragments;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsUser) {
                AsUser that = (AsUser)o;
                return this.typename.equals(that.typename) &&
                        this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Mixes both fields as h = ((1000003 ^ typename.hashCode()) * 1000003) ^
         * fragments.hashCode(), with int overflow wrapping silently. equals compares the same two
         * fields, so equal objects always get equal hashes.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsUser{"
                        + "__typename=" + this.typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public r marshaller() {
            return new ContentMarshaller(this);
        }

        public static final class Mapper implements q<AsUser> {
            public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            /**
             * The typename is read before the fragments field. A ChatHistoryReader is created
             * around this Mapper on each call, and its result is cast to Fragments.
             */
            @Override
            public AsUser a(s reader) {
                p field = FIELDS[0];
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(field);
                Fragments fragments = (Fragments)responseReader.a(FIELDS[1], new ChatHistoryReader(this));
                return new AsUser(typename, fragments);
            }
        }

        /**
         * Holds the MomentUser fragment; momentUser may be null, and equals, hashCode and toString
         * each handle that case.
         */
        public static class Fragments {
            public final MomentUser momentUser;
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeCalculated;

            public Fragments(MomentUser momentUser) {
                this.momentUser = momentUser;
            }

            public r marshaller() {
                return new OptionalFieldWriter(this);
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.momentUser == null ? that.momentUser == null : this.momentUser.equals(that.momentUser);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // A null momentUser contributes 0, so the hash is then exactly 1000003.
                if (!this.hashCodeCalculated) {
                    int h = 1000003;
                    h ^= (this.momentUser == null) ? 0 : this.momentUser.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeCalculated = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{"
                            + "momentUser=" + this.momentUser
                            + "}";
                }
                return this.cachedToString;
            }

            public static final class Mapper implements d_2<Fragments> {
                public final MomentUser.MomentUserMapper momentUserMapper = new MomentUser.MomentUserMapper();

                /**
                 * Maps the fragment only when conditionalType is in MomentUser.possibleTypes. For
                 * any other type it returns Fragments with a null momentUser instead of failing.
                 */
                public Fragments a(s reader, String conditionalType) {
                    MomentUser momentUser = null;
                    if (MomentUser.possibleTypes.contains(conditionalType)) {
                        momentUser = this.momentUserMapper.a(reader);
                    }
                    return new Fragments(momentUser);
                }
            }
        }
    }

    /**
     * Node variant for the Moment typename; the post data sits in Fragments.olaaMoment, typed as
     * the bridge Moment class.
     */
    public static class AsMoment implements LikedNode {
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList("Moment"))
        };
        public final String typename;
        public final Fragments fragments;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeCalculated;

        public AsMoment(String typename, Fragments fragments) {
            N.a(typename, "__typename == null");
            this.typename = typename;
            N.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public static Fragments fragments(AsMoment asMoment) {
            return asMoment.fragments;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsMoment) {
                AsMoment that = (AsMoment)o;
                return this.typename.equals(that.typename) &&
                        this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Uses the same two-step mixing as AsUser.hashCode, over typename and fragments.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsMoment{"
                        + "__typename=" + this.typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public r marshaller() {
            return new UserFieldWriter(this);
        }

        public static final class Mapper implements q<AsMoment> {
            public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            /**
             * Mirrors AsUser.Mapper: typename first, then FIELDS[1] read through a
             * ResultValueAdapter built around this Mapper, with the result cast to Fragments.
             */
            @Override
            public AsMoment a(s reader) {
                p field = FIELDS[0];
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(field);
                Fragments fragments = (Fragments)responseReader.a(FIELDS[1], new ResultValueAdapter(this));
                return new AsMoment(typename, fragments);
            }
        }

        public static class Fragments {
            public final Moment olaaMoment;
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeCalculated;

            public Fragments(Moment olaaMoment) {
                this.olaaMoment = olaaMoment;
            }

            public r marshaller() {
                return new OptionalFragmentWriter(this);
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    return this.olaaMoment == null ? that.olaaMoment == null : this.olaaMoment.equals(that.olaaMoment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeCalculated) {
                    int h = 1000003;
                    // A null olaaMoment adds 0, which leaves the hash at 1000003.
                    h ^= (this.olaaMoment == null) ? 0 : this.olaaMoment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeCalculated = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{"
                            + "olaaMoment=" + this.olaaMoment
                            + "}";
                }
                return this.cachedToString;
            }

            public static final class Mapper implements d_2<Fragments> {
                public final Moment.MomentMapper olaaMomentMapper = new Moment.MomentMapper();

                /**
                 * Maps the fragment only when conditionalType appears in Moment.POSSIBLE_TYPES;
                 * otherwise olaaMoment stays null.
                 */
                public Fragments a(s reader, String conditionalType) {
                    Moment olaaMoment = null;
                    if (Moment.POSSIBLE_TYPES.contains(conditionalType)) {
                        olaaMoment = this.olaaMomentMapper.a(reader);
                    }
                    return new Fragments(olaaMoment);
                }
            }
        }
    }

    /**
     * Common type for the three node shapes. Callers test the runtime class (AsMoment, AsUser or
     * AsGeneralNode) to reach the data.
     */
    public interface LikedNode {
        r marshaller();

        final class Mapper implements q<LikedNode> {
            /**
             * These sub-mappers are created once, when this mapper is constructed.
             */
            public final AsMoment.Mapper asMomentMapper = new AsMoment.Mapper();
            public final AsUser.Mapper asUserMapper = new AsUser.Mapper();
            public final AsGeneralNode.Mapper asGeneralNodeMapper = new AsGeneralNode.Mapper();

            /**
             * Tries the variants in a fixed order: a conditional read keyed to ["Moment"], then
             * one keyed to ["User"], and finally AsGeneralNode, which reads only __typename. A
             * non-null result ends the search, so once a Moment object comes back the User read
             * never runs.
             */
            @Override
            public LikedNode a(s reader) {
                // The condition field and its wrapper are rebuilt on every call, and the reader is
                // cast to e.b.a.e.f.a_2 before use.
                p field = p.b("__typename", "__typename", Arrays.asList("Moment"));
                NestedObjectFieldMapper momentReader = new NestedObjectFieldMapper(this);
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                AsMoment asMoment = (AsMoment)responseReader.a(field, momentReader);
                if (asMoment != null) {
                    return asMoment;
                }
                AsUser asUser = (AsUser)responseReader.a(p.b("__typename", "__typename", Arrays.asList("User")), new ObjectListFieldMapper(this));
                if (asUser != null) {
                    return asUser;
                }
                // Reached only when both conditional reads have returned null.
                return this.asGeneralNodeMapper.a(responseReader);
            }
        }
    }

    /**
     * One like entry: the paging cursor, the distance as a Double, the like time as a string, the
     * relation state and the liked node.
     */
    public static class MomentActionEdge implements Edge {
        /**
         * Mapper reads these by index, so the order matters: 0 __typename, 1 cursor, 2 distance, 3
         * likedAt, 4 relation as a raw string, 5 the node object. Only the first two pass false as
         * the fourth argument, and they are also the only fields the constructor sends to N.a.
         */
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("cursor", "cursor", null, false, Collections.emptyList()),
                p.b("distance", "distance", null, true, Collections.emptyList()),
                p.f("likedAt", "likedAt", null, true, Collections.emptyList()),
                p.f("relation", "relation", null, true, Collections.emptyList()),
                p.e("node", "node", null, true, Collections.emptyList())
        };
        public final String typename;
        public final String cursor;
        public final Double distance;
        public final String likedAt;
        public final RelationState relation;
        public final LikedNode node;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeCalculated;

        /**
         * distance, likedAt, relation and node may be null and are stored exactly as given.
         */
        public MomentActionEdge(String typename, String cursor, Double distance, String likedAt, RelationState relation, LikedNode node) {
            N.a(typename, "__typename == null");
            this.typename = typename;
            N.a(cursor, "cursor == null");
            this.cursor = cursor;
            this.distance = distance;
            this.likedAt = likedAt;
            this.relation = relation;
            this.node = node;
        }

        @Override
        public r marshaller() {
            return new PublishMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof MomentActionEdge) {
                MomentActionEdge that = (MomentActionEdge)o;
                return this.typename.equals(that.typename) &&
                        this.cursor.equals(that.cursor) &&
                        ((this.distance == null) ? (that.distance == null) : this.distance.equals(that.distance)) &&
                        ((this.likedAt == null) ? (that.likedAt == null) : this.likedAt.equals(that.likedAt)) &&
                        ((this.relation == null) ? (that.relation == null) : this.relation.equals(that.relation)) &&
                        ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
            }
            return false;
        }

        /**
         * Folds the six fields one after another: each step multiplies by 1000003 and XORs in the
         * next hash, with null fields contributing 0.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.cursor.hashCode();
                h *= 1000003;
                h ^= (this.distance == null) ? 0 : this.distance.hashCode();
                h *= 1000003;
                h ^= (this.likedAt == null) ? 0 : this.likedAt.hashCode();
                h *= 1000003;
                h ^= (this.relation == null) ? 0 : this.relation.hashCode();
                h *= 1000003;
                h ^= (this.node == null) ? 0 : this.node.hashCode();
                this.cachedHashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsMomentActionEdge{"
                        + "__typename=" + this.typename + ", "
                        + "cursor=" + this.cursor + ", "
                        + "distance=" + this.distance + ", "
                        + "likedAt=" + this.likedAt + ", "
                        + "relation=" + this.relation + ", "
                        + "node=" + this.node
                        + "}";
            }
            return this.cachedToString;
        }

        public static final class Mapper implements q<MomentActionEdge> {
            public final LikedNode.Mapper nodeMapper = new LikedNode.Mapper();

            @Override
            public MomentActionEdge a(s reader) {
                p field = FIELDS[0];
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(field);
                String cursor = responseReader.d(FIELDS[1]);
                Double distance = responseReader.b(FIELDS[2]);
                String likedAt = responseReader.d(FIELDS[3]);
                String relationValue = responseReader.d(FIELDS[4]);
                // A missing relation stays null instead of being passed to
                // RelationState.fromValue; a non-null string is converted by that method.
                RelationState relation = relationValue != null ? RelationState.fromValue(relationValue) : null;
                // The node is read through a CommentFieldAdapter built around this Mapper and cast
                // to LikedNode; the result may be null.
                LikedNode node = (LikedNode)responseReader.a(FIELDS[5], new CommentFieldAdapter(this));
                return new MomentActionEdge(typename, cursor, distance, likedAt, relation, node);
            }
        }
    }

    /**
     * Common type for the shapes in the edges list: MomentActionEdge carries the data, while
     * AsGeneralEdge keeps only the typename.
     */
    public interface Edge {
        r marshaller();

        final class Mapper implements q<Edge> {
            public final MomentActionEdge.Mapper momentActionEdgeMapper = new MomentActionEdge.Mapper();
            public final AsGeneralEdge.Mapper generalEdgeMapper = new AsGeneralEdge.Mapper();

            /**
             * First tries a read conditioned on ["MomentActionEdge"]; a null result falls back to
             * AsGeneralEdge.Mapper on the same reader.
             */
            @Override
            public Edge a(s reader) {
                p field = p.b("__typename", "__typename", Arrays.asList("MomentActionEdge"));
                ObjectFieldMapper edgeReader = new ObjectFieldMapper(this);
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                MomentActionEdge edge = (MomentActionEdge)responseReader.a(field, edgeReader);
                if (edge != null) {
                    return edge;
                }
                return this.generalEdgeMapper.a(responseReader);
            }
        }
    }

    /**
     * Paging state for the list. endCursor may be null, while hasNextPage is a primitive and
     * always holds a value.
     */
    public static class PageInfo {
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("endCursor", "endCursor", null, true, Collections.emptyList()),
                p.a("hasNextPage", "hasNextPage", null, false, Collections.emptyList())
        };
        public final String typename;
        public final String endCursor;
        public final boolean hasNextPage;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeCalculated;

        public PageInfo(String typename, String endCursor, boolean hasNextPage) {
            N.a(typename, "__typename == null");
            this.typename = typename;
            this.endCursor = endCursor;
            this.hasNextPage = hasNextPage;
        }

        public r marshaller() {
            return new ItemMarshaller3(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PageInfo) {
                PageInfo that = (PageInfo)o;
                return this.typename.equals(that.typename) &&
                        ((this.endCursor == null) ? (that.endCursor == null) : this.endCursor.equals(that.endCursor)) &&
                        this.hasNextPage == that.hasNextPage;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.endCursor == null) ? 0 : this.endCursor.hashCode();
                h *= 1000003;
                // Boolean.valueOf(...).hashCode() is 1231 for true and 1237 for false, so this
                // flag alone changes the hash.
                h ^= Boolean.valueOf(this.hasNextPage).hashCode();
                this.cachedHashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "PageInfo{"
                        + "__typename=" + this.typename + ", "
                        + "endCursor=" + this.endCursor + ", "
                        + "hasNextPage=" + this.hasNextPage
                        + "}";
            }
            return this.cachedToString;
        }

        public static final class Mapper implements q<PageInfo> {
            @Override
            public PageInfo a(s reader) {
                p field = FIELDS[0];
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(field);
                String endCursor = responseReader.d(FIELDS[1]);
                // The Boolean returned by the reader is unboxed here, so the field holds a
                // primitive.
                boolean hasNextPage = responseReader.a(FIELDS[2]).booleanValue();
                return new PageInfo(typename, endCursor, hasNextPage);
            }
        }
    }

    /**
     * Root payload of the query: pageInfo is required, edges may be null, and totalCount is kept
     * as an int.
     */
    public static class UsersWhoLikedPost {
        /**
         * Mapper reads indices 0 to 3 in order: typename, the pageInfo object, the edges list and
         * totalCount.
         */
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.e("pageInfo", "pageInfo", null, false, Collections.emptyList()),
                p.d("edges", "edges", null, true, Collections.emptyList()),
                p.c("totalCount", "totalCount", null, false, Collections.emptyList())
        };
        public final String typename;
        public final PageInfo pageInfo;
        public final List<Edge> edges;
        public final int totalCount;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeCalculated;

        public UsersWhoLikedPost(String typename, PageInfo pageInfo, List<Edge> edges, int totalCount) {
            N.a(typename, "__typename == null");
            this.typename = typename;
            N.a(pageInfo, "pageInfo == null");
            this.pageInfo = pageInfo;
            // The edges list is stored as received from the reader. equals and hashCode use
            // List.equals and List.hashCode, so the order of elements matters.
            this.edges = edges;
            this.totalCount = totalCount;
        }

        public r marshaller() {
            return new ItemsMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UsersWhoLikedPost) {
                UsersWhoLikedPost that = (UsersWhoLikedPost)o;
                return this.typename.equals(that.typename) &&
                        this.pageInfo.equals(that.pageInfo) &&
                        ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges)) &&
                        this.totalCount == that.totalCount;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.pageInfo.hashCode();
                h *= 1000003;
                h ^= (this.edges == null) ? 0 : this.edges.hashCode();
                h *= 1000003;
                // totalCount is XORed in directly as its int value.
                h ^= this.totalCount;
                this.cachedHashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "UsersWhoLikedPost{"
                        + "__typename=" + this.typename + ", "
                        + "pageInfo=" + this.pageInfo + ", "
                        + "edges=" + this.edges + ", "
                        + "totalCount=" + this.totalCount
                        + "}";
            }
            return this.cachedToString;
        }

        public static final class Mapper implements q<UsersWhoLikedPost> {
            public final PageInfo.Mapper pageInfoMapper = new PageInfo.Mapper();
            public final Edge.Mapper edgeMapper = new Edge.Mapper();

            /**
             * pageInfo is read through a FragmentFieldMapper and edges through a
             * ResponseReaderAdapter, both built around this Mapper; totalCount is unboxed with
             * intValue().
             */
            @Override
            public UsersWhoLikedPost a(s reader) {
                p field = FIELDS[0];
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(field);
                PageInfo pageInfo = (PageInfo)responseReader.a(FIELDS[1], new FragmentFieldMapper(this));
                // A null list is passed on unchanged; the constructor accepts it.
                List<Edge> edges = responseReader.a(FIELDS[2], new ResponseReaderAdapter(this));
                int totalCount = responseReader.c(FIELDS[3]).intValue();
                return new UsersWhoLikedPost(typename, pageInfo, edges, totalCount);
            }
        }
    }

    /**
     * Top of the parsed result and the type returned by a(); holds the single usersWhoLikedPost
     * object.
     */
    public static class Data implements k_2.a_2 {
        public static final p[] FIELDS;

        static {
            // Builds the one response field with its arguments. Each of the five argument names
            // maps to a two-entry map of kind "Variable" plus the variable name, so every argument
            // refers to the operation variable of the same name, not to a literal. The inner and
            // outer maps are wrapped unmodifiable before being handed to p.e.
            p[] fields = new p[1];
            // Five entries: after, lat, lng, ptype and srcId.
            Map<String, Object> arguments = new HashMap<>(5);
            Map<String, Object> afterArgument = new HashMap<>(2);
            afterArgument.put("kind", "Variable");
            afterArgument.put("variableName", "after");
            arguments.put("after", Collections.unmodifiableMap(afterArgument));
            Map<String, Object> latArgument = new HashMap<>(2);
            latArgument.put("kind", "Variable");
            latArgument.put("variableName", "lat");
            arguments.put("lat", Collections.unmodifiableMap(latArgument));
            Map<String, Object> lngArgument = new HashMap<>(2);
            lngArgument.put("kind", "Variable");
            lngArgument.put("variableName", "lng");
            arguments.put("lng", Collections.unmodifiableMap(lngArgument));
            Map<String, Object> ptypeArgument = new HashMap<>(2);
            ptypeArgument.put("kind", "Variable");
            ptypeArgument.put("variableName", "ptype");
            arguments.put("ptype", Collections.unmodifiableMap(ptypeArgument));
            Map<String, Object> srcIdArgument = new HashMap<>(2);
            srcIdArgument.put("kind", "Variable");
            srcIdArgument.put("variableName", "srcId");
            arguments.put("srcId", Collections.unmodifiableMap(srcIdArgument));
            fields[0] = p.e("usersWhoLikedPost", "usersWhoLikedPost", Collections.unmodifiableMap(arguments), false,
                    Collections.emptyList());
            FIELDS = fields;
        }

        public final UsersWhoLikedPost usersWhoLikedPost;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeCalculated;

        public Data(UsersWhoLikedPost usersWhoLikedPost) {
            N.a(usersWhoLikedPost, "usersWhoLikedPost == null");
            this.usersWhoLikedPost = usersWhoLikedPost;
        }

        /**
         * Hands this Data to a new ResponseFieldWriter on each call.
         */
        @Override
        public r a() {
            return new ResponseFieldWriter(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data)o;
                return this.usersWhoLikedPost.equals(that.usersWhoLikedPost);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003;
                h ^= this.usersWhoLikedPost.hashCode();
                this.cachedHashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{"
                        + "usersWhoLikedPost=" + this.usersWhoLikedPost
                        + "}";
            }
            return this.cachedToString;
        }

        public static final class Mapper implements q<Data> {
            public final UsersWhoLikedPost.Mapper usersWhoLikedPostMapper = new UsersWhoLikedPost.Mapper();

            @Override
            public Data a(s reader) {
                // Reads the usersWhoLikedPost field defined in the static block, using an adapter
                // that wraps this Mapper. The result goes to the Data constructor, which passes it
                // to N.a.
                p field = FIELDS[0];
                GroupFieldMapperAdapter usersWhoLikedPostReader = new GroupFieldMapperAdapter(this);
                UsersWhoLikedPost usersWhoLikedPost = (UsersWhoLikedPost)((e.b.a.e.f.a_2)reader).a(field, usersWhoLikedPostReader);
                return new Data(usersWhoLikedPost);
            }
        }
    }

    /**
     * Holds the five operation variables and the map that d() exposes. ptype and srcId always go
     * into the map, while after, lat and lng go in only when their wrapper's b flag is true.
     */
    public static final class Variables extends k_2.b_2 {
        public final f_2<String> after;
        public final f_2<Double> lat;
        public final f_2<Double> lng;
        public final ContentType ptype;
        public final String srcId;
        /**
         * LinkedHashMap keeps insertion order, so keys come out as after, lat, lng, ptype, srcId,
         * with unflagged wrappers skipped. For example, if only lat and lng are flagged, the keys
         * are lat, lng, ptype, srcId.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(f_2<String> after, f_2<Double> lat, f_2<Double> lng, ContentType ptype, String srcId) {
            this.after = after;
            this.lat = lat;
            this.lng = lng;
            this.ptype = ptype;
            this.srcId = srcId;
            // When b is true the wrapper's a value is put in even if it is null, so a flagged
            // wrapper holding null still adds its key.
            if (after.b) {
                this.valueMap.put("after", after.a);
            }
            if (lat.b) {
                this.valueMap.put("lat", lat.a);
            }
            if (lng.b) {
                this.valueMap.put("lng", lng.a);
            }
            // ptype and srcId are put in with no condition.
            this.valueMap.put("ptype", ptype);
            this.valueMap.put("srcId", srcId);
        }

        /**
         * Returns a new QueryInputMarshaller bound to this instance on each call.
         */
        @Override
        public g_2 a() {
            return new QueryInputMarshaller(this);
        }

        /**
         * Returns a read-only view of valueMap, not a copy, so callers cannot add or remove
         * variables through it.
         */
        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Mutable collector for the constructor arguments. It does no checking itself, so a missing
     * ptype or srcId reaches the constructor's N.a calls as null at build() time.
     */
    public static final class Builder {
        public ContentType ptype;
        public String srcId;
        /**
         * after, lat and lng start as f_2.a() with no argument, while ptype and srcId start as
         * null.
         */
        public f_2<String> after = f_2.a();
        public f_2<Double> lat = f_2.a();
        public f_2<Double> lng = f_2.a();

        /**
         * lat and lng take a plain Double and wrap it with f_2.a(value), whereas after takes a
         * value that is already an f_2.
         */
        public Builder lat(Double lat) {
            this.lat = f_2.a(lat);
            return this;
        }

        public Builder lng(Double lng) {
            this.lng = f_2.a(lng);
            return this;
        }

        public Builder after(f_2<String> after) {
            this.after = after;
            return this;
        }

        public Builder ptype(ContentType ptype) {
            this.ptype = ptype;
            return this;
        }

        public Builder srcId(String srcId) {
            this.srcId = srcId;
            return this;
        }

        /**
         * Each call creates a new query object from the current field values, so the builder can
         * be reused afterwards.
         */
        public UsersWhoLikedPostQuery build() {
            return new UsersWhoLikedPostQuery(after, lat, lng, ptype, srcId);
        }
    }
}
