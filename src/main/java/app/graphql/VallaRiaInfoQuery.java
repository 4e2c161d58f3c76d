package app.graphql;

import app.data.model.CustomType;
import app.data.model.RelationState;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import common.util.DisplayUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query for flash-chat info on a list of user ids. It holds the query text, its variables, and the
 * mapper that turns a response into VallaRiaInfoData.
 */
public final class VallaRiaInfoQuery implements Query {

    /**
     * The regex turns each whitespace char plus any spaces after it into one space, so "{\n
     * __typename" becomes "{ __typename". The text is sent on one line.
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

    /**
     * One shared instance, which name() always returns.
     */
    public static final OperationName OPERATION = new VallaRiaInfoName();

    /**
     * The "uidList" key must match both $uidList in the query text and the variableName in
     * VallaRiaInfoData.FIELDS, or the argument binding breaks.
     */
    public static final class VallaRiaInfoVariables extends Operation.Variables {
        /**
         * Transient, so Java serialization skips it. LinkedHashMap keeps valueMap in insertion
         * order.
         */
        public final transient Map<String, Object> variableValues = new LinkedHashMap<>();

        public final List<String> uid_list;

        public VallaRiaInfoVariables(List<String> uid_list) {
            this.uid_list = uid_list;
            this.variableValues.put("uidList", uid_list);
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view, so callers cannot add or drop variables.
            return Collections.unmodifiableMap(variableValues);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new VallaRiaUidListMarshaller(this);
        }
    }

    public final VallaRiaInfoQuery.VallaRiaInfoVariables variables;

    /**
     * The list goes through checkNotNull before it is stored. Its elements are not checked here.
     */
    public VallaRiaInfoQuery(List<String> uid_list) {
        DisplayUtils.checkNotNull(uid_list, "uidList == null");
        variables = new VallaRiaInfoQuery.VallaRiaInfoVariables(uid_list);
    }

    @Override
    public String operationId() {
        // A fixed string, the same for every instance whatever the variables.
        return "46cc34de3fe23fac62a8f53e0ccfa6f28db8a2fc97dc479090c6035d6a8dcb4a";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public VallaRiaInfoQuery.VallaRiaInfoVariables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<VallaRiaInfoQuery.VallaRiaInfoData> responseFieldMapper() {
        return new VallaRiaInfoQuery.VallaRiaInfoData.VallaRiaInfoDataMapper();
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // Any other Data type fails this cast with ClassCastException.
        return (VallaRiaInfoQuery.VallaRiaInfoData) data;
    }

    @Override
    public OperationName name() {
        return OPERATION;
    }

    public static VallaRiaInfoQuery.VallaRiaInfoBuilder builder() {
        return new VallaRiaInfoQuery.VallaRiaInfoBuilder();
    }

    public static final class VallaRiaInfoBuilder {
        public List<String> uid_list;

        /**
         * Runs the same null check as the constructor before building.
         */
        public VallaRiaInfoQuery build() {
            DisplayUtils.checkNotNull(this.uid_list, "uidList == null");
            return new VallaRiaInfoQuery(this.uid_list);
        }
    }

    /**
     * Response root holding the flashChatsInfo list, which may be null.
     */
    public static class VallaRiaInfoData implements Operation.Data {
        /**
         * Declared nullable (true). The userIds argument is bound to the uidList variable, not to
         * a literal value.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField
                        .forList("flashChatsInfo", "flashChatsInfo",
                                Collections.unmodifiableMap(new HashMap<String, Object>(1) {{
                                    put("userIds", Collections.unmodifiableMap(new HashMap<String, Object>(2) {{
                                        put("kind", "Variable");
                                        put("variableName", "uidList");
                                    }}));
                                }}), true, Collections.emptyList())
        };

        public final List<VallaRiaInfoQuery.VallaRiaInfo> flashChatsInfo;

        /**
         * These transient volatile fields cache hashCode and toString. The caches stay valid
         * because the list reference is final.
         */
        public transient volatile boolean hashCodeComputed;

        public transient volatile int hashCode;

        public transient volatile String cachedToString;

        public VallaRiaInfoData(List<VallaRiaInfoQuery.VallaRiaInfo> flashChatsInfo) {
            this.flashChatsInfo = flashChatsInfo;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ListMarshaller3(this);
        }

        @Override
        public String toString() {
            // Built at most once per reader view. Concurrent first calls may each build it, and
            // both get equal strings.
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder("Data{flashChatsInfo=")
                        .append(this.flashChatsInfo)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof VallaRiaInfoQuery.VallaRiaInfoData) {
                VallaRiaInfoQuery.VallaRiaInfoData that = (VallaRiaInfoQuery.VallaRiaInfoData) obj;
                // Null-aware, because the list field is nullable.
                return (this.flashChatsInfo == null ? that.flashChatsInfo == null : this.flashChatsInfo.equals(that.flashChatsInfo));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // hashCode is written before the volatile flag, so a thread that sees the flag also
            // sees the value. With a null list: 1 * 1000003 ^ 0 = 1000003.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (flashChatsInfo == null) ? 0 : flashChatsInfo.hashCode();
                hashCode = h;
                hashCodeComputed = true;
            }
            return hashCode;
        }

        public static final class VallaRiaInfoDataMapper implements ResponseFieldMapper<VallaRiaInfoQuery.VallaRiaInfoData> {
            public final VallaRiaInfoQuery.VallaRiaInfo.VallaRiaInfoMapper vallaRiaInfoMapper = new VallaRiaInfoQuery.VallaRiaInfo.VallaRiaInfoMapper();

            @Override
            public VallaRiaInfoQuery.VallaRiaInfoData map(ResponseReader reader) {
                // Each element is mapped through FlashChatsInfoListReader, which is built on this
                // mapper.
                final List<VallaRiaInfoQuery.VallaRiaInfo> flashChatsInfo = reader.readList(FIELDS[0], new FlashChatsInfoListReader(this));
                return new VallaRiaInfoQuery.VallaRiaInfoData(flashChatsInfo);
            }
        }
    }

