/*
 * Defines the updateUserSetting mutation, which sends one SettingInfo as the settingInput variable
 * and reads back a single boolean. The constructor or Builder wraps the non-null SettingInfo in
 * UpdateUserSettingVariables, which d() returns. b() supplies a Data.Mapper that reads the boolean
 * into Data, which caches its hashCode and toString.
 */
package app.graphql;

import app.data.model.SettingInfo;
import common.util.DisplayUtils;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateUserSettingMutation implements e.b.a.a.j_2 {
    // Whitespace runs are collapsed so the document is sent on a single line
    public static final String QUERY_DOCUMENT = "mutation updateUserSetting($settingInput:SettingInput!) {\n  updateUserSetting(input: $settingInput)\n}".replaceAll("\\s *", " ");
    /**
     * A single shared instance that every name() call returns.
     */
    public static final e.b.a.a.m_2 OPERATION_NAME = new UpdateUserSettingOperationName();
    public final UpdateUserSettingVariables variables;

    public static final class Builder {
        public SettingInfo settingInfo;

        public Builder settingInput(SettingInfo settingInput) {
            this.settingInfo = settingInput;
            return this;
        }

        /**
         * Passes settingInfo straight to the constructor, so if settingInput was never called,
         * null reaches the DisplayUtils.checkNotNull check there.
         */
        public UpdateUserSettingMutation build() {
            return new UpdateUserSettingMutation(settingInfo);
        }
    }

    /**
     * Root of the answer: the single boolean that updateUserSetting returns.
     */
    public static class Data implements e.b.a.a.k_2.a_2 {
        public static final p[] FIELDS;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;
        public final boolean updateUserSetting;

        static {
            // Maps the field's argument named input to the $settingInput variable; the argument
            // name and the variable name differ, just as they do in the mutation text.
            p[] fields = new p[1];
            Map arguments = new HashMap<>(1);
            Map variableReference = new HashMap<>(2);
            variableReference.put("kind", "Variable");
            variableReference.put("variableName", "settingInput");
            arguments.put("input", Collections.unmodifiableMap(variableReference));
            fields[0] = p.a("updateUserSetting", "updateUserSetting", Collections.unmodifiableMap(arguments), false, Collections.emptyList());
            FIELDS = fields;
        }

        public static final class Mapper implements q {
            @Override
            public Object a(s reader) {
                // Reads into a primitive boolean, so Data has no null state for this value.
                boolean updateUserSetting = ((e.b.a.e.f.a_2) reader).a(Data.FIELDS[0]);
                return new Data(updateUserSetting);
            }
        }

        public Data(boolean updateUserSetting) {
            this.updateUserSetting = updateUserSetting;
        }

        @Override
        public r a() {
            return new UpdateUserSettingWriter(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                // Equality depends only on the boolean, so at most two distinct values exist.
                if (this.updateUserSetting == ((Data) o).updateUserSetting) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Boolean hashCode is 1231 for true and 1237 for false, so the cached hash is
                // 1000003 ^ 1231 = 1001100 for true and 1000003 ^ 1237 = 1001110 for false.
                this.$hashCode = (1 * 1000003) ^ Boolean.valueOf(this.updateUserSetting).hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{updateUserSetting=" + this.updateUserSetting + "}";
            }
            return this.$toString;
        }
    }

    /**
     * Keeps the SettingInfo both as a field and in valueMap under settingInput, the variable name
     * the mutation text declares.
     */
    public static final class UpdateUserSettingVariables extends e.b.a.a.k_2.b_2 {
        public final SettingInfo settingInfo;
        /**
         * Insertion-ordered, and transient, so Java serialization leaves it out; it is filled only
         * in the constructor.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public UpdateUserSettingVariables(SettingInfo settingInfo) {
            this.settingInfo = settingInfo;
            this.valueMap.put("settingInput", settingInfo);
        }

        @Override
        public e.b.a.a.g_2 a() {
            // Returns a new UpdateUserSettingVariablesMarshaller over these variables on each
            // call.
            return new UpdateUserSettingVariablesMarshaller(this);
        }

        @Override
        public Map<String, Object> b() {
            // A read-only view over valueMap.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public UpdateUserSettingMutation(SettingInfo settingInput) {
        // Checked here rather than in UpdateUserSettingVariables, so the variables object is only
        // created after the check.
        DisplayUtils.checkNotNull(settingInput, "settingInput == null");
        this.variables = new UpdateUserSettingVariables(settingInput);
    }

    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        // This is a cast only; an argument of any type other than Data fails with
        // ClassCastException.
        return (Data) data;
    }

    @Override
    public q<Data> b() {
        return new Data.Mapper();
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
        // A fixed identifier string for this mutation.
        return "edae2962eba791401aa5605be0f04efbf2868633ff083e57927e9d09681c2743";
    }
}
