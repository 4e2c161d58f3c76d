/*
 * Defines the getSayHiInfo GraphQL query, which for one uid fetches a reply-guide word and that
 * user's profile. It also holds the response model classes and their mappers. A caller creates the
 * query from a uid, either directly or through Builder, and the uid is stored in Variables under
 * the key "uid" that $uid in the query text refers to. The operation methods hand out the fixed
 * id, the compacted query text, the shared name object and the variables. Reading a response
 * starts at Data.DataMapper, which fills ReplyGuide and User2 by FIELDS index; User2 wraps the
 * OlaaUser fragment in Fragments.
 */
package app.graphql;

import app.bridge.OlaaUser;
import common.util.DisplayUtils;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 获取打招呼引导语和对方用户信息
 */
public final class SayHiQuery implements e.b.a.a.n_2 {
    /**
     * Returned unchanged by a(); it is a constant, so every instance reports the same id whatever
     * uid it carries.
     */
    public static final String OPERATION_ID =
            "21881ccd3cf089bff1322eee7be39b3bd5faa516095ce1c0b756bd4f1d4f0760";
    // 把查询文本中的换行和缩进压缩成单个空格
    public static final String QUERY_DOCUMENT = (
            "query getSayHiInfo($uid:ID!) {\n"
                    + "  replyGuide(targetId: $uid) {\n"
                    + "    __typename\n"
                    + "    word\n"
                    + "  }\n"
                    + "  user(userId: $uid) {\n"
                    + "    __typename\n"
                    + "    ...OlaaUser\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment OlaaUser on User {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  nickname\n"
                    + "  age\n"
                    + "  gender\n"
                    + "  birthdayDate\n"
                    + "  createdAt\n"
                    + "  online\n"
                    + "  lastOnlineTime\n"
                    + "  career\n"
                    + "  education\n"
                    + "  hometown\n"
                    + "  location\n"
                    + "  languages\n"
                    + "  languagesDisplay\n"
                    + "  tags {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    displayName\n"
                    + "  }\n"
                    + "  religion\n"
                    + "  religionDisplay\n"
                    + "  signature\n"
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
                    + "  blockStatus {\n"
                    + "    __typename\n"
                    + "    blockGreeting\n"
                    + "    blockPublishMoment\n"
                    + "    blockLikeMoment\n"
                    + "    blockVallaRia\n"
                    + "  }\n"
                    + "  likeCount\n"
                    + "  warning\n"
                    + "  momentCount\n"
                    + "  mobile\n"
                    + "  vip\n"
                    + "  blackStatus\n"
                    + "}"
    ).replaceAll("\\s *", " ");
    /**
     * One shared instance for every query object, returned by name().
     */
    public static final e.b.a.a.m_2 OPERATION_NAME = new SayHiOperationName();
    /**
     * Built once in the constructor and returned as the same instance by d() on every call.
     */
    public final Variables variables;

    /**
     * The uid is checked with DisplayUtils.checkNotNull before it is stored, so this also covers a
     * Builder whose uid was never set.
     */
    public SayHiQuery(String uid) {
        DisplayUtils.checkNotNull(uid, "uid == null");

        variables = new Variables(uid);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only casts the given value to Data, so a value of any other runtime type fails here with a
     * ClassCastException.
     */
    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        return (Data) data;
    }

    /**
     * Hands out a new mapper on each call; each mapper creates its own nested field mappers.
     */
    @Override
    public q<Data> b() {
        return new Data.DataMapper();
    }

    @Override
    public String a() {
        return OPERATION_ID;
    }

    /**
     * Gives the compacted single-line text, not the indented source form.
     */
    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public e.b.a.a.k_2.b_2 d() {
        return variables;
    }

    /**
     * Top-level response model: replyGuide is passed to checkNotNull in the constructor, while
     * user may be null, which equals, hashCode and toString all allow for.
     */
    public static class Data implements e.b.a.a.k_2.a_2 {
        public static final p[] FIELDS;

