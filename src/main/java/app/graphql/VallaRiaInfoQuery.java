/*
 * Asks for flashChatsInfo entries for a list of user ids and turns the response into a list of
 * VallaRiaInfo values, which may itself be null. The ids flow into VallaRiaInfoVariables; the
 * response flows back through VallaRiaInfoDataMapper, which holds a VallaRiaInfoMapper that reads
 * each entry's five fields and converts relation to a RelationState. The list field's FIELDS entry
 * passes true as its fourth argument, and VallaRiaInfoData accepts, compares and hashes a null
 * list. Each value class caches its hash code and string form after first use.
 */
package app.graphql;

import app.data.model.CustomType;
import app.data.model.RelationState;
import common.util.DisplayUtils;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query for flash-chat info on a list of user ids. It holds the query text, its variables, and the
 * mapper that turns a response into VallaRiaInfoData.
 */
public final class VallaRiaInfoQuery implements e.b.a.a.n_2 {

    /**
     * Whitespace compaction as in the other queries: "{\n  flashChatsInfo(userIds:$uidList) {"
     * becomes "{ flashChatsInfo(userIds:$uidList) {".
     */
    public static final String QUERY_DOCUMENT = ("query getVallaRiaInfo($uidList:[ID!]!) {\n"
            + "  flashChatsInfo(userIds:$uidList) {\n"
            + "    __typename\n"
            + "    percent\n"
            + "    userId\n"
            + "    ttl\n"
            + "    relation\n"
            + "  }\n"
            + "}"
    ).replaceAll("\\s *", " ");

    public static final e.b.a.a.m_2 OPERATION = new VallaRiaInfoName();

    /**
     * The "uidList" key must match both $uidList in the query text and the variableName in
     * VallaRiaInfoData.FIELDS, or the argument binding breaks.
     */
    public static final class VallaRiaInfoVariables extends e.b.a.a.k_2.b_2 {
        public final transient Map<String, Object> variableValues = new LinkedHashMap<>();

        public final List<String> uid_list;

        public VallaRiaInfoVariables(List<String> uid_list) {
            this.uid_list = uid_list;
            // The list is stored by reference, so uid_list and the map entry share the caller's
            // list object.
            this.variableValues.put("uidList", uid_list);
        }

        /**
         * Returns a read-only view of the map; the list inside it is not wrapped.
         */
        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(variableValues);
        }

