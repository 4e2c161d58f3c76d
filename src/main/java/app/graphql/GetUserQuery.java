/*
 * Describes the getUser operation for one user ID: the query text, a fixed identifier string, the
 * operation name, the variables and the mapper that turns a response into Data. Callers build it
 * through the constructor or the Builder, and both pass the ID to checkNotNull. On reading,
 * DataMapper reads the user field through NestedFieldMapper2, and User2.UserMapper reads a user's
 * typename and then its OlaaUser fragment. On writing, Data.a() returns UserDataFieldWriter, which
 * goes through User2.marshaller() and Fragments.marshaller(). Data, User2 and Fragments hold final
 * fields and lazily cache their hashCode and toString.
 */
package app.graphql;

import app.bridge.OlaaUser;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static common.util.DisplayUtils.checkNotNull;

public final class GetUserQuery implements e.b.a.a.n_2 {
    // Whitespace runs are collapsed to a single space.
    public static final String QUERY_DOCUMENT = ("query getUser($userId:ID!) {\n" +
            "  user(userId:$userId) {\n" +
            "    __typename\n" +
            "    ...OlaaUser\n" +
            "  }\n" +
            "}\n" +
            "fragment OlaaUser on User {\n" +
            "  __typename\n" +
            "  id\n" +
            "  nickname\n" +
            "  age\n" +
            "  gender\n" +
            "  birthdayDate\n" +
            "  createdAt\n" +
            "  online\n" +
            "  lastOnlineTime\n" +
            "  career\n" +
            "  education\n" +
            "  hometown\n" +
            "  location\n" +
            "  languages\n" +
            "  languagesDisplay\n" +
            "  tags {\n" +
            "    __typename\n" +
            "    id\n" +
            "    displayName\n" +
            "  }\n" +
            "  religion\n" +
            "  religionDisplay\n" +
            "  signature\n" +
            "  official\n" +
            "  claw\n" +
            "  accountType\n" +
            "  avatar\n" +
            "  album {\n" +
            "    __typename\n" +
            "    id\n" +
            "    mediumUrl\n" +
            "    originalUrl\n" +
            "    thumbnailUrl\n" +
            "    facecropUrl\n" +
            "  }\n" +
            "  city\n" +
            "  blockStatus {\n" +
            "    __typename\n" +
            "    blockGreeting\n" +
            "    blockPublishMoment\n" +
            "    blockLikeMoment\n" +
            "    blockVallaRia\n" +
            "  }\n" +
            "  likeCount\n" +
            "  warning\n" +
            "  momentCount\n" +
            "  mobile\n" +
            "  vip\n" +
            "  blackStatus\n" +
            "}").replaceAll("\\s *", " ");

    /**
     * A single shared instance, so every GetUserQuery reports the same name, getUser.
     */
    public static final e.b.a.a.m_2 OPERATION = new e.b.a.a.m_2() {
        @Override
        public String name() {
            return "getUser";
        }
    };

    /**
     * Built once in the constructor and never replaced, so d() always returns the same Variables
     * for this query.
     */
    public final Variables variables;

