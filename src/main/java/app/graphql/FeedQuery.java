/*
 * Builds the feed GraphQL query and turns its response into a tree of immutable value objects. A
 * caller fills a Builder, and build() passes the arguments to the FeedQuery constructor, which
 * wraps them in Variables; the Variables map holds only the optional arguments that were set. For
 * a response, b() hands out a Data.DataMapper, which reads feed through Feed.FeedMapper and then
 * PageInfo and each edge. The edge and node mappers try one typed inline-fragment class at a time
 * and fall back to a class holding only __typename. Every value class checks its required fields
 * in its constructor and caches hashCode and toString after first use.
 */
package app.graphql;

import app.bridge.Moment;
import app.bridge.MomentTopic;
import app.bridge.NearbyUser;
import app.data.model.RelationState;
import app.data.model.UserSessionKey;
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

/**
 * Its six overrides expose everything a sender needs: the query text from c(), the Variables from
 * d(), a fresh DataMapper from b(), the shared operation name from name(), a constant string from
 * a(), and a cast of raw data to Data from a(data). Every field is final and set in the
 * constructor, so one instance describes one fixed set of arguments.
 */
public final class FeedQuery implements n_2 {
    /**
     * The text is sent as a single line. The regex matches one whitespace character plus any run
     * of spaces after it, and replaces each match with one space. For example "{\n    __typename"
     * becomes "{ __typename", so newlines and indentation collapse while names and punctuation are
     * kept. Every field, argument and fragment named in this text has to line up with the
     * p entries and variable names used below. A field added here without a matching
     * entry and mapper read is fetched but never stored.
     */
    public static final String QUERY_DOCUMENT = "query feed($channelName: String!, $filters: [FeedFilter], $lat: Float!, $lng: Float!, $after: String, $before: String) {\n  feed(channelName: $channelName, filters: $filters, lat:$lat, lng:$lng, after: $after, before: $before) {\n    __typename\n    pageInfo {\n      __typename\n      startCursor\n      endCursor\n      hasNextPage\n    }\n    edges {\n      __typename\n      ... on UserFeedEdge {\n        address\n        relation\n        greeted\n        distance\n        node {\n          __typename\n          ... on User {\n            ...NearbyUser\n          }\n        }\n      }\n      ... on MomentFeedEdge {\n        cursor\n        distance\n        relation\n        node {\n          __typename\n          ... on Moment {\n            ...OlaaMoment\n          }\n        }\n      }\n      ... on TopicCardFeedEdge {\n        cursor\n        node {\n          __typename\n          ... on TopicCard {\n            topics {\n              __typename\n              ...MomentTopic\n            }\n          }\n        }\n      }\n      ... on VallaRiaCardFeedEdge {\n        cursor\n        node {\n          __typename\n          ... on VallaRiaCard {\n            desc\n            title\n            material {\n              __typename\n              distance\n              user {\n                __typename\n                ...NearbyUser\n              }\n            }\n          }\n        }\n      }\n    }\n  }\n}\nfragment NearbyUser on User {\n  __typename\n  id\n  nickname\n  age\n  gender\n  online\n  location\n  official\n  claw\n  accountType\n  avatar\n  album {\n    __typename\n    id\n    mediumUrl\n    originalUrl\n    thumbnailUrl\n    facecropUrl\n  }\n  city\n  vip\n  tags {\n    __typename\n    id\n    displayName\n  }\n  lastOnlineTime\n  career\n  education\n  hometown\n  blackStatus\n}\nfragment OlaaMoment on Moment {\n  __typename\n  album {\n    __typename\n    facecropUrl\n    id\n    mediumUrl\n    originalUrl\n    smallUrl\n    thumbnailUrl\n  }\n  createTime\n  currentTime\n  id\n  latestLikedUser {\n    __typename\n    ...MomentUser\n  }\n  likedCount\n  text\n  user {\n    __typename\n    ...MomentUser\n  }\n  warning\n  liked\n  distance\n  authoredBy\n  momentType\n  rankStatus\n  hasSensitiveWords\n  topic {\n    __typename\n    ...MomentTopic\n  }\n  video {\n    __typename\n    id\n    videoUrl\n    coverUrl\n    width\n    height\n    duration\n  }\n  address\n}\nfragment MomentUser on User {\n  __typename\n  id\n  nickname\n  age\n  gender\n  online\n  location\n  religion\n  official\n  claw\n  accountType\n  avatar\n  album {\n    __typename\n    id\n    mediumUrl\n    originalUrl\n    thumbnailUrl\n    facecropUrl\n  }\n  city\n  vip\n  blackStatus\n}\nfragment MomentTopic on Topic {\n  __typename\n  id\n  name\n  usedCount\n  viewedCount\n  album {\n    __typename\n    id\n    mediumUrl\n    originalUrl\n    thumbnailUrl\n    facecropUrl\n  }\n}"
            .replaceAll("\\s *", " ");
    /**
     * Built once in the constructor and returned as is by d(), so every use of this FeedQuery
     * carries the same channel, coordinates and cursors; asking for a different cursor means
     * building a new FeedQuery.
     */
    public final Variables variables;
    /**
     * Static and shared by every FeedQuery instance; name() returns this same object on each call
     * rather than creating a new one.
     */
    public static final m_2 OPERATION_NAME = new FeedOperationName();

    /**
     * Collects the query arguments. channelName has no default. lat and lng are primitives, so
     * they are 0.0 when never assigned. filters, after and before start as f_2.a() and reach the
     * variables only if their flag b ends up set.
     */
    public static final class Builder {
        /**
         * Has no default. build() passes it to checkNotNull before anything else runs, and the
         * FeedQuery constructor checks it a second time.
         */
        public String channelName;
        public f_2<List<UserSessionKey>> filters = f_2.a();
        public double lat;
        public double lng;
        public f_2<String> after = f_2.a();
        public f_2<String> before = f_2.a();

        /**
         * Replaces any earlier filters value with a new f_2 wrapping this list.
         */
        public Builder filters(List<UserSessionKey> filters) {
            this.filters = f_2.a(filters);
            return this;
        }

        /**
         * Replaces any earlier after value with a new f_2 wrapping this cursor.
         */
        public Builder after(String after) {
            this.after = f_2.a(after);
            return this;
        }

        /**
         * Hands every field to the public constructor in its parameter order: channelName,
         * filters, lat, lng, after, before. Because lat and lng are both double, swapping them
         * here would still compile and would send the coordinates reversed, so this order has to
         * stay in step with the constructor.
         */
        public FeedQuery build() {
            DisplayUtils.checkNotNull(this.channelName, "channelName == null");
            // The f_2 wrappers go through as they are. If a caller has replaced one of the public
            // wrapper fields with null, the constructor's checks on filters, after and before are
            // the first to see it.
            return new FeedQuery(this.channelName, this.filters, this.lat, this.lng, this.after, this.before);
        }
    }

    /**
     * Holds the arguments twice: as typed final fields and as valuesMap, the name-to-value map
     * returned by b(). The map is filled in the constructor and nothing in this class writes it
     * afterwards, so b() and the fields stay in agreement.
     */
    public static final class Variables extends k_2.b_2 {
        /**
         * A LinkedHashMap keeps insertion order, so iterating it yields channelName, then filters
         * if set, then lat and lng, then after and before if set. For a Builder with only
         * channelName and after set, the keys come out as channelName, lat, lng, after.
         */
        public final transient Map<String, Object> valuesMap = new LinkedHashMap<>();
        public final String channelName;
        public final f_2<List<UserSessionKey>> filters;
        public final double lat;
        public final double lng;
        public final f_2<String> after;
        public final f_2<String> before;

