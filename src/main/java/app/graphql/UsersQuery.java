package app.graphql;

import app.bridge.ChatUser;
import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import common.util.DisplayUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query for user records by id list. Each user is read through the ChatUser fragment.
 */
public final class UsersQuery implements Query {

    /**
     * Same whitespace collapse, so "}\nfragment" becomes "} fragment" and the query and fragment
     * go out as one line.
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

    /**
     * One shared instance, which name() always returns.
     */
    public static final OperationName OPERATION = new GetUsersName();

    /**
     * The "uidList" key must match $uidList in the query text and the variableName in
     * UsersData.FIELDS.
     */
    public static final class UsersVariables extends Operation.Variables {
        public final transient Map<String, Object> variableValues = new LinkedHashMap<>();

        public final List<String> uid_list;

        public UsersVariables(List<String> uid_list) {
            this.uid_list = uid_list;
            this.variableValues.put("uidList", uid_list);
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(variableValues);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new UidListInputWriter(this);
        }
    }

    public final UsersQuery.UsersVariables variables;

    /**
     * The list goes through checkNotNull before it is stored. Its elements are not checked.
     */
    public UsersQuery(List<String> uid_list) {
        DisplayUtils.checkNotNull(uid_list, "uidList == null");
        variables = new UsersQuery.UsersVariables(uid_list);
    }

    @Override
    public String operationId() {
        // A fixed string, the same for every instance whatever the variables.
        return "fb27afa4207373906bc15cb4a52d7a0bff85b06d9e470e7f2b9c099d178282c9";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public UsersQuery.UsersVariables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<UsersQuery.UsersData> responseFieldMapper() {
        return new UsersQuery.UsersData.UsersDataMapper();
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // Any other Data type fails this cast with ClassCastException.
        return (UsersQuery.UsersData) data;
    }

    @Override
    public OperationName name() {
        return OPERATION;
    }

    public static UsersQuery.UsersBuilder builder() {
        return new UsersQuery.UsersBuilder();
    }

    public static final class UsersBuilder {
        public List<String> uid_list;
    }

    /**
     * Response root holding the users list. It is declared non-null (false) and checked in the
     * constructor.
     */
    public static class UsersData implements Operation.Data {
        /**
         * The userIds argument is bound to the uidList variable, not to a literal value.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField
                        .forList("users", "users",
                                Collections.unmodifiableMap(new HashMap<String, Object>(1) {{
                                    put("userIds", Collections.unmodifiableMap(new HashMap<String, Object>(2) {{
                                        put("kind", "Variable");
                                        put("variableName", "uidList");
                                    }}));
                                }}), false, Collections.emptyList())
        };

        public final List<UsersQuery.User> users;

        /**
         * These cache hashCode and toString. The caches stay valid because users is final.
         */
        public transient volatile boolean hashCodeComputed;

        public transient volatile int hashCode;

        public transient volatile String cachedToString;

        public UsersData(List<UsersQuery.User> users) {
            DisplayUtils.checkNotNull(users, "users == null");
            this.users = users;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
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
                // No null guard here, because the constructor checks users.
                return this.users.equals(that.users);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // hashCode is written before the volatile flag. For an empty list (hashCode 1):
            // 1000003 ^ 1 = 1000002.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= users.hashCode();
                hashCode = h;
                hashCodeComputed = true;
            }
            return hashCode;
        }

        public static final class UsersDataMapper implements ResponseFieldMapper<UsersQuery.UsersData> {
            public final UsersQuery.User.UserMapper userMapper = new UsersQuery.User.UserMapper();

            @Override
            public UsersQuery.UsersData map(ResponseReader reader) {
                // Each element is mapped through UsersListReader, which is built on this mapper.
                final List<UsersQuery.User> users = reader.readList(FIELDS[0], new UsersListReader(this));
                return new UsersQuery.UsersData(users);
            }
        }
    }

    /**
     * One user entry: its __typename, plus fragments read from the same response object.
     */
    public static class User {
        /**
         * FIELDS[1] is a fragment condition on type "User" that reuses "__typename" as its key.
         * The mapper reads this array by index.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("User"))
        };

        public final String typename;

        public final UsersQuery.User.Fragments fragments;

        public transient volatile boolean hashCodeComputed;

        public transient volatile int hashCode;

        public transient volatile String cachedToString;

        /**
         * Both arguments go through checkNotNull, so typename and fragments are never stored as
         * null.
         */
        public User(String typename, UsersQuery.User.Fragments fragments) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Static accessor. Passing a null user throws NullPointerException.
         */
        public static UsersQuery.User.Fragments fragments(UsersQuery.User user) {
            return user.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new UserMarshallerImpl(this);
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
                // No null guards here, because the constructor checks both fields.
                return that.typename.equals(this.typename)
                        && that.fragments.equals(this.fragments);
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
                hashCode = h;
                hashCodeComputed = true;
            }
            return hashCode;
        }

        public static final class UserMapper implements ResponseFieldMapper<UsersQuery.User> {
            public final UsersQuery.User.Fragments.Mapper fragmentsFieldMapper = new UsersQuery.User.Fragments.Mapper();

            @Override
            public UsersQuery.User map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // readConditional evaluates FIELDS[1], and its result is cast to Fragments.
                final UsersQuery.User.Fragments fragments = (UsersQuery.User.Fragments) reader.readConditional(FIELDS[1], new UserFragmentsReader(this));
                return new UsersQuery.User(typename, fragments);
            }
        }

        /**
         * Holds the fragments spread into User. ChatUser is the only one.
         */
        public static class Fragments {
            public final ChatUser chatUser;

            public transient volatile boolean hashCodeComputed;

            public transient volatile int hashCode;

            public transient volatile String cachedToString;

            /**
             * chatUser goes through checkNotNull before it is stored.
             */
            public Fragments(ChatUser chatUser) {
                DisplayUtils.checkNotNull(chatUser, "chatUser == null");
                this.chatUser = chatUser;
            }

            public ResponseFieldMarshaller marshaller() {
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
                    // No null guard here, because the constructor checks chatUser.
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

            public static final class Mapper implements FragmentResponseFieldMapper<UsersQuery.User.Fragments> {
                public final ChatUser.Mapper chatUserFieldMapper = new ChatUser.Mapper();

                @Override
                public UsersQuery.User.Fragments map(ResponseReader reader, String conditionalType) {
                    // conditionalType is ignored. ChatUser is always mapped from the same reader.
                    ChatUser chatUser = chatUserFieldMapper.map(reader);
                    return new UsersQuery.User.Fragments(chatUser);
                }
            }
        }
    }
}