    public GetUserQuery(String userId) {
        // Builder.build already passes userId to checkNotNull, so direct construction and the
        // builder path apply the same check.
        checkNotNull(userId, "userId == null");
        variables = new Variables(userId);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a fixed string constant that is the same for every instance and does not depend on
     * userId.
     */
    @Override
    public String a() {
        return "53b30608c2295278fb1a0b88870e8b8c1493b68cc958d3c87d644306842da6db";
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    /**
     * A plain cast: passing any other implementation of the data type throws ClassCastException.
     */
    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        return (Data) data;
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION;
    }

    @Override
    public q<Data> b() {
        // Creates a new DataMapper on each call, so each read gets its own nested mapper
        // instances, including a fresh userMapper.
        return new Data.DataMapper();
    }

    @Override
    public e.b.a.a.k_2.b_2 d() {
        return variables;
    }

    /**
     * Holds the single userId variable. valueMap stores it under the key "userId", which matches
     * $userId in the query text and the variableName in Data.FIELDS, so renaming one means
     * renaming all three.
     */
    public static final class Variables extends e.b.a.a.k_2.b_2 {
        public final String userId;

        /**
         * LinkedHashMap keeps insertion order, and transient leaves the map out of Java
         * serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(String userId) {
            this.userId = userId;
            this.valueMap.put("userId", userId);
        }

        @Override
        public e.b.a.a.g_2 a() {
            // Returns a new UserIdWriter over these variables on every call.
            return new UserIdWriter(this);
        }

        @Override
        public Map<String, Object> b() {
            // Returns a read-only view; valueMap is filled only in the constructor, so the view
            // does not change after construction.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static class Data implements e.b.a.a.k_2.a_2 {
        public static final p[] FIELDS;

        static {
            // Argument map for the user field: userId refers to the query variable named userId
            // rather than to a literal value, as {kind=Variable, variableName=userId}.
            Map arguments = new HashMap<>(1);
            Map userIdArgument = new HashMap<>(2);
            userIdArgument.put("kind", "Variable");
            userIdArgument.put("variableName", "userId");
            arguments.put("userId", Collections.unmodifiableMap(userIdArgument));
            // Only entry: index 0 is what DataMapper reads and UserDataFieldWriter writes.
            FIELDS = new p[]{
                    p.e("user", "user", Collections.unmodifiableMap(arguments), true, Collections.emptyList())
            };
        }

        /**
         * May be null; equals, hashCode and UserDataFieldWriter all handle a null user.
         */
        public final User2 user;

        /**
         * The caches are volatile so a value stored by one thread is visible to others. Two
         * threads may both compute it, which does no harm because the result depends only on final
         * fields.
         */
        public transient volatile String toStringCache;

        public transient volatile int hashCodeCache;

        /**
         * A separate flag lets a computed hash of 0 still count as cached.
         */
        public transient volatile boolean hashCodeComputed;

        public Data(User2 user) {
            this.user = user;
        }

        @Override
        public r a() {
            return new UserDataFieldWriter(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-safe comparison: two Data objects whose users are both null are equal.
                return ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Example: a null user gives h = (1 * 1000003) ^ 0 = 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (user == null) ? 0 : user.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            // Built once; user is final, so the cached text stays valid.
            if (toStringCache == null) {
                toStringCache = "Data{"
                        + "user=" + user
                        + "}";
            }
            return toStringCache;
        }

        public static final class DataMapper implements q {
            public final User2.UserMapper userMapper = new User2.UserMapper();

            @Override
            public Object a(s reader) {
                // Reads the field at index 0 with a NestedFieldMapper2 built on this mapper; Data
                // accepts a null result.
                final User2 user = (User2) ((e.b.a.e.f.a_2)reader).a(Data.FIELDS[0], new NestedFieldMapper2(this));
                return new Data(user);
            }
        }
    }

    /**
     * Holds a user's typename and fragments, both required and both passed to checkNotNull in the
     * constructor.
     */
    public static class User2 {
        /**
         * Index 0 is the plain __typename field. Index 1 repeats __typename with the type list
         * ["User"], and UserMapper reads the fragments through it.
         */
        public static final p[] FIELDS = new p[]{
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList("User"))
        };

        public final String typename;

        public final GetUserQuery.User2.Fragments fragments;

        public transient volatile String toStringCache;

        public transient volatile int hashCodeCache;

        public transient volatile boolean hashCodeComputed;

        public User2(String typename, GetUserQuery.User2.Fragments fragments) {
            checkNotNull(typename, "__typename == null");
            this.typename = typename;
            checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Static accessor that returns the fragments held by the given user; a null user throws
         * NullPointerException.
         */
        public static Fragments fragmentsOf(User2 user) {
            return user.fragments;
        }

        public r marshaller() {
            // Returns a new NestedMarshaller3 over this user on each call.
            return new NestedMarshaller3(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof User2) {
                User2 that = (User2) o;
                // No null guards here, because typename and fragments were passed to checkNotNull
                // in the constructor.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Fields are combined in order as h = ((1000003 ^ typename hash) * 1000003) ^
                // fragments hash, and int overflow wraps silently.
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
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "User{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return toStringCache;
        }

        public static final class UserMapper implements q<User2> {
            public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public User2 a(s reader) {
                final e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                // typename is read first, then the fragments through the second FIELDS entry,
                // using a UserReader that holds this mapper.
                final String typename = responseReader.d(User2.FIELDS[0]);
                final Fragments fragments = (Fragments) responseReader.a(User2.FIELDS[1], new UserReader(this));
                return new User2(typename, fragments);
            }
        }

        /**
         * Wraps the OlaaUser fragment of a user; the constructor passes it to checkNotNull.
         */
        public static class Fragments {
            public final OlaaUser olaaUser;

            public transient volatile String cachedToString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean cachedHashCodeComputed;

            public Fragments(OlaaUser olaaUser) {
                checkNotNull(olaaUser, "olaaUser == null");
                this.olaaUser = olaaUser;
            }

            public r marshaller() {
                // Returns a new ProfileMarshaller over these fragments on each call.
                return new ProfileMarshaller(this);
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.olaaUser.equals(that.olaaUser);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!cachedHashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= olaaUser.hashCode();
                    cachedHashCode = h;
                    cachedHashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    cachedToString = "Fragments{"
                            + "olaaUser=" + olaaUser
                            + "}";
                }
                return cachedToString;
            }

            /**
             * Owns one OlaaUserMapper, created together with this mapper.
             */
            public static final class FragmentsMapper implements e.b.a.a.d_2<Fragments> {
                public final OlaaUser.OlaaUserMapper olaaUserMapper = new OlaaUser.OlaaUserMapper();
            }
        }
    }

    /**
     * Mutable builder: uid can be called repeatedly and the last value wins. build passes that
     * value to checkNotNull before constructing the query.
     */
    public static final class Builder {
        public String userId;

        public Builder uid(String userId) {
            this.userId = userId;
            return this;
        }

        public GetUserQuery build() {
            checkNotNull(userId, "userId == null");
            return new GetUserQuery(userId);
        }
    }
}
