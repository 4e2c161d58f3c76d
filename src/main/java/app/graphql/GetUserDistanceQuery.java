/*
 * Builds a GraphQL query that takes a list of user ids plus a latitude and longitude, fetches
 * those users with the ChatUser fragment along with a list of distances, and maps the reply into
 * immutable objects. Variables keeps uidList, lat and lng both as fields and in an ordered map.
 * The static FIELDS of Data bind uidList to users.userIds and to userDistance.oppositeId, and bind
 * lat and lng to userDistance. Data.DataMapper reads users first through User.Mapper, then
 * userDistance. Each model caches its hash code and string form after the first call.
 */
package app.graphql;

import app.bridge.ChatUser;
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

public final class GetUserDistanceQuery implements e.b.a.a.n_2 {
    /**
     * Same whitespace collapsing as the other documents: each newline plus its indentation becomes
     * one space, so "{\n  users" turns into "{ users" and the whole document ends up on one line.
     */
    public static final String QUERY_DOCUMENT = "query getUserDistance($uidList:[ID!]!, $lat:Float!, $lng:Float!) {\n  users(userIds:$uidList) {\n    __typename\n    ...ChatUser\n  }\n  userDistance(lat: $lat, lng: $lng, oppositeId: $uidList)\n}\nfragment ChatUser on User {\n  __typename\n  id\n  nickname\n  age\n  gender\n  online\n  location\n  official\n  claw\n  accountType\n  avatar\n  album {\n    __typename\n    id\n    mediumUrl\n    originalUrl\n    thumbnailUrl\n    facecropUrl\n  }\n  city\n  vip\n  blackStatus\n}".replaceAll("\\s *", " ");
    public static final e.b.a.a.m_2 OPERATION_NAME = new GetUserDistanceOperationName();
    /**
     * Built once in the constructor and returned unchanged by d().
     */
    public final Variables variables;

    public GetUserDistanceQuery(List<String> uidList, double lat, double lng) {
        c.A.N.a(uidList, "uidList == null");
        // The ids go into Variables together with lat and lng in that argument order, which
        // Variables mirrors in its map.
        this.variables = new Variables(uidList, lat, lng);
    }

    /**
     * Fluent builder: each setter returns this, so calls chain. An unset lat or lng stays 0.0, and
     * an unset uidList stays null, when build() passes them to the constructor.
     */
    public static final class Builder {
        public double lat;
        public double lng;
        public List<String> uidList;

        public Builder() {
        }

        public Builder uidList(List<String> uidList) {
            this.uidList = uidList;
            return this;
        }

        public Builder lat(double lat) {
            this.lat = lat;
            return this;
        }

        public Builder lng(double lng) {
            this.lng = lng;
            return this;
        }

        public GetUserDistanceQuery build() {
            return new GetUserDistanceQuery(uidList, lat, lng);
        }
    }

    public static class User {
        /**
         * Index 0 holds __typename, read by Mapper as a plain value. Index 1, also named
         * __typename and built with the one-element list "User", is the descriptor through which
         * Mapper reads the fragments.
         */
        public static final p[] FIELDS = {p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList(new String[]{"User"}))};
        /**
         * Lazy caches for toString and hashCode, filled on first call and then reused.
         */
        public volatile transient String cachedString;
        public volatile transient int hashCode;
        public volatile transient boolean isHashCodeComputed;
        public final String typename;
        public final Fragments fragments;