    /**
     * One entry per user: percent, userId, ttl and relation, all declared non-null.
     */
    public static class VallaRiaInfo {
        /**
         * The mapper reads by index, so this order must match FIELDS[0]..FIELDS[4] in
         * VallaRiaInfoMapper.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forInt("percent", "percent", null, false, Collections.emptyList()),
                ResponseField.forCustomType("userId", "userId", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("ttl", "ttl", null, false, Collections.emptyList()),
                ResponseField.forString("relation", "relation", null, false, Collections.emptyList())
        };

        public final String typename;

        public final int percent;

        public final String userId;

        public final String ttl;

        public final RelationState relation;

        public transient volatile boolean hashCodeComputed;

        public transient volatile int hashCode;

        public transient volatile String cachedToString;

        /**
         * Every reference argument goes through checkNotNull. percent is a primitive and needs no
         * check.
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

        public ResponseFieldMarshaller marshaller() {
            return new ProfileMarshaller2(this);
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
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
                // No null guards here, because the constructor checks every reference field.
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
            if (!hashCodeComputed) {
                int h = 1;
                // Each step multiplies by 1000003 and then XORs in one field. percent adds its raw
                // int value.
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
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

        public static final class VallaRiaInfoMapper implements ResponseFieldMapper<VallaRiaInfoQuery.VallaRiaInfo> {
            @Override
            public VallaRiaInfoQuery.VallaRiaInfo map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // readInt's Integer is unboxed to int, so a null value here throws
                // NullPointerException.
                final int percent = reader.readInt(FIELDS[1]);
                // The ID custom type is read as a plain String.
                final String userId = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
                final String ttl = reader.readString(FIELDS[3]);
                final RelationState relation;
                String tmpRelation = reader.readString(FIELDS[4]);
                // A missing relation becomes null, which is then passed to the constructor's
                // relation null check.
                relation = tmpRelation == null ? null : RelationState.fromValue(tmpRelation);
                return new VallaRiaInfoQuery.VallaRiaInfo(typename, percent, userId, ttl, relation);
            }
        }
    }
}