        static {
            // Index 0 is replyGuide and index 1 is user; DataMapper reads by these indexes, so the
            // order must not change.
            p[] fields = new p[2];
            Map<String, Object> replyGuideArguments = new HashMap<>(1);
            Map<String, Object> targetIdArgument = new HashMap<>(2);
            // Points the targetId argument at the query variable uid, matching
            // replyGuide(targetId: $uid) in the query text.
            targetIdArgument.put("kind", "Variable");
            targetIdArgument.put("variableName", "uid");
            replyGuideArguments.put("targetId", Collections.unmodifiableMap(targetIdArgument));
            fields[0] = p.e("replyGuide", "replyGuide", Collections.unmodifiableMap(replyGuideArguments), false, Collections.emptyList());
            Map<String, Object> userArguments = new HashMap<>(1);
            Map<String, Object> userIdArgument = new HashMap<>(2);
            // Same variable reference as above, for user(userId: $uid).
            userIdArgument.put("kind", "Variable");
            userIdArgument.put("variableName", "uid");
            userArguments.put("userId", Collections.unmodifiableMap(userIdArgument));
            // Unlike replyGuide at index 0, this entry passes true as its fourth argument, while
            // index 0 passes false.
            fields[1] = p.e("user", "user", Collections.unmodifiableMap(userArguments), true, Collections.emptyList());
            FIELDS = fields;
        }

        public final ReplyGuide replyGuide;
        public final User2 user;
        /**
         * Caches filled lazily on first call; since the data fields are final, the cached values
         * never go stale.
         */
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        public Data(ReplyGuide replyGuide, User2 user) {
            DisplayUtils.checkNotNull(replyGuide, "replyGuide == null");

            this.replyGuide = replyGuide;
            this.user = user;
        }

        @Override
        public r a() {
            return new DataMarshaller5(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // replyGuide needs no null guard because the constructor checks it; user is
                // compared null-safely.
                return (this.replyGuide.equals(that.replyGuide))
                        && ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Example of the mixing: h starts as 1 and becomes 1000003, is XORed with
                // replyGuide's hash, multiplied again with int wrap-around, then XORed with user's
                // hash, or with 0 when user is null.
                int h = 1;
                h *= 1000003;
                h ^= replyGuide.hashCode();
                h *= 1000003;
                h ^= (user == null) ? 0 : user.hashCode();
                // The hash is written before the flag; because both fields are volatile, a thread
                // that sees the flag set also sees the finished hash. Two threads may both compute
                // it, but they store the same value.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // The string is built once and reused; concurrent first calls may each build an equal
            // string.
            if ($toString == null) {
                $toString = "Data{"
                        + "replyGuide=" + replyGuide + ", "
                        + "user=" + user
                        + "}";
            }
            return $toString;
        }

        /**
         * Reads the two top-level fields in FIELDS order and builds Data from them.
         */
        public static final class DataMapper implements q {
            public final ReplyGuide.ReplyGuideMapper replyGuideFieldMapper = new ReplyGuide.ReplyGuideMapper();
            public final User2.UserMapper userFieldMapper = new User2.UserMapper();

            @Override
            public Object a(s reader) {
                // The result of the reader is cast straight to ReplyGuide, and this mapper is
                // handed to the delegate.
                final ReplyGuide replyGuide = (ReplyGuide) ((e.b.a.e.f.a_2) reader).a(Data.FIELDS[0], new ObjectReaderDelegate(this));
                // A null result here is kept as is, since Data accepts a null user.
                final User2 user = (User2) ((e.b.a.e.f.a_2) reader).a(Data.FIELDS[1], new NestedFieldAdapter(this));
                return new Data(replyGuide, user);
            }
        }
    }

    /**
     * The uid stays null until uid(...) is called; build() does not check it itself.
     */
    public static final class Builder {
        public String uid;

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public SayHiQuery build() {
            return new SayHiQuery(uid);
        }
    }