        public Variables(String channelName, f_2<List<UserSessionKey>> filters, double lat, double lng,
                f_2<String> after, f_2<String> before) {
            this.channelName = channelName;
            this.filters = filters;
            this.lat = lat;
            this.lng = lng;
            this.after = after;
            this.before = before;
            // channelName goes in unconditionally and first. This constructor does not check it
            // for null itself; FeedQuery's constructor does that before creating Variables.
            this.valuesMap.put("channelName", channelName);
            // Optional variables are put only when their f_2 flag b is set. Otherwise the key is
            // left out of the map entirely, which is not the same as a key mapped to null. So
            // "filters", "after" and "before" may be missing from the variables, while
            // "channelName", "lat" and "lng" are always present.
            if (filters.b) {
                this.valuesMap.put("filters", filters.a);
            }
            // lat and lng are autoboxed to Double and put unconditionally, so the map never lacks
            // them. With the Builder defaults, the pair sent is 0.0 and 0.0.
            this.valuesMap.put("lat", lat);
            this.valuesMap.put("lng", lng);
            if (after.b) {
                this.valuesMap.put("after", after.a);
            }
            if (before.b) {
                this.valuesMap.put("before", before.a);
            }
        }

        @Override
        public g_2 a() {
            // Creates a new ChannelInputMarshaller over this Variables on every call. The
            // marshaller receives the whole object, so it can reach the typed fields as well as
            // the map.
            return new ChannelInputMarshaller(this);
        }

        @Override
        public Map<String, Object> b() {
            // Returns a read-only view of valuesMap, not a copy. Any put or remove through the
            // view throws UnsupportedOperationException, while reads see whatever the backing map
            // holds.
            return Collections.unmodifiableMap(this.valuesMap);
        }
    }

