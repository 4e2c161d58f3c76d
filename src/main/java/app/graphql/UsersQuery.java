/*
 * Describes the getUsers operation, which asks for users by a list of ids and spreads the ChatUser
 * fragment into each result. A UsersQuery is built from the id list, which UsersVariables stores
 * under "uidList". The mapper from b() is a UsersDataMapper, which reads the users list element by
 * element through ChatPageFetcherC. Each User holds its __typename plus a Fragments object, whose
 * fields sit beside __typename in each response object because the spread in QUERY_DOCUMENT places
 * them there. The value classes cache their hash code and string form on first use.
 */
package app.graphql;

import app.bridge.ChatUser;
import common.util.DisplayUtils;
import e.b.a.a.d_2;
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

public final class UsersQuery implements n_2 {

    /**
     * The operation and its fragment travel as one string; the same whitespace compaction applies,
     * so "}\nfragment ChatUser" becomes "} fragment ChatUser".
     */
    public static final String QUERY_DOCUMENT = ("query getUsers($uidList:[ID!]!) {\n"
            + "  users(userIds:$uidList) {\n"
            + "    __typename\n"
            + "    ...ChatUser\n"
            + "  }\n"
            + "}\n"
            + "fragment ChatUser on User {\n"
            + "  __typename\n"
            + "  id\n"
            + "  nickname\n"
            + "  age\n"
            + "  gender\n"
            + "  online\n"
            + "  location\n"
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
            + "}"
    ).replaceAll("\\s *", " ");

    public static final m_2 OPERATION = new GetUsersName();

    /**
     * The key "uidList" must match $uidList in QUERY_DOCUMENT and the variableName in
     * UsersData.FIELDS for the ids to bind.
     */
    public static final class UsersVariables extends k_2.b_2 {
        public final transient Map<String, Object> variableValues = new LinkedHashMap<>();

        public final List<String> uid_list;

        public UsersVariables(List<String> uid_list) {
            // The list is stored by reference, so later changes the caller makes to it show
            // through uid_list and the variables map.
            this.uid_list = uid_list;
            this.variableValues.put("uidList", uid_list);
        }

        /**
         * Read-only view of the variables map; the list inside it is not wrapped and stays
         * mutable.
         */
        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(variableValues);
        }