        public User(String typename, Fragments fragments) {
            c.A.N.a(typename, "__typename == null");
            this.typename = typename;
            c.A.N.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Static accessor returning the fragments of the given user, the same object held in its
         * final field.
         */
        public static Fragments getFragments(User user) {
            return user.fragments;
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof User)) {
                return false;
            }
            User user = (User) obj;
            // Equal only when both typename and fragments match by equals.
            if (!this.typename.equals(user.typename) || !this.fragments.equals(user.fragments)) {
                equal = false;
            }
            return equal;
        }

        @Override
        public int hashCode() {
            if (!this.isHashCodeComputed) {
                // (typename hash ^ 1000003) * 1000003, where int overflow wraps, then XOR with the
                // fragments hash. Both fields are final, so a thread racing through this block
                // stores the same value.
                this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.isHashCodeComputed = true;
            }
            return this.hashCode;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                StringBuilder builder = new StringBuilder("User{__typename=");
                builder.append(this.typename);
                builder.append(", fragments=");
                builder.append(this.fragments);
                builder.append("}");
                this.cachedString = builder.toString();
            }
            return this.cachedString;
        }

        /**
         * Returns a ShareParamsWriter built on this User.
         */
        public r marshaller() {
            return new ShareParamsWriter(this);
        }

        public static final class Mapper implements q<User> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public User a(s reader) {
                p typenameField = User.FIELDS[0];
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                String typename = responseReader.d(typenameField);
                // Whatever the resolver returns is cast to Fragments, so any other type throws
                // ClassCastException here.
                Fragments fragments = (Fragments) responseReader.a(User.FIELDS[1], new ChatUserResolver(this));
                return new User(typename, fragments);
            }
        }

        /**
         * Wraps the ChatUser fragment of one user; equality, hash and string form depend on
         * chatUser alone.
         */
        public static class Fragments {
            public volatile transient String cachedString;
            public volatile transient int hashCode;
            public volatile transient boolean isHashCodeComputed;
            public final ChatUser chatUser;

            public Fragments(ChatUser chatUser) {
                c.A.N.a(chatUser, "chatUser == null");
                this.chatUser = chatUser;
            }

            public r marshaller() {
                // Returns a NullableWriter built on these fragments.
                return new NullableWriter(this);
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Fragments)) {
                    return false;
                }
                Fragments fragments = (Fragments) obj;
                return this.chatUser.equals(fragments.chatUser);
            }

            @Override
            public int hashCode() {
                if (!this.isHashCodeComputed) {
                    // Computed once as chatUser.hashCode() XOR 1000003 and cached.
                    this.hashCode = this.chatUser.hashCode() ^ 1000003;
                    this.isHashCodeComputed = true;
                }
                return this.hashCode;
            }

            @Override
            public String toString() {
                if (this.cachedString == null) {
                    StringBuilder builder = new StringBuilder("Fragments{chatUser=");
                    builder.append(this.chatUser);
                    builder.append("}");
                    this.cachedString = builder.toString();
                }
                return this.cachedString;
            }

            public static final class Mapper implements e.b.a.a.d_2<Fragments> {
                /**
                 * One ChatUserMapper is created with each Fragments.Mapper and kept for that
                 * mapper's lifetime.
                 */
                public final ChatUser.ChatUserMapper chatUserFieldMapper = new ChatUser.ChatUserMapper();
            }
        }
    }

    /**
     * Result of the query: the users list and the userDistance list, each read with its own
     * descriptor from FIELDS.
     */
    public static class Data implements e.b.a.a.k_2.a_2 {
        public static final p[] FIELDS;
        public volatile transient String cachedString;
        public volatile transient int hashCode;
        public volatile transient boolean isHashCodeComputed;
        public final List<Double> userDistance;
        public final List<User> users;

        public static final class DataMapper implements q {
            public final User.Mapper userFieldMapper = new User.Mapper();

            @Override
            public Object a(s reader) {
                p usersField = Data.FIELDS[0];
                // Java evaluates arguments left to right, so users is read through UserEntryMapper
                // before userDistance through DistanceMapper; both mappers wrap this DataMapper,
                // which owns the shared userFieldMapper.
                return new Data(((e.b.a.e.f.a_2) reader).a(usersField, new UserEntryMapper(this)), ((e.b.a.e.f.a_2) reader).a(Data.FIELDS[1], new DistanceMapper(this)));
            }
        }

        // Both fields take their arguments from the query variables.
        static {
            // Each argument value is a two-entry map of kind "Variable" and a variableName.
            // uidList is bound twice, as users.userIds and as userDistance.oppositeId, matching
            // the two $uidList references in the document.
            Map hashMap = new HashMap(1);
            Map hashMap2 = new HashMap(2);
            hashMap2.put("kind", "Variable");
            hashMap2.put("variableName", "uidList");
            hashMap.put("userIds", Collections.unmodifiableMap(hashMap2));
            p usersField = p.d("users", "users", Collections.unmodifiableMap(hashMap), false, Collections.emptyList());
            // Fresh maps are made instead of clearing the old ones, because the unmodifiable
            // wrappers already stored in usersField are views of those maps and would change with
            // them.
            hashMap = new HashMap(3);
            hashMap2 = new HashMap(2);
            hashMap2.put("kind", "Variable");
            hashMap2.put("variableName", "lat");
            hashMap.put("lat", Collections.unmodifiableMap(hashMap2));
            hashMap2 = new HashMap(2);
            hashMap2.put("kind", "Variable");
            hashMap2.put("variableName", "lng");
            hashMap.put("lng", Collections.unmodifiableMap(hashMap2));
            hashMap2 = new HashMap(2);
            hashMap2.put("kind", "Variable");
            hashMap2.put("variableName", "uidList");
            hashMap.put("oppositeId", Collections.unmodifiableMap(hashMap2));
            // The array order, users then userDistance, fixes the indices DataMapper reads with.
            FIELDS = new p[]{usersField, p.d("userDistance", "userDistance", Collections.unmodifiableMap(hashMap), false, Collections.emptyList())};
        }

        public Data(List<User> users, List<Double> userDistance) {
            // users comes first here, the same order DataMapper reads and passes them in.
            c.A.N.a(users, "users == null");
            this.users = users;
            c.A.N.a(userDistance, "userDistance == null");
            this.userDistance = userDistance;
        }

        @Override
        public r a() {
            // Returns a ProductsMarshaller built on this Data.
            return new ProductsMarshaller(this);
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data = (Data) obj;
            // Equal only when both lists are equal element by element, as List.equals compares
            // them.
            if (!this.users.equals(data.users) || !this.userDistance.equals(data.userDistance)) {
                equal = false;
            }
            return equal;
        }

        @Override
        public int hashCode() {
            if (!this.isHashCodeComputed) {
                // Same formula as User: (users hash ^ 1000003) * 1000003 with wrapping, XOR the
                // userDistance hash.
                this.hashCode = ((this.users.hashCode() ^ 1000003) * 1000003) ^ this.userDistance.hashCode();
                this.isHashCodeComputed = true;
            }
            return this.hashCode;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                StringBuilder builder = new StringBuilder("Data{users=");
                builder.append(this.users);
                builder.append(", userDistance=");
                builder.append(this.userDistance);
                builder.append("}");
                this.cachedString = builder.toString();
            }
            return this.cachedString;
        }
    }

    /**
     * Holds the three query inputs, both as final fields and as a name-to-value map for b().
     */
    public static final class Variables extends e.b.a.a.k_2.b_2 {
        /**
         * LinkedHashMap keeps insertion order, so b() lists uidList, lat and lng in that order.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        public final double lat;
        public final double lng;
        public final List<String> uidList;

        public Variables(List<String> list, double lat, double lng) {
            this.uidList = list;
            this.lat = lat;
            this.lng = lng;
            this.valueMap.put("uidList", list);
            // lat and lng are boxed to Double for the map, while the primitive fields keep the raw
            // values.
            this.valueMap.put("lat", Double.valueOf(lat));
            this.valueMap.put("lng", Double.valueOf(lng));
        }

        @Override
        public e.b.a.a.g_2 a() {
            // Returns a LocationMarshaller built on these variables.
            return new LocationMarshaller(this);
        }

        @Override
        public Map<String, Object> b() {
            // Returns a read-only view: callers cannot change it, but it reflects the backing map.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        // Unchecked cast: any object that is not a Data throws ClassCastException.
        return (Data) data;
    }

    @Override
    public q<Data> b() {
        // Each call makes a new DataMapper with its own User.Mapper.
        return new Data.DataMapper();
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
        return "ea8e60e7450c9982ae504711599b2d235d6b192894fcec3656b507ca73ac65c0";
    }
}