    /**
     * The user inside a Material, read through the NearbyUser fragment. Unlike AsUser there is no
     * typename-only fallback class, and both typename and fragments are required.
     */
    public static class NodeUser {
        /**
         * Entry 0 is the plain typename. Entry 1 is built with a type list holding only User, and
         * the fragments are read through it. The mapper picks entries by index, so reordering this
         * array changes which entry each read uses.
         */
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList(new String[]{"User"}))};
        public final String typename;
        public final NodeUserFragments fragments;

        /**
         * Both values are required. There is no null fragments case here, unlike AsUserFragments,
         * which allows its inner NearbyUser to be null.
         */
        public NodeUser(String typename, NodeUserFragments fragments) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * A static accessor rather than an instance method. It returns the final field directly
         * and does not copy it.
         */
        public static NodeUserFragments getFragments(NodeUser user) {
            return user.fragments;
        }

        /**
         * Returns a new ProfileNodeMarshaller bound to this instance on each call. Nothing is
         * cached here, unlike hashCode and toString.
         */
        public r marshaller() {
            return new ProfileNodeMarshaller(this);
        }

        @Override
        public boolean equals(Object object) {
            // Identity shortcut first. Otherwise equality needs an instance of NodeUser
            // (subclasses pass, because instanceof is used) with equal typename and equal
            // fragments.
            if (object == this) {
                return true;
            }
            if (object instanceof NodeUser) {
                NodeUser that = (NodeUser) object;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's
                // hash, with int overflow wrapping silently. With two fields this is ((1 *
                // 1000003) ^ hash(typename)) * 1000003 ^ hash(fragments). Every multi-field class
                // in this file uses the same scheme, so the order of fields changes the result.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                // cachedHashCode is written before hashCodeMemoized, and both are volatile, so a
                // thread that reads the flag as true also sees the stored hash. With the two
                // writes reversed, another thread could see true and return the default 0. Two
                // threads may both compute the hash, and they get the same number because every
                // input field is final.
                this.cachedHashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards. Concatenating fragments calls its
            // toString, which is cached too, so a deep tree is rendered once per object. The label
            // printed is User, not the class name.
            if (this.cachedToString == null) {
                this.cachedToString = "User{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        /**
         * Cache fields shared by hashCode and toString. transient keeps them out of Java
         * serialization, and volatile makes a finished value visible to other threads. A hash of 0
         * is not a marker, because hashCodeMemoized records whether the value is ready.
         */
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        /**
         * Turns a reader positioned on a user object into a NodeUser: typename first, then the
         * fragments through NearbyUserFieldReader, which is handed this mapper.
         */
        public static final class NodeUserMapper implements q<NodeUser> {
            public final NodeUserFragments.NodeUserFragmentsMapper fragmentsMapper =
                    new NodeUserFragments.NodeUserFragmentsMapper();

            @Override
            public NodeUser a(s reader) {
                // The parameter is typed s but is cast to e.b.a.e.f.a_2. A reader of any other
                // class fails here with ClassCastException before any field is read, and the same
                // cast appears in every mapper below.
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(NodeUser.RESPONSE_FIELDS[0]);
                NodeUserFragments fragments = (NodeUserFragments) responseReader.a(NodeUser.RESPONSE_FIELDS[1],
                        new NearbyUserFieldReader(this));
                return new NodeUser(typename, fragments);
            }
        }

        /**
         * Holds the NearbyUser fragment for a NodeUser. Here it is required, whereas
         * AsUserFragments, the matching holder for feed users, accepts null.
         */
        public static class NodeUserFragments {
            public final NearbyUser nearbyUser;

            public NodeUserFragments(NearbyUser nearbyUser) {
                DisplayUtils.checkNotNull(nearbyUser, "nearbyUser == null");
                this.nearbyUser = nearbyUser;
            }

            public r marshaller() {
                return new NearbyUserFragmentMarshaller(this);
            }

            @Override
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                }
                if (object instanceof NodeUserFragments) {
                    return this.nearbyUser.equals(((NodeUserFragments) object).nearbyUser);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.cachedHashCode = 1000003 ^ this.nearbyUser.hashCode();
                    this.hashCodeMemoized = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{nearbyUser=" + this.nearbyUser + "}";
                }
                return this.cachedToString;
            }

            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeMemoized;

            public static final class NodeUserFragmentsMapper implements d_2<NodeUserFragments> {
                public final NearbyUser.NearbyUserMapper nearbyUserMapper = new NearbyUser.NearbyUserMapper();

                /**
                 * Unlike AsUserFragmentsMapper, this makes no possibleTypes check against
                 * conditionalType. The NearbyUser mapper runs on whatever reader it receives, and
                 * the constructor requires its result.
                 */
                public NodeUserFragments a(s reader, String conditionalType) {
                    return new NodeUserFragments(this.nearbyUserMapper.a(reader));
                }
            }
        }
    }

    /**
     * One element of a VallaRiaCard's material list: a distance and the user it refers to.
     * distance is a primitive double, and user must be non-null.
     */
    public static class Material {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.b("distance", "distance", null, false, Collections.emptyList()),
                p.e("user", "user", null, false, Collections.emptyList())};
        public final String typename;
        public final double distance;
        public final NodeUser user;

        /**
         * typename and user are both checked, while distance, being primitive, has no null state.
         * Any double, including NaN, is stored as given.
         */
        public Material(String typename, double distance, NodeUser user) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.distance = distance;
            DisplayUtils.checkNotNull(user, "user == null");
            this.user = user;
        }

        public r marshaller() {
            return new StatsMarshaller(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof Material) {
                Material that = (Material) object;
                // Doubles are compared by bit pattern, so two NaN distances count as equal while
                // 0.0 and -0.0 do not. This matches Double.hashCode below, which works on the same
                // bits, and keeps equals and hashCode consistent.
                return this.typename.equals(that.typename)
                        && Double.doubleToLongBits(this.distance) == Double.doubleToLongBits(that.distance)
                        && this.user.equals(that.user);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // Double.hashCode folds the 64 bits into 32 by XORing the high and low halves. For
                // 0.0 the result is 0, so a zero distance leaves h unchanged at this step.
                h ^= Double.valueOf(this.distance).hashCode();
                h *= 1000003;
                h ^= this.user.hashCode();
                this.cachedHashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Material{__typename=" + this.typename + ", distance=" + this.distance
                        + ", user=" + this.user + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class MaterialMapper implements q<Material> {
            public final NodeUser.NodeUserMapper userMapper = new NodeUser.NodeUserMapper();

            /**
             * Reads typename, distance and user in RESPONSE_FIELDS order. The user goes through
             * NestedReaderDelegate, which is handed this mapper, and the result is cast to
             * NodeUser.
             */
            @Override
            public Material a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(Material.RESPONSE_FIELDS[0]);
                double distance = responseReader.b(Material.RESPONSE_FIELDS[1]);
                NodeUser user = (NodeUser) responseReader.a(Material.RESPONSE_FIELDS[2], new NestedReaderDelegate(this));
                return new Material(typename, distance, user);
            }
        }
    }

    /**
     * The card form of a VallaRiaCard node. desc, title and material may all be null, and only
     * typename is required.
     */
    public static class AsVallaRiaCard implements VallaRiaCardNode {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("desc", "desc", null, true, Collections.emptyList()),
                p.f("title", "title", null, true, Collections.emptyList()),
                p.d("material", "material", null, true, Collections.emptyList())};
        public final String typename;
        public final String desc;
        public final String title;
        public final List<Material> material;

        /**
         * Only typename is checked. A null material list is stored as it is and differs from an
         * empty one: in hashCode null contributes 0 and an empty List contributes 1, and equals
         * treats them as unequal.
         */
        public AsVallaRiaCard(String typename, String desc, String title, List<Material> material) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.desc = desc;
            this.title = title;
            this.material = material;
        }

        @Override
        public r marshaller() {
            return new ChatMutationWriter(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof AsVallaRiaCard) {
                AsVallaRiaCard that = (AsVallaRiaCard) object;
                // Each nullable field is compared with a null guard, so two cards that both lack
                // desc are equal on that field instead of throwing NullPointerException.
                return this.typename.equals(that.typename)
                        && (this.desc == null ? that.desc == null : this.desc.equals(that.desc))
                        && (this.title == null ? that.title == null : this.title.equals(that.title))
                        && (this.material == null ? that.material == null : this.material.equals(that.material));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.desc == null ? 0 : this.desc.hashCode();
                h *= 1000003;
                h ^= this.title == null ? 0 : this.title.hashCode();
                h *= 1000003;
                h ^= this.material == null ? 0 : this.material.hashCode();
                this.cachedHashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsVallaRiaCard{__typename=" + this.typename + ", desc=" + this.desc
                        + ", title=" + this.title + ", material=" + this.material + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class AsVallaRiaCardMapper implements q<AsVallaRiaCard> {
            public final Material.MaterialMapper materialMapper = new Material.MaterialMapper();

            /**
             * Reads the four fields in array order. material comes back through
             * FeedFieldResultReader as a raw List, so the compiler does not check that its
             * elements are Material when it is stored.
             */
            @Override
            public AsVallaRiaCard a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(AsVallaRiaCard.RESPONSE_FIELDS[0]);
                String desc = responseReader.d(AsVallaRiaCard.RESPONSE_FIELDS[1]);
                String title = responseReader.d(AsVallaRiaCard.RESPONSE_FIELDS[2]);
                List material = responseReader.a(AsVallaRiaCard.RESPONSE_FIELDS[3], new FeedFieldResultReader(this));
                return new AsVallaRiaCard(typename, desc, title, material);
            }
        }
    }

    /**
     * Common type of a VallaRiaCardFeedEdge's node. The mapper yields either a full AsVallaRiaCard
     * or an AsFeedNode3 that carries only the typename.
     */
    public interface VallaRiaCardNode {
        r marshaller();

        final class VallaRiaCardNodeMapper implements q<VallaRiaCardNode> {
            public final AsVallaRiaCard.AsVallaRiaCardMapper asVallaRiaCardMapper =
                    new AsVallaRiaCard.AsVallaRiaCardMapper();
            public final AsFeedNode3.AsFeedNode3Mapper asFeedNode3Mapper = new AsFeedNode3.AsFeedNode3Mapper();

            /**
             * Only "VallaRiaCard" nodes get desc, title and material. Every other node typename
             * is kept as AsFeedNode3 with the typename alone.
             */
            @Override
            public VallaRiaCardNode a(s reader) {
                // The condition field lists only VallaRiaCard, the single inline fragment the
                // query text asks for on this node.
                p field = p.b("__typename", "__typename",
                        Arrays.asList(new String[]{"VallaRiaCard"}));
                AlbumResolverAdapter resolver = new AlbumResolverAdapter(this);
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                // A non-null result is returned as the card. A null result sends the same reader
                // on to the typename-only fallback.
                AsVallaRiaCard card = (AsVallaRiaCard) responseReader.a(field, resolver);
                if (card != null) {
                    return card;
                }
                // No inline fragment matched; keep only the typename.
                return this.asFeedNode3Mapper.a(responseReader);
            }
        }
    }

    /**
     * Edge whose node is a VallaRiaCardNode. typename and cursor are required, and node may be
     * null.
     */
    public static class AsVallaRiaCardFeedEdge implements FeedEdge {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("cursor", "cursor", null, false, Collections.emptyList()),
                p.e("node", "node", null, true, Collections.emptyList())};
        public final String typename;
        public final String cursor;
        public final VallaRiaCardNode node;

        public AsVallaRiaCardFeedEdge(String typename, String cursor, VallaRiaCardNode node) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            // cursor is required here and on the moment and topic card edges, but AsUserFeedEdge
            // has no cursor field at all.
            DisplayUtils.checkNotNull(cursor, "cursor == null");
            this.cursor = cursor;
            this.node = node;
        }

        @Override
        public r marshaller() {
            return new VallaRiaCardFeedEdgeMarshaller(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof AsVallaRiaCardFeedEdge) {
                AsVallaRiaCardFeedEdge that = (AsVallaRiaCardFeedEdge) object;
                return this.typename.equals(that.typename) && this.cursor.equals(that.cursor)
                        && (this.node == null ? that.node == null : this.node.equals(that.node));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.cursor.hashCode();
                h *= 1000003;
                h ^= this.node == null ? 0 : this.node.hashCode();
                this.cachedHashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsVallaRiaCardFeedEdge{__typename=" + this.typename + ", cursor=" + this.cursor
                        + ", node=" + this.node + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class AsVallaRiaCardFeedEdgeMapper implements q<AsVallaRiaCardFeedEdge> {
            public final VallaRiaCardNode.VallaRiaCardNodeMapper nodeMapper =
                    new VallaRiaCardNode.VallaRiaCardNodeMapper();

            /**
             * Reads typename and cursor, then reads node through VallaRiaCardNodeReader, which is
             * handed this mapper. The node is cast to the interface type, so either implementation
             * fits.
             */
            @Override
            public AsVallaRiaCardFeedEdge a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(AsVallaRiaCardFeedEdge.RESPONSE_FIELDS[0]);
                String cursor = responseReader.d(AsVallaRiaCardFeedEdge.RESPONSE_FIELDS[1]);
                VallaRiaCardNode node = (VallaRiaCardNode) responseReader.a(AsVallaRiaCardFeedEdge.RESPONSE_FIELDS[2],
                        new VallaRiaCardNodeReader(this));
                return new AsVallaRiaCardFeedEdge(typename, cursor, node);
            }
        }
    }

    /**
     * Fallback node for a VallaRiaCard edge whose node has any other typename. It keeps nothing
     * but that name.
     */
    public static class AsFeedNode3 implements VallaRiaCardNode {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList())};
        public final String typename;

        public AsFeedNode3(String typename) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
        }

        @Override
        public r marshaller() {
            return new StringValueMarshaller(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof AsFeedNode3) {
                return this.typename.equals(((AsFeedNode3) object).typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Single-field form of the hash: 1 * 1000003, then XOR with the typename hash. For
                // typename A, whose hashCode is 65, the result is 1000003 ^ 65 = 999938.
                this.cachedHashCode = 1000003 ^ this.typename.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsFeedNode3{__typename=" + this.typename + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class AsFeedNode3Mapper implements q<AsFeedNode3> {
            @Override
            public AsFeedNode3 a(s reader) {
                // Only RESPONSE_FIELDS[0] is read. Any other fields the object carries are left
                // unread by this mapper.
                p field = AsFeedNode3.RESPONSE_FIELDS[0];
                String typename = ((e.b.a.e.f.a_2) reader).d(field);
                return new AsFeedNode3(typename);
            }
        }
    }

    /**
     * Fallback edge for a typename that none of the four edge fragments produced. It stores only
     * the typename, so whatever cursor or node the edge had is not carried into the result.
     */
    public static class AsFeedEdge implements FeedEdge {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList())};
        public final String typename;

        public AsFeedEdge(String typename) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
        }

        @Override
        public r marshaller() {
            return new StringFieldMarshaller(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            // instanceof restricts equality to AsFeedEdge, so an AsFeedEdge and an AsFeedNode with
            // the same typename string are never equal, even though their hashes match.
            if (object instanceof AsFeedEdge) {
                return this.typename.equals(((AsFeedEdge) object).typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                this.cachedHashCode = 1000003 ^ this.typename.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsFeedEdge{__typename=" + this.typename + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class AsFeedEdgeMapper implements q<AsFeedEdge> {
            @Override
            public AsFeedEdge a(s reader) {
                p field = AsFeedEdge.RESPONSE_FIELDS[0];
                String typename = ((e.b.a.e.f.a_2) reader).d(field);
                return new AsFeedEdge(typename);
            }
        }
    }

    /**
     * Common type of every element in Feed.edges. Callers have to test the concrete class to reach
     * cursor, node or the other edge data.
     */
    public interface FeedEdge {
        r marshaller();

        final class FeedEdgeMapper implements q<FeedEdge> {
            public final AsUserFeedEdge.AsUserFeedEdgeMapper userFeedEdgeMapper = new AsUserFeedEdge.AsUserFeedEdgeMapper();
            public final AsMomentFeedEdge.AsMomentFeedEdgeMapper momentFeedEdgeMapper =
                    new AsMomentFeedEdge.AsMomentFeedEdgeMapper();
            public final AsTopicCardFeedEdge.AsTopicCardFeedEdgeMapper topicCardFeedEdgeMapper =
                    new AsTopicCardFeedEdge.AsTopicCardFeedEdgeMapper();
            public final AsVallaRiaCardFeedEdge.AsVallaRiaCardFeedEdgeMapper vallaRiaCardFeedEdgeMapper =
                    new AsVallaRiaCardFeedEdge.AsVallaRiaCardFeedEdgeMapper();
            public final AsFeedEdge.AsFeedEdgeMapper feedEdgeMapper = new AsFeedEdge.AsFeedEdgeMapper();

            /**
             * Tries UserFeedEdge, MomentFeedEdge, TopicCardFeedEdge and VallaRiaCardFeedEdge in
             * that order, each through a condition field with a one-element type list and its own
             * reader adapter, and returns the first non-null result. When all four attempts return
             * null, the edge becomes an AsFeedEdge built from its typename alone.
             */
            @Override
            public FeedEdge a(s reader) {
                p field = p.b("__typename", "__typename",
                        Arrays.asList(new String[]{"UserFeedEdge"}));
                TypedReader userReader = new TypedReader(this);
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                // Each inline fragment is tried in turn; the bare typename is the fallback.
                AsUserFeedEdge userEdge = (AsUserFeedEdge) responseReader.a(field, userReader);
                if (userEdge != null) {
                    return userEdge;
                }
                // Each later branch builds its condition field and adapter inline from this
                // mapper. The cast assumes the adapter yields that branch's class.
                AsMomentFeedEdge momentEdge = (AsMomentFeedEdge) responseReader.a(p.b("__typename",
                        "__typename", Arrays.asList(new String[]{"MomentFeedEdge"})), new ResolverAdapter(this));
                if (momentEdge != null) {
                    return momentEdge;
                }
                AsTopicCardFeedEdge topicCardEdge = (AsTopicCardFeedEdge) responseReader.a(p.b("__typename",
                        "__typename", Arrays.asList(new String[]{"TopicCardFeedEdge"})), new FieldValueReader(this));
                if (topicCardEdge != null) {
                    return topicCardEdge;
                }
                AsVallaRiaCardFeedEdge vallaRiaCardEdge = (AsVallaRiaCardFeedEdge) responseReader.a(
                        p.b("__typename", "__typename",
                                Arrays.asList(new String[]{"VallaRiaCardFeedEdge"})), new ValueReader2(this));
                if (vallaRiaCardEdge != null) {
                    return vallaRiaCardEdge;
                }
                // The same reader goes to the fallback, which reads only __typename.
                return this.feedEdgeMapper.a(responseReader);
            }
        }
    }

    /**
     * Edge carrying a user together with address, relation, the greeted flag and distance. Only
     * typename is required: address, relation and node may be null, while greeted and distance are
     * primitives.
     */
    public static class AsUserFeedEdge implements FeedEdge {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("address", "address", null, true, Collections.emptyList()),
                p.f("relation", "relation", null, true, Collections.emptyList()),
                p.a("greeted", "greeted", null, false, Collections.emptyList()),
                p.b("distance", "distance", null, false, Collections.emptyList()),
                p.e("node", "node", null, true, Collections.emptyList())};
        public final String typename;
        public final String address;
        public final RelationState relation;
        public final boolean greeted;
        public final double distance;
        public final FeedNode node;

        public AsUserFeedEdge(String typename, String address, RelationState relation, boolean greeted,
                double distance, FeedNode node) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.address = address;
            this.relation = relation;
            this.greeted = greeted;
            this.distance = distance;
            this.node = node;
        }

        @Override
        public r marshaller() {
            return new UserFeedEdgeMarshaller(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof AsUserFeedEdge) {
                AsUserFeedEdge that = (AsUserFeedEdge) object;
                // Compares all six fields with null guards on the nullable ones. greeted is
                // compared with ==, and distance by bit pattern as in Material.
                return this.typename.equals(that.typename)
                        && (this.address == null ? that.address == null : this.address.equals(that.address))
                        && (this.relation == null ? that.relation == null : this.relation.equals(that.relation))
                        && this.greeted == that.greeted
                        && Double.doubleToLongBits(this.distance) == Double.doubleToLongBits(that.distance)
                        && (this.node == null ? that.node == null : this.node.equals(that.node));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.address == null ? 0 : this.address.hashCode();
                h *= 1000003;
                h ^= this.relation == null ? 0 : this.relation.hashCode();
                h *= 1000003;
                // Boolean.hashCode is 1231 for true and 1237 for false, so the greeted flag always
                // changes h. hasNextPage in PageInfo is hashed the same way.
                h ^= Boolean.valueOf(this.greeted).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(this.distance).hashCode();
                h *= 1000003;
                h ^= this.node == null ? 0 : this.node.hashCode();
                this.cachedHashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsUserFeedEdge{__typename=" + this.typename + ", address=" + this.address
                        + ", relation=" + this.relation + ", greeted=" + this.greeted + ", distance=" + this.distance
                        + ", node=" + this.node + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class AsUserFeedEdgeMapper implements q<AsUserFeedEdge> {
            public final FeedNode.FeedNodeMapper nodeMapper = new FeedNode.FeedNodeMapper();

            /**
             * Reads the six fields in RESPONSE_FIELDS order, converting relation before the edge
             * is built.
             */
            @Override
            public AsUserFeedEdge a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(AsUserFeedEdge.RESPONSE_FIELDS[0]);
                String address = responseReader.d(AsUserFeedEdge.RESPONSE_FIELDS[1]);
                String relationValue = responseReader.d(AsUserFeedEdge.RESPONSE_FIELDS[2]);
                // relation arrives as a string and is turned into a RelationState by fromValue
                // only when present. A missing relation stays null instead of being passed to
                // fromValue.
                RelationState relation = relationValue != null ? RelationState.fromValue(relationValue) : null;
                boolean greeted = responseReader.a(AsUserFeedEdge.RESPONSE_FIELDS[3]);
                double distance = responseReader.b(AsUserFeedEdge.RESPONSE_FIELDS[4]);
                // node is read through FeedNodeFieldReader, which is handed this mapper, and is
                // cast to FeedNode. The constructor accepts null for it.
                FeedNode node = (FeedNode) responseReader.a(AsUserFeedEdge.RESPONSE_FIELDS[5],
                        new FeedNodeFieldReader(this));
                return new AsUserFeedEdge(typename, address, relation, greeted, distance, node);
            }
        }
    }

    /**
     * Fallback node for a user edge whose node typename is anything other than User. It keeps just
     * the typename.
     */
    public static class AsFeedNode implements FeedNode {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList())};
        public final String typename;

        public AsFeedNode(String typename) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
        }

        @Override
        public r marshaller() {
            return new SingleStringFieldWriter(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof AsFeedNode) {
                return this.typename.equals(((AsFeedNode) object).typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                this.cachedHashCode = 1000003 ^ this.typename.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsFeedNode{__typename=" + this.typename + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class AsFeedNodeMapper implements q<AsFeedNode> {
            @Override
            public AsFeedNode a(s reader) {
                p field = AsFeedNode.RESPONSE_FIELDS[0];
                String typename = ((e.b.a.e.f.a_2) reader).d(field);
                return new AsFeedNode(typename);
            }
        }
    }

    /**
     * User node of a UserFeedEdge, carried as fragments. The fragments object must be present,
     * although the NearbyUser inside it may be null.
     */
    public static class AsUser implements FeedNode {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList(new String[]{"User"}))};
        public final String typename;
        public final AsUserFragments fragments;

        /**
         * Both typename and fragments are checked. What is allowed to be absent lives one level
         * down, in AsUserFragments.
         */
        public AsUser(String typename, AsUserFragments fragments) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public static AsUserFragments getFragments(AsUser user) {
            return user.fragments;
        }

        @Override
        public r marshaller() {
            return new ProfileUpdateMarshaller(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof AsUser) {
                AsUser that = (AsUser) object;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsUser{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class AsUserMapper implements q<AsUser> {
            public final AsUserFragments.AsUserFragmentsMapper fragmentsMapper =
                    new AsUserFragments.AsUserFragmentsMapper();

            /**
             * Reads typename, then the fragments through RawFieldReaderAdapter, which is handed
             * this mapper, via the User-conditioned entry at index 1.
             */
            @Override
            public AsUser a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(AsUser.RESPONSE_FIELDS[0]);
                AsUserFragments fragments = (AsUserFragments) responseReader.a(AsUser.RESPONSE_FIELDS[1],
                        new RawFieldReaderAdapter(this));
                return new AsUser(typename, fragments);
            }
        }

        /**
         * Unlike NodeUserFragments, nearbyUser is not checked here, so equals, hashCode and
         * toString all guard against null. A null nearbyUser hashes as 1000003 ^ 0 = 1000003.
         */
        public static class AsUserFragments {
            public final NearbyUser nearbyUser;

            public AsUserFragments(NearbyUser nearbyUser) {
                this.nearbyUser = nearbyUser;
            }

            public r marshaller() {
                return new NestedObjectMarshaller(this);
            }

            @Override
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                }
                if (object instanceof AsUserFragments) {
                    AsUserFragments that = (AsUserFragments) object;
                    return this.nearbyUser == null ? that.nearbyUser == null : this.nearbyUser.equals(that.nearbyUser);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.cachedHashCode = 1000003 ^ (this.nearbyUser == null ? 0 : this.nearbyUser.hashCode());
                    this.hashCodeMemoized = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{nearbyUser=" + this.nearbyUser + "}";
                }
                return this.cachedToString;
            }

            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeMemoized;

            public static final class AsUserFragmentsMapper implements d_2<AsUserFragments> {
                public final NearbyUser.NearbyUserMapper nearbyUserMapper = new NearbyUser.NearbyUserMapper();

                public AsUserFragments a(s reader, String conditionalType) {
                    // NearbyUser is mapped only when conditionalType is in
                    // NearbyUser.possibleTypes. For any other type the fragments object still
                    // exists but holds null, and toString then prints nearbyUser=null.
                    NearbyUser nearbyUser = NearbyUser.possibleTypes.contains(conditionalType)
                            ? this.nearbyUserMapper.a(reader) : null;
                    return new AsUserFragments(nearbyUser);
                }
            }
        }
    }

    /**
     * Common type of a UserFeedEdge's node: an AsUser when the User fragment applies, otherwise an
     * AsFeedNode.
     */
    public interface FeedNode {
        r marshaller();

        final class FeedNodeMapper implements q<FeedNode> {
            public final AsUser.AsUserMapper asUserMapper = new AsUser.AsUserMapper();
            public final AsFeedNode.AsFeedNodeMapper asFeedNodeMapper = new AsFeedNode.AsFeedNodeMapper();

            /**
             * Tries the User fragment through ResponseFieldReader2. When that returns null,
             * AsFeedNode keeps only the typename, so the caller still gets a node object.
             */
            @Override
            public FeedNode a(s reader) {
                p field = p.b("__typename", "__typename", Arrays.asList(new String[]{"User"}));
                ResponseFieldReader2 resolver = new ResponseFieldReader2(this);
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                AsUser user = (AsUser) responseReader.a(field, resolver);
                if (user != null) {
                    return user;
                }
                return this.asFeedNodeMapper.a(responseReader);
            }
        }
    }

    /**
     * Edge carrying a moment. Unlike the user edge it has a required cursor. distance is a
     * primitive, and relation and node may be null.
     */
    public static class AsMomentFeedEdge implements FeedEdge {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("cursor", "cursor", null, false, Collections.emptyList()),
                p.b("distance", "distance", null, false, Collections.emptyList()),
                p.f("relation", "relation", null, true, Collections.emptyList()),
                p.e("node", "node", null, true, Collections.emptyList())};
        public final String typename;
        public final String cursor;
        public final double distance;
        public final RelationState relation;
        public final MomentNode node;

        /**
         * typename and cursor are checked in that order. distance, relation and node are stored
         * unchecked.
         */
        public AsMomentFeedEdge(String typename, String cursor, double distance, RelationState relation,
                MomentNode node) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(cursor, "cursor == null");
            this.cursor = cursor;
            this.distance = distance;
            this.relation = relation;
            this.node = node;
        }

        @Override
        public r marshaller() {
            return new FeedWriter(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof AsMomentFeedEdge) {
                AsMomentFeedEdge that = (AsMomentFeedEdge) object;
                // Five-field comparison. The double uses its bit pattern, and relation and node
                // are compared with null guards.
                return this.typename.equals(that.typename) && this.cursor.equals(that.cursor)
                        && Double.doubleToLongBits(this.distance) == Double.doubleToLongBits(that.distance)
                        && (this.relation == null ? that.relation == null : this.relation.equals(that.relation))
                        && (this.node == null ? that.node == null : this.node.equals(that.node));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.cursor.hashCode();
                h *= 1000003;
                h ^= Double.valueOf(this.distance).hashCode();
                h *= 1000003;
                h ^= this.relation == null ? 0 : this.relation.hashCode();
                h *= 1000003;
                h ^= this.node == null ? 0 : this.node.hashCode();
                this.cachedHashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsMomentFeedEdge{__typename=" + this.typename + ", cursor=" + this.cursor
                        + ", distance=" + this.distance + ", relation=" + this.relation + ", node=" + this.node + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class AsMomentFeedEdgeMapper implements q<AsMomentFeedEdge> {
            public final MomentNode.MomentNodeMapper nodeMapper = new MomentNode.MomentNodeMapper();

            /**
             * Reads the fields in RESPONSE_FIELDS order. The node goes through FeedMapperWrapper,
             * which is handed this mapper.
             */
            @Override
            public AsMomentFeedEdge a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(AsMomentFeedEdge.RESPONSE_FIELDS[0]);
                String cursor = responseReader.d(AsMomentFeedEdge.RESPONSE_FIELDS[1]);
                double distance = responseReader.b(AsMomentFeedEdge.RESPONSE_FIELDS[2]);
                String relationValue = responseReader.d(AsMomentFeedEdge.RESPONSE_FIELDS[3]);
                // Uses the same null-guarded conversion as the user edge, so fromValue sees only
                // non-null strings.
                RelationState relation = relationValue != null ? RelationState.fromValue(relationValue) : null;
                MomentNode node = (MomentNode) responseReader.a(AsMomentFeedEdge.RESPONSE_FIELDS[4],
                        new FeedMapperWrapper(this));
                return new AsMomentFeedEdge(typename, cursor, distance, relation, node);
            }
        }
    }

    /**
     * Common type of a MomentFeedEdge's node: an AsMoment for the Moment fragment, otherwise an
     * AsFeedNode1.
     */
    public interface MomentNode {
        r marshaller();

        final class MomentNodeMapper implements q<MomentNode> {
            public final AsMoment.AsMomentMapper asMomentMapper = new AsMoment.AsMomentMapper();
            public final AsFeedNode1.AsFeedNode1Mapper asFeedNode1Mapper = new AsFeedNode1.AsFeedNode1Mapper();

            /**
             * Tries the Moment condition through ResolverAdapter2. A null result falls back to
             * AsFeedNode1, built from the typename alone.
             */
            @Override
            public MomentNode a(s reader) {
                p field = p.b("__typename", "__typename", Arrays.asList(new String[]{"Moment"}));
                ResolverAdapter2 resolver = new ResolverAdapter2(this);
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                AsMoment moment = (AsMoment) responseReader.a(field, resolver);
                if (moment != null) {
                    return moment;
                }
                return this.asFeedNode1Mapper.a(responseReader);
            }
        }
    }

    /**
     * Fallback node for a moment edge whose node typename is anything other than Moment. It keeps
     * just the typename.
     */
    public static class AsFeedNode1 implements MomentNode {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList())};
        public final String typename;

        public AsFeedNode1(String typename) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
        }

        @Override
        public r marshaller() {
            return new IdVariableMarshaller(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof AsFeedNode1) {
                return this.typename.equals(((AsFeedNode1) object).typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                this.cachedHashCode = 1000003 ^ this.typename.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsFeedNode1{__typename=" + this.typename + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class AsFeedNode1Mapper implements q<AsFeedNode1> {
            @Override
            public AsFeedNode1 a(s reader) {
                p field = AsFeedNode1.RESPONSE_FIELDS[0];
                String typename = ((e.b.a.e.f.a_2) reader).d(field);
                return new AsFeedNode1(typename);
            }
        }
    }

    /**
     * Moment node of a MomentFeedEdge, carried as fragments. The fragments object is required,
     * though the Moment inside it may be null.
     */
    public static class AsMoment implements MomentNode {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList(new String[]{"Moment"}))};
        public final String typename;
        public final AsMomentFragments fragments;

        public AsMoment(String typename, AsMomentFragments fragments) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public static AsMomentFragments getFragments(AsMoment moment) {
            return moment.fragments;
        }

        @Override
        public r marshaller() {
            return new IdFieldWriter(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof AsMoment) {
                AsMoment that = (AsMoment) object;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsMoment{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class AsMomentMapper implements q<AsMoment> {
            public final AsMomentFragments.AsMomentFragmentsMapper fragmentsMapper =
                    new AsMomentFragments.AsMomentFragmentsMapper();

            /**
             * Reads typename, then the fragments through MomentFragmentReader, which is handed
             * this mapper, via the Moment-conditioned entry at index 1.
             */
            @Override
            public AsMoment a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(AsMoment.RESPONSE_FIELDS[0]);
                AsMomentFragments fragments = (AsMomentFragments) responseReader.a(AsMoment.RESPONSE_FIELDS[1],
                        new MomentFragmentReader(this));
                return new AsMoment(typename, fragments);
            }
        }

        /**
         * Holds the Moment read with the moment fragment. It may be null, and equals, hashCode and
         * toString guard for that.
         */
        public static class AsMomentFragments {
            public final Moment olaaMoment;

            public AsMomentFragments(Moment olaaMoment) {
                this.olaaMoment = olaaMoment;
            }

            public r marshaller() {
                return new MessageListenerAdapter(this);
            }

            @Override
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                }
                if (object instanceof AsMomentFragments) {
                    AsMomentFragments that = (AsMomentFragments) object;
                    return this.olaaMoment == null ? that.olaaMoment == null : this.olaaMoment.equals(that.olaaMoment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.cachedHashCode = 1000003 ^ (this.olaaMoment == null ? 0 : this.olaaMoment.hashCode());
                    this.hashCodeMemoized = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{olaaMoment=" + this.olaaMoment + "}";
                }
                return this.cachedToString;
            }

            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeMemoized;

            public static final class AsMomentFragmentsMapper implements d_2<AsMomentFragments> {
                public final Moment.MomentMapper momentMapper = new Moment.MomentMapper();

                public AsMomentFragments a(s reader, String conditionalType) {
                    // The moment mapper runs only when conditionalType is in
                    // Moment.POSSIBLE_TYPES. Otherwise olaaMoment is null and AsMoment still
                    // receives a non-null fragments object.
                    Moment moment = Moment.POSSIBLE_TYPES.contains(conditionalType) ? this.momentMapper.a(reader) : null;
                    return new AsMomentFragments(moment);
                }
            }
        }
    }

    /**
     * Paging state of the feed. Both cursors may be null, while hasNextPage is a primitive and so
     * always holds true or false.
     */
    public static class PageInfo {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("startCursor", "startCursor", null, true, Collections.emptyList()),
                p.f("endCursor", "endCursor", null, true, Collections.emptyList()),
                p.a("hasNextPage", "hasNextPage", null, false, Collections.emptyList())};
        public final String typename;
        public final String startCursor;
        public final String endCursor;
        public final boolean hasNextPage;

        /**
         * Only typename is checked. A page whose cursors are both null is still a valid PageInfo.
         */
        public PageInfo(String typename, String startCursor, String endCursor, boolean hasNextPage) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.startCursor = startCursor;
            this.endCursor = endCursor;
            this.hasNextPage = hasNextPage;
        }

        public r marshaller() {
            return new UserInputMarshaller2(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof PageInfo) {
                PageInfo that = (PageInfo) object;
                return this.typename.equals(that.typename)
                        && (this.startCursor == null ? that.startCursor == null : this.startCursor.equals(that.startCursor))
                        && (this.endCursor == null ? that.endCursor == null : this.endCursor.equals(that.endCursor))
                        && this.hasNextPage == that.hasNextPage;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.startCursor == null ? 0 : this.startCursor.hashCode();
                h *= 1000003;
                h ^= this.endCursor == null ? 0 : this.endCursor.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(this.hasNextPage).hashCode();
                this.cachedHashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "PageInfo{__typename=" + this.typename + ", startCursor=" + this.startCursor
                        + ", endCursor=" + this.endCursor + ", hasNextPage=" + this.hasNextPage + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class PageInfoMapper implements q<PageInfo> {
            @Override
            public PageInfo a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(PageInfo.RESPONSE_FIELDS[0]);
                String startCursor = responseReader.d(PageInfo.RESPONSE_FIELDS[1]);
                String endCursor = responseReader.d(PageInfo.RESPONSE_FIELDS[2]);
                boolean hasNextPage = responseReader.a(PageInfo.RESPONSE_FIELDS[3]);
                return new PageInfo(typename, startCursor, endCursor, hasNextPage);
            }
        }
    }

    /**
     * The feed object itself: paging info plus the list of edges, each of which is one of the
     * FeedEdge classes.
     */
    public static class Feed {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.e("pageInfo", "pageInfo", null, false, Collections.emptyList()),
                p.d("edges", "edges", null, true, Collections.emptyList())};
        public final String typename;
        public final PageInfo pageInfo;
        public final List<FeedEdge> edges;

        /**
         * pageInfo is required while edges may be null. A null edges list hashes as 0 and an empty
         * one as 1, and equals treats the two as different.
         */
        public Feed(String typename, PageInfo pageInfo, List<FeedEdge> edges) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(pageInfo, "pageInfo == null");
            this.pageInfo = pageInfo;
            this.edges = edges;
        }

        public r marshaller() {
            return new RootFieldWriter(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof Feed) {
                Feed that = (Feed) object;
                return this.typename.equals(that.typename) && this.pageInfo.equals(that.pageInfo)
                        && (this.edges == null ? that.edges == null : this.edges.equals(that.edges));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.pageInfo.hashCode();
                h *= 1000003;
                h ^= this.edges == null ? 0 : this.edges.hashCode();
                this.cachedHashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Feed{__typename=" + this.typename + ", pageInfo=" + this.pageInfo + ", edges="
                        + this.edges + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class FeedMapper implements q<Feed> {
            public final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();
            public final FeedEdge.FeedEdgeMapper edgeMapper = new FeedEdge.FeedEdgeMapper();

            /**
             * Reads typename, then pageInfo through PageFieldAdapter, then the edge list through
             * ListReaderAdapter, with each adapter handed this mapper. edges is a raw List, so its
             * element type is not checked when it is stored.
             */
            @Override
            public Feed a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(Feed.RESPONSE_FIELDS[0]);
                PageInfo pageInfo = (PageInfo) responseReader.a(Feed.RESPONSE_FIELDS[1], new PageFieldAdapter(this));
                List edges = responseReader.a(Feed.RESPONSE_FIELDS[2], new ListReaderAdapter(this));
                return new Feed(typename, pageInfo, edges);
            }
        }
    }

    /**
     * Root of the response. Its single field is feed, and the field definition also records how
     * each query argument is bound.
     */
    public static class Data implements k_2.a_2 {
        public static final p[] RESPONSE_FIELDS;
        public final Feed feed;

        static {
            // One response field, feed, whose six arguments are stored as variable references
            // rather than literal values. Each reference names the same key that Variables puts
            // into valuesMap, so a renamed variable has to change in both places and in the query
            // text.
            p[] fields = new p[1];
            // Each argument map is {kind: Variable, variableName: name} and is wrapped
            // unmodifiable. The outer map is wrapped as well before it goes into the field.
            Map<String, Object> arguments = new HashMap<>(6);
            Map<String, Object> channelNameArgument = new HashMap<>(2);
            channelNameArgument.put("kind", "Variable");
            channelNameArgument.put("variableName", "channelName");
            arguments.put("channelName", Collections.unmodifiableMap(channelNameArgument));
            Map<String, Object> filtersArgument = new HashMap<>(2);
            filtersArgument.put("kind", "Variable");
            filtersArgument.put("variableName", "filters");
            arguments.put("filters", Collections.unmodifiableMap(filtersArgument));
            Map<String, Object> latArgument = new HashMap<>(2);
            latArgument.put("kind", "Variable");
            latArgument.put("variableName", "lat");
            arguments.put("lat", Collections.unmodifiableMap(latArgument));
            Map<String, Object> lngArgument = new HashMap<>(2);
            lngArgument.put("kind", "Variable");
            lngArgument.put("variableName", "lng");
            arguments.put("lng", Collections.unmodifiableMap(lngArgument));
            Map<String, Object> afterArgument = new HashMap<>(2);
            afterArgument.put("kind", "Variable");
            afterArgument.put("variableName", "after");
            arguments.put("after", Collections.unmodifiableMap(afterArgument));
            Map<String, Object> beforeArgument = new HashMap<>(2);
            beforeArgument.put("kind", "Variable");
            beforeArgument.put("variableName", "before");
            arguments.put("before", Collections.unmodifiableMap(beforeArgument));
            // Built once when the class loads, and every DataMapper reads through this same array.
            fields[0] = p.e("feed", "feed", Collections.unmodifiableMap(arguments), false,
                    Collections.emptyList());
            RESPONSE_FIELDS = fields;
        }

        /**
         * feed is required. A response without it does not produce a Data.
         */
        public Data(Feed feed) {
            DisplayUtils.checkNotNull(feed, "feed == null");
            this.feed = feed;
        }

        @Override
        public r a() {
            // Returns a new FeedDataMarshaller over this Data on each call.
            return new FeedDataMarshaller(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof Data) {
                return this.feed.equals(((Data) object).feed);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                this.cachedHashCode = 1000003 ^ this.feed.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{feed=" + this.feed + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        /**
         * Implements raw q, so a() returns Object, yet FeedQuery.b() hands it out as q<Data>. Each
         * DataMapper builds its own FeedMapper and, through it, a fresh tree of nested mappers.
         */
        public static final class DataMapper implements q {
            public final Feed.FeedMapper feedMapper = new Feed.FeedMapper();

            @Override
            public Object a(s reader) {
                p field = Data.RESPONSE_FIELDS[0];
                FeedMessageReader feedReader = new FeedMessageReader(this);
                // The reader's result is assigned straight to Feed through FeedMessageReader,
                // which is handed this mapper, and Data's constructor then requires it non-null.
                Feed feed = ((e.b.a.e.f.a_2) reader).a(field, feedReader);
                return new Data(feed);
            }
        }
    }

    /**
     * Edge carrying a topic card. typename and cursor are required, and node may be null.
     */
    public static class AsTopicCardFeedEdge implements FeedEdge {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("cursor", "cursor", null, false, Collections.emptyList()),
                p.e("node", "node", null, true, Collections.emptyList())};
        public final String typename;
        public final String cursor;
        public final TopicCardNode node;

        public AsTopicCardFeedEdge(String typename, String cursor, TopicCardNode node) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(cursor, "cursor == null");
            this.cursor = cursor;
            this.node = node;
        }

        @Override
        public r marshaller() {
            return new TopicCardEdgeFieldsWriter(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof AsTopicCardFeedEdge) {
                AsTopicCardFeedEdge that = (AsTopicCardFeedEdge) object;
                return this.typename.equals(that.typename) && this.cursor.equals(that.cursor)
                        && (this.node == null ? that.node == null : this.node.equals(that.node));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.cursor.hashCode();
                h *= 1000003;
                h ^= this.node == null ? 0 : this.node.hashCode();
                this.cachedHashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsTopicCardFeedEdge{__typename=" + this.typename + ", cursor=" + this.cursor
                        + ", node=" + this.node + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class AsTopicCardFeedEdgeMapper implements q<AsTopicCardFeedEdge> {
            public final TopicCardNode.TopicCardNodeMapper nodeMapper = new TopicCardNode.TopicCardNodeMapper();

            /**
             * Reads typename and cursor, then the node through ProfileReaderAdapter, which is
             * handed this mapper.
             */
            @Override
            public AsTopicCardFeedEdge a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(AsTopicCardFeedEdge.RESPONSE_FIELDS[0]);
                String cursor = responseReader.d(AsTopicCardFeedEdge.RESPONSE_FIELDS[1]);
                TopicCardNode node = (TopicCardNode) responseReader.a(AsTopicCardFeedEdge.RESPONSE_FIELDS[2],
                        new ProfileReaderAdapter(this));
                return new AsTopicCardFeedEdge(typename, cursor, node);
            }
        }
    }

    /**
     * Fallback node for a topic card edge whose node typename is anything other than TopicCard. It
     * keeps just the typename.
     */
    public static class AsFeedNode2 implements TopicCardNode {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList())};
        public final String typename;

        public AsFeedNode2(String typename) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
        }

        @Override
        public r marshaller() {
            return new StringFieldMarshaller2(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof AsFeedNode2) {
                return this.typename.equals(((AsFeedNode2) object).typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                this.cachedHashCode = 1000003 ^ this.typename.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsFeedNode2{__typename=" + this.typename + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class AsFeedNode2Mapper implements q<AsFeedNode2> {
            @Override
            public AsFeedNode2 a(s reader) {
                p field = AsFeedNode2.RESPONSE_FIELDS[0];
                String typename = ((e.b.a.e.f.a_2) reader).d(field);
                return new AsFeedNode2(typename);
            }
        }
    }

    /**
     * Topic card node: the list of topics it shows. Only typename is required, and topics may be
     * null.
     */
    public static class AsTopicCard implements TopicCardNode {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.d("topics", "topics", null, true, Collections.emptyList())};
        public final String typename;
        public final List<TopicNode> topics;

        public AsTopicCard(String typename, List<TopicNode> topics) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.topics = topics;
        }

        @Override
        public r marshaller() {
            return new TopicCardMarshaller(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof AsTopicCard) {
                AsTopicCard that = (AsTopicCard) object;
                return this.typename.equals(that.typename)
                        && (this.topics == null ? that.topics == null : this.topics.equals(that.topics));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.topics == null ? 0 : this.topics.hashCode();
                this.cachedHashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsTopicCard{__typename=" + this.typename + ", topics=" + this.topics + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class AsTopicCardMapper implements q<AsTopicCard> {
            public final TopicNode.TopicNodeMapper topicMapper = new TopicNode.TopicNodeMapper();

            /**
             * topics is read through ListItemReaderFactory as a raw List. The field type expects
             * TopicNode elements, but the compiler does not check them here.
             */
            @Override
            public AsTopicCard a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(AsTopicCard.RESPONSE_FIELDS[0]);
                List topics = responseReader.a(AsTopicCard.RESPONSE_FIELDS[1], new ListItemReaderFactory(this));
                return new AsTopicCard(typename, topics);
            }
        }
    }

    /**
     * Common type of a TopicCardFeedEdge's node: an AsTopicCard for the TopicCard fragment,
     * otherwise an AsFeedNode2.
     */
    public interface TopicCardNode {
        r marshaller();

        final class TopicCardNodeMapper implements q<TopicCardNode> {
            public final AsTopicCard.AsTopicCardMapper asTopicCardMapper = new AsTopicCard.AsTopicCardMapper();
            public final AsFeedNode2.AsFeedNode2Mapper asFeedNode2Mapper = new AsFeedNode2.AsFeedNode2Mapper();

            /**
             * Tries the TopicCard condition through OwnerResolverAdapter. A null result falls back
             * to AsFeedNode2.
             */
            @Override
            public TopicCardNode a(s reader) {
                p field = p.b("__typename", "__typename",
                        Arrays.asList(new String[]{"TopicCard"}));
                OwnerResolverAdapter resolver = new OwnerResolverAdapter(this);
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                AsTopicCard topicCard = (AsTopicCard) responseReader.a(field, resolver);
                if (topicCard != null) {
                    return topicCard;
                }
                return this.asFeedNode2Mapper.a(responseReader);
            }
        }
    }

    /**
     * One topic inside a topic card, carried as the MomentTopic fragment. Both typename and
     * fragments are required.
     */
    public static class TopicNode {
        public static final p[] RESPONSE_FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList(new String[]{"Topic"}))};
        public final String typename;
        public final TopicNodeFragments fragments;

        public TopicNode(String typename, TopicNodeFragments fragments) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public static TopicNodeFragments getFragments(TopicNode topic) {
            return topic.fragments;
        }

        public r marshaller() {
            return new UserBlockMarshaller(this);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object instanceof TopicNode) {
                TopicNode that = (TopicNode) object;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Topic{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class TopicNodeMapper implements q<TopicNode> {
            public final TopicNodeFragments.TopicNodeFragmentsMapper fragmentsMapper =
                    new TopicNodeFragments.TopicNodeFragmentsMapper();

            /**
             * Reads typename, then the fragments through TopicReader, which is handed this mapper,
             * via the Topic-conditioned entry at index 1.
             */
            @Override
            public TopicNode a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(TopicNode.RESPONSE_FIELDS[0]);
                TopicNodeFragments fragments = (TopicNodeFragments) responseReader.a(TopicNode.RESPONSE_FIELDS[1],
                        new TopicReader(this));
                return new TopicNode(typename, fragments);
            }
        }

        /**
         * Holds the MomentTopic fragment. It is required, so equals, hashCode and toString use it
         * without null guards.
         */
        public static class TopicNodeFragments {
            public final MomentTopic momentTopic;

            public TopicNodeFragments(MomentTopic momentTopic) {
                DisplayUtils.checkNotNull(momentTopic, "momentTopic == null");
                this.momentTopic = momentTopic;
            }

            public r marshaller() {
                return new TopicMarshaller2(this);
            }

            @Override
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                }
                if (object instanceof TopicNodeFragments) {
                    return this.momentTopic.equals(((TopicNodeFragments) object).momentTopic);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeMemoized) {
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

            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeMemoized;

            public static final class TopicNodeFragmentsMapper implements d_2<TopicNodeFragments> {
                public final MomentTopic.TopicMapper topicMapper = new MomentTopic.TopicMapper();

                /**
                 * conditionalType is not consulted. The topic mapper runs on whatever reader it
                 * receives, and the constructor requires its result.
                 */
                public TopicNodeFragments a(s reader, String conditionalType) {
                    return new TopicNodeFragments(this.topicMapper.a(reader));
                }
            }
        }
    }

    /**
     * The f_2 wrappers themselves must be non-null even when no value is wanted. An absent
     * optional is expressed through the wrapper, not by passing null.
     */
    public FeedQuery(String channelName, f_2<List<UserSessionKey>> filters, double lat, double lng,
            f_2<String> after, f_2<String> before) {
        // lat and lng are primitives and cannot be null, so only the four reference arguments are
        // checked, all before Variables is built.
        DisplayUtils.checkNotNull(channelName, "channelName == null");
        DisplayUtils.checkNotNull(filters, "filters == null");
        DisplayUtils.checkNotNull(after, "after == null");
        DisplayUtils.checkNotNull(before, "before == null");
        this.variables = new Variables(channelName, filters, lat, lng, after, before);
    }

    /**
     * Returns a fresh Builder on each call. Its fields are public and mutable, so a builder should
     * not be shared between threads.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Object a(k_2.a_2 data) {
        // Casts the generic data to Data and returns it. Any other implementation of that
        // interface fails here with ClassCastException.
        return (Data) data;
    }

    @Override
    public q<Data> b() {
        // Each call returns a new DataMapper and, with it, a new set of nested mappers down to the
        // fragment level.
        return new Data.DataMapper();
    }

    @Override
    public String c() {
        // Returns the whitespace-collapsed text built once at class load. It is the same string
        // object for every instance.
        return QUERY_DOCUMENT;
    }

    @Override
    public k_2.b_2 d() {
        // Returns the same Variables instance every time, so repeated calls see the same map.
        return this.variables;
    }

    @Override
    public m_2 name() {
        // Returns the static OPERATION_NAME, which is shared across instances.
        return OPERATION_NAME;
    }

    @Override
    public String a() {
        // Returns a fixed string that depends on neither the variables nor the instance, so it is
        // the same for every FeedQuery.
        return "040a2100dd2c795fb54eaa8537ed9b83de7f4c0dd75aaaa1d57bf2cdcd2e00c2";
    }
}