        @Override
        public g_2 a() {
            return new UidListInputWriter(this);
        }
    }

    public final UsersQuery.UsersVariables variables;

    public UsersQuery(List<String> uid_list) {
        DisplayUtils.checkNotNull(uid_list, "uidList == null");
        variables = new UsersQuery.UsersVariables(uid_list);
    }

    @Override
    public String a() {
        // Returns a constant string that does not depend on the ids passed in.
        return "fb27afa4207373906bc15cb4a52d7a0bff85b06d9e470e7f2b9c099d178282c9";
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public UsersQuery.UsersVariables d() {
        return variables;
    }

    @Override
    public q<UsersQuery.UsersData> b() {
        return new UsersQuery.UsersData.UsersDataMapper();
    }

    @Override
    public Object a(k_2.a_2 data) {
        // The cast throws ClassCastException for data of another type; otherwise the object is
        // returned unchanged.
        return (UsersQuery.UsersData) data;
    }

    @Override
    public m_2 name() {
        return OPERATION;
    }

    public static UsersQuery.UsersBuilder builder() {
        return new UsersQuery.UsersBuilder();
    }

    /**
     * build() passes uid_list on without checking it, so a missing list reaches
     * DisplayUtils.checkNotNull in the constructor.
     */
    public static final class UsersBuilder {
        public List<String> uid_list;

        public UsersBuilder uidList(List<String> uidList) {
            this.uid_list = uidList;
            return this;
        }

        public UsersQuery build() {
            return new UsersQuery(uid_list);
        }
    }

    public static class UsersData implements k_2.a_2 {
        /**
         * The single entry reads the users field and binds its userIds argument to the variable
         * "uidList"; it passes false as the fourth argument, and the constructor checks users.
         */
        public static final p[] FIELDS = new p[] {
                p
                        .d("users", "users",
                                Collections.unmodifiableMap(new HashMap<String, Object>(1) {{
                                    put("userIds", Collections.unmodifiableMap(new HashMap<String, Object>(2) {{
                                        put("kind", "Variable");
                                        put("variableName", "uidList");
                                    }}));
                                }}), false, Collections.emptyList())
        };

        /**
         * Public final field with no getter; it holds the list exactly as the mapper passed it.
         */
        public final List<UsersQuery.User> users;

        /**
         * Cached hash: the value is written before the volatile flag is set, so any thread that
         * sees the flag sees the value, and a race only repeats the same computation.
         */
        public transient volatile boolean hashCodeComputed;

        public transient volatile int hashCode;

        public transient volatile String cachedToString;

        public UsersData(List<UsersQuery.User> users) {
            DisplayUtils.checkNotNull(users, "users == null");
            this.users = users;
        }

        @Override
        public r a() {
            return new ListMarshaller4(this);
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder("Data{users=")
                        .append(this.users)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof UsersQuery.UsersData) {
                UsersQuery.UsersData that = (UsersQuery.UsersData) obj;
                // List.equals compares element by element in order, so the same users in another
                // order are not equal.
                return this.users.equals(that.users);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: 1 × 1000003 = 1000003, then XOR with users.hashCode(), which folds the
            // element hashes in list order.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= users.hashCode();
                hashCode = h;
                hashCodeComputed = true;
            }
            return hashCode;
        }

        /**
         * Keeps one UserMapper for the list elements and wraps the list the reader returns in
         * UsersData.
         */
        public static final class UsersDataMapper implements q<UsersQuery.UsersData> {
            public final UsersQuery.User.UserMapper userMapper = new UsersQuery.User.UserMapper();

            @Override
            public UsersQuery.UsersData a(s reader) {
                // Each element is mapped through ChatPageFetcherC, which is built on this mapper.
                final List<UsersQuery.User> users = reader.a(FIELDS[0], new ChatPageFetcherC(this));
                return new UsersQuery.UsersData(users);
            }
        }
    }

    public static class User {
        /**
         * The mapper reads FIELDS[0] for __typename and FIELDS[1] for the fragments; the second
         * entry carries the list ["User"], the type named by the fragment's "on User" condition.
         */
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList("User"))
        };

        public final String typename;

        public final UsersQuery.User.Fragments fragments;

        public transient volatile boolean hashCodeComputed;

        public transient volatile int hashCode;

        public transient volatile String cachedToString;

        public User(String typename, UsersQuery.User.Fragments fragments) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Static accessor for the given user's fragments; a null user throws NullPointerException
         * when the field is read.
         */
        public static UsersQuery.User.Fragments fragments(UsersQuery.User user) {
            return user.fragments;
        }

        public r marshaller() {
            return new PayStatusMarshaller(this);
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder("User{")
                        .append("__typename=").append(typename).append(", ")
                        .append("fragments=")
                        .append(this.fragments)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof UsersQuery.User) {
                UsersQuery.User that = (UsersQuery.User) obj;
                return that.typename.equals(this.typename)
                        && that.fragments.equals(this.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes typename and then fragments with the same multiply-and-XOR scheme; changing
            // the order would change every hash.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                hashCode = h;
                hashCodeComputed = true;
            }
            return hashCode;
        }

        /**
         * Reads __typename from FIELDS[0], then the fragments through ChatUserFragmentsReader
         * built on this mapper; the result is cast to Fragments, so that reader must return one.
         */
        public static final class UserMapper implements q<UsersQuery.User> {
            public final UsersQuery.User.Fragments.Mapper fragmentsFieldMapper = new UsersQuery.User.Fragments.Mapper();

            @Override
            public UsersQuery.User a(s reader) {
                final String typename = reader.d(FIELDS[0]);
                final UsersQuery.User.Fragments fragments = (UsersQuery.User.Fragments) reader.a(FIELDS[1], new ChatUserFragmentsReader(this));
                return new UsersQuery.User(typename, fragments);
            }
        }

        /**
         * Wraps one user's ChatUser fragment; equality, hash and string form all derive from that
         * single object.
         */
        public static class Fragments {
            public final ChatUser chatUser;

            public transient volatile boolean hashCodeComputed;

            public transient volatile int hashCode;

            public transient volatile String cachedToString;

            public Fragments(ChatUser chatUser) {
                DisplayUtils.checkNotNull(chatUser, "chatUser == null");
                this.chatUser = chatUser;
            }

            public r marshaller() {
                return new NullableFragmentWriter(this);
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = new StringBuilder("Fragments{")
                            .append("chatUser=")
                            .append(this.chatUser)
                            .append("}").toString();
                }
                return this.cachedToString;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof UsersQuery.User.Fragments) {
                    UsersQuery.User.Fragments that = (UsersQuery.User.Fragments) obj;
                    return this.chatUser.equals(that.chatUser);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= chatUser.hashCode();
                    hashCode = h;
                    hashCodeComputed = true;
                }
                return hashCode;
            }

            /**
             * map ignores conditionalType and always builds a ChatUser with chatUserFieldMapper
             * from the reader it is given, so every user is read as a ChatUser.
             */
            public static final class Mapper implements d_2<UsersQuery.User.Fragments> {
                public final ChatUser.ChatUserMapper chatUserFieldMapper = new ChatUser.ChatUserMapper();

                public UsersQuery.User.Fragments map(s reader, String conditionalType) {
                    ChatUser chatUser = chatUserFieldMapper.a(reader);
                    return new UsersQuery.User.Fragments(chatUser);
                }
            }
        }
    }
}