    public static final class Variables extends e.b.a.a.k_2.b_2 {
        /**
         * Insertion order is kept, and the field is transient, so it is skipped when a Variables
         * object is serialized.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        public final String uid;

        public Variables(String uid) {
            this.uid = uid;
            // The key "uid" must match the variable name used in the query text and in
            // Data.FIELDS.
            this.valueMap.put("uid", uid);
        }

        /**
         * Returns a new writer bound to this Variables object on each call.
         */
        @Override
        public e.b.a.a.g_2 a() {
            return new UidWriter2(this);
        }

        @Override
        public Map<String, Object> b() {
            // A read-only view of the live map, not a copy.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * 打招呼引导语
     */
    public static class ReplyGuide {
        /**
         * Read in this order by ReplyGuideMapper: index 0 is __typename and index 1 is word.
         */
        public static final p[] FIELDS = {p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("word", "word", null, false, Collections.emptyList())
        };
        public final String typename;
        public final String word;
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are passed to checkNotNull, so equals and hashCode call methods on them
         * without null guards.
         */
        public ReplyGuide(String typename, String word) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(word, "word == null");
            this.word = word;
        }

        public r marshaller() {
            return new PairFieldWriter(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ReplyGuide) {
                ReplyGuide that = (ReplyGuide) o;
                return this.typename.equals(that.typename)
                        && this.word.equals(that.word);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same memoized mixing as Data.hashCode, here over typename and then word.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= word.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "ReplyGuide{"
                        + "__typename=" + typename + ", "
                        + "word=" + word
                        + "}";
            }
            return $toString;
        }

        /**
         * Reads __typename and then word by FIELDS index and builds the model from the two
         * strings.
         */
        public static final class ReplyGuideMapper implements q<ReplyGuide> {
            @Override
            public ReplyGuide a(s reader) {
                final String typename = ((e.b.a.e.f.a_2) reader).d(ReplyGuide.FIELDS[0]);
                final String word = ((e.b.a.e.f.a_2) reader).d(ReplyGuide.FIELDS[1]);
                return new ReplyGuide(typename, word);
            }
        }
    }

    /**
     * 用户信息
     */
    public static class User2 {
        /**
         * Index 1 carries the list ["User"], which matches the fragment's "on User" type condition
         * in the query text.
         */
        public static final p[] FIELDS = new p[]{
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList("User"))
        };
        public final String typename;
        public final Fragments fragments;
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are passed to checkNotNull, which lets equals and hashCode skip null checks.
         */
        public User2(String typename, Fragments fragments) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public r marshaller() {
            return new ShowedUserMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof User2) {
                User2 that = (User2) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // The label is "User", not the class name, so logs show the GraphQL type name.
                $toString = "User{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        public static final class UserMapper implements q<User2> {
            public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

            @Override
            public User2 a(s reader) {
                final String typename = ((e.b.a.e.f.a_2) reader).d(User2.FIELDS[0]);
                // The fragment read goes through index 1 of FIELDS, and the value that comes back
                // is cast to Fragments.
                final Fragments fragments = (Fragments) ((e.b.a.e.f.a_2) reader).a(User2.FIELDS[1], new UserLookupFetcher(this));
                return new User2(typename, fragments);
            }
        }

        /**
         * Wraps the OlaaUser fragment data read for the user field; equality and hashing depend
         * only on olaaUser.
         */
        public static class Fragments {
            public final OlaaUser olaaUser;
            public transient volatile String $toString;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;

            public Fragments(OlaaUser olaaUser) {
                // Passed to checkNotNull, so equals and hashCode call olaaUser directly.
                DisplayUtils.checkNotNull(olaaUser, "olaaUser == null");
                this.olaaUser = olaaUser;
            }

            public r marshaller() {
                return new OlaaUserFragmentMarshaller(this);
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
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= olaaUser.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "olaaUser=" + olaaUser
                            + "}";
                }
                return $toString;
            }

            /**
             * Holds an OlaaUser mapper for reading the fragment's fields.
             */
            public static final class FragmentsMapper implements e.b.a.a.d_2<Fragments> {
                public final OlaaUser.OlaaUserMapper olaaUserFieldMapper = new OlaaUser.OlaaUserMapper();
            }
        }
    }
}