        @Override
        public e.b.a.a.g_2 a() {
            return new VallaRiaInfoVariablesMarshaller(this);
        }
    }

    public final VallaRiaInfoQuery.VallaRiaInfoVariables variables;

    public VallaRiaInfoQuery(List<String> uid_list) {
        DisplayUtils.checkNotNull(uid_list, "uidList == null");
        variables = new VallaRiaInfoQuery.VallaRiaInfoVariables(uid_list);
    }

    @Override
    public String a() {
        // Returns a constant string that does not depend on the ids.
        return "46cc34de3fe23fac62a8f53e0ccfa6f28db8a2fc97dc479090c6035d6a8dcb4a";
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public VallaRiaInfoQuery.VallaRiaInfoVariables d() {
        return variables;
    }

    @Override
    public q<VallaRiaInfoQuery.VallaRiaInfoData> b() {
        return new VallaRiaInfoQuery.VallaRiaInfoData.VallaRiaInfoDataMapper();
    }

    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        // The cast throws ClassCastException for data of another type; otherwise the object is
        // returned unchanged.
        return (VallaRiaInfoQuery.VallaRiaInfoData) data;
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION;
    }

    public static VallaRiaInfoQuery.VallaRiaInfoBuilder builder() {
        return new VallaRiaInfoQuery.VallaRiaInfoBuilder();
    }

    /**
     * build() passes uid_list to DisplayUtils.checkNotNull itself before the constructor does the
     * same.
     */
    public static final class VallaRiaInfoBuilder {
        public List<String> uid_list;

        public VallaRiaInfoBuilder uidList(List<String> uid_list) {
            this.uid_list = uid_list;
            return this;
        }

        public VallaRiaInfoQuery build() {
            DisplayUtils.checkNotNull(this.uid_list, "uidList == null");
            return new VallaRiaInfoQuery(this.uid_list);
        }
    }

    public static class VallaRiaInfoData implements e.b.a.a.k_2.a_2 {
        /**
         * The one entry reads flashChatsInfo and binds its userIds argument to "uidList"; it
         * passes true as the fourth argument, and the constructor below accepts a null list to
         * match.
         */
        public static final p[] FIELDS = new p[] {
                p
                        .d("flashChatsInfo", "flashChatsInfo",
                                Collections.unmodifiableMap(new HashMap<String, Object>(1) {{
                                    put("userIds", Collections.unmodifiableMap(new HashMap<String, Object>(2) {{
                                        put("kind", "Variable");
                                        put("variableName", "uidList");
                                    }}));
                                }}), true, Collections.emptyList())
        };

        /**
         * May be null; toString then prints "Data{flashChatsInfo=null}".
         */
        public final List<VallaRiaInfoQuery.VallaRiaInfo> flashChatsInfo;

        public transient volatile boolean hashCodeComputed;

        public transient volatile int hashCode;

        public transient volatile String cachedToString;

        /**
         * Unlike the other fields in these query classes, the list is stored with no
         * DisplayUtils.checkNotNull call.
         */
        public VallaRiaInfoData(List<VallaRiaInfoQuery.VallaRiaInfo> flashChatsInfo) {
            this.flashChatsInfo = flashChatsInfo;
        }

        public List<VallaRiaInfoQuery.VallaRiaInfo> flashChatsInfo() {
            return flashChatsInfo;
        }

        @Override
        public r a() {
            return new ListMarshaller3(this);
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder("Data{flashChatsInfo=")
                        .append(this.flashChatsInfo)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object obj) {
            // Null-safe comparison: two data objects that both hold a null list are equal.
            if (obj == this) {
                return true;
            }
            if (obj instanceof VallaRiaInfoQuery.VallaRiaInfoData) {
                VallaRiaInfoQuery.VallaRiaInfoData that = (VallaRiaInfoQuery.VallaRiaInfoData) obj;
                return (this.flashChatsInfo == null ? that.flashChatsInfo == null : this.flashChatsInfo.equals(that.flashChatsInfo));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: a null list gives 1000003 ^ 0 = 1000003; otherwise 1000003 is XORed with
            // the list's hash, which depends on element order.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (flashChatsInfo == null) ? 0 : flashChatsInfo.hashCode();
                hashCode = h;
                hashCodeComputed = true;
            }
            return hashCode;
        }

        /**
         * Keeps one VallaRiaInfoMapper for the entries and wraps whatever list the reader returns;
         * the constructor takes null as well.
         */
        public static final class VallaRiaInfoDataMapper implements q<VallaRiaInfoQuery.VallaRiaInfoData> {
            public final VallaRiaInfoQuery.VallaRiaInfo.VallaRiaInfoMapper vallaRiaInfoMapper = new VallaRiaInfoQuery.VallaRiaInfo.VallaRiaInfoMapper();

            @Override
            public VallaRiaInfoQuery.VallaRiaInfoData a(s reader) {
                // Each element is mapped through ChatPageFetcherB, which is built on this
                // mapper.
                final List<VallaRiaInfoQuery.VallaRiaInfo> flashChatsInfo = reader.a(FIELDS[0], new ChatPageFetcherB(this));
                return new VallaRiaInfoQuery.VallaRiaInfoData(flashChatsInfo);
            }
        }
    }

    public static class VallaRiaInfo {
        /**
         * The mapper reads by index, so this order must match FIELDS[0]..FIELDS[4] in
         * VallaRiaInfoMapper.
         */
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.c("percent", "percent", null, false, Collections.emptyList()),
                p.a("userId", "userId", null, false, CustomType.ID, Collections.emptyList()),
                p.f("ttl", "ttl", null, false, Collections.emptyList()),
                p.f("relation", "relation", null, false, Collections.emptyList())
        };

        public final String typename;

        /**
         * A primitive int, so it has no null state and needs no check in the constructor.
         */
        public final int percent;

        public final String userId;

        public final String ttl;

        public final RelationState relation;

        /**
         * Hash caching: the value is stored before this volatile flag is set, so a thread that
         * sees the flag sees the finished value.
         */
        public transient volatile boolean hashCodeComputed;

        public transient volatile int hashCode;

        public transient volatile String cachedToString;

        /**
         * Only percent is stored without a DisplayUtils.checkNotNull call; typename, userId, ttl
         * and relation each go through it first.
         */
        public VallaRiaInfo(String typename, int percent, String userId, String ttl, RelationState relation) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.percent = percent;
            DisplayUtils.checkNotNull(userId, "userId == null");
            this.userId = userId;
            DisplayUtils.checkNotNull(ttl, "ttl == null");
            this.ttl = ttl;
            DisplayUtils.checkNotNull(relation, "relation == null");
            this.relation = relation;
        }

        public int percent() {
            return percent;
        }

        public String userId() {
            return userId;
        }

        public String ttl() {
            return ttl;
        }

        public RelationState relation() {
            return relation;
        }

        public r marshaller() {
            return new ProfileMarshaller2(this);
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Output begins with "FlashChatsInfo{", for example FlashChatsInfo{__typename=T,
                // percent=40, userId=U, ttl=X, relation=R}, with relation printed through its own
                // toString.
                this.cachedToString = new StringBuilder("FlashChatsInfo{")
                        .append("__typename=").append(typename).append(", ")
                        .append("percent=").append(percent).append(", ")
                        .append("userId=").append(userId).append(", ")
                        .append("ttl=").append(ttl).append(", ")
                        .append("relation=")
                        .append(this.relation)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof VallaRiaInfoQuery.VallaRiaInfo) {
                VallaRiaInfoQuery.VallaRiaInfo that = (VallaRiaInfoQuery.VallaRiaInfo) obj;
                // The four reference fields are compared with equals and no null test; percent is
                // compared with ==.
                return that.typename.equals(this.typename)
                        && that.percent == this.percent
                        && that.userId.equals(this.userId)
                        && that.ttl.equals(this.ttl)
                        && that.relation.equals(this.relation);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes typename, percent, userId, ttl and relation in that order by multiplying by
            // 1000003 and XORing; int overflow wraps silently.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                // XORing the int itself matches Integer.hashCode, so a percent of 40 flips the
                // bits of h by XOR with 40.
                h ^= percent;
                h *= 1000003;
                h ^= userId.hashCode();
                h *= 1000003;
                h ^= ttl.hashCode();
                h *= 1000003;
                h ^= relation.hashCode();
                hashCode = h;
                hashCodeComputed = true;
            }
            return hashCode;
        }

        public static final class VallaRiaInfoMapper implements q<VallaRiaInfoQuery.VallaRiaInfo> {
            @Override
            public VallaRiaInfoQuery.VallaRiaInfo a(s reader) {
                final String typename = reader.d(FIELDS[0]);
                final int percent = reader.c(FIELDS[1]);
                // FIELDS[2] is cast to p.c_2 before it is read; this is the entry built with
                // CustomType.ID, and an entry of another type would make the cast throw
                // ClassCastException.
                final String userId = reader.a((p.c_2) FIELDS[2]);
                final String ttl = reader.d(FIELDS[3]);
                final RelationState relation;
                // relation arrives as a string; a non-null string is converted by
                // RelationState.fromValue, and a null one is kept as null rather than passed to
                // it.
                String tmpRelation = reader.d(FIELDS[4]);
                relation = tmpRelation == null ? null : RelationState.fromValue(tmpRelation);
                return new VallaRiaInfoQuery.VallaRiaInfo(typename, percent, userId, ttl, relation);
            }
        }
    }
}
