/*
 * Wraps the served runtime's ResponseField, built by static factories that mirror Apollo's forX
 * methods; unlike Apollo's ResponseField, it exposes none of the field's name, type, arguments or
 * conditions itself, only the wrapped field.
 */
package e.b.a.a;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarType;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the obfuscated Apollo ResponseField (com.apollographql.apollo.api.ResponseField):
 * holds the served ResponseField it stands for, so the served runtime reads and writes it.
 */
public class p {
    public final ResponseField field;

    p(ResponseField field) {
        this.field = field;
    }

    /** forString */
    public static p f(String responseName, String fieldName, Map<String, Object> arguments, boolean optional, List<ResponseField.Condition> conditions) {
        return new p(ResponseField.forString(responseName, fieldName, arguments, optional, conditions));
    }

    /** forBoolean */
    public static p a(String responseName, String fieldName, Map<String, Object> arguments, boolean optional, List<ResponseField.Condition> conditions) {
        return new p(ResponseField.forBoolean(responseName, fieldName, arguments, optional, conditions));
    }

    /** forCustomType */
    public static c_2 a(String responseName, String fieldName, Map<String, Object> arguments, boolean optional, ScalarType scalarType, List<ResponseField.Condition> conditions) {
        return new c_2(ResponseField.forCustomType(responseName, fieldName, arguments, optional, scalarType, conditions));
    }

    /** forFragment */
    public static p a(String responseName, String fieldName, List<String> typeConditions) {
        return new p(ResponseField.forFragment(responseName, fieldName, typeConditions));
    }

    /** forInlineFragment */
    public static p b(String responseName, String fieldName, List<String> typeConditions) {
        return new p(ResponseField.forInlineFragment(responseName, fieldName, typeConditions));
    }

    /** forDouble */
    public static p b(String responseName, String fieldName, Map<String, Object> arguments, boolean optional, List<ResponseField.Condition> conditions) {
        return new p(ResponseField.forDouble(responseName, fieldName, arguments, optional, conditions));
    }

    /** forInt */
    public static p c(String responseName, String fieldName, Map<String, Object> arguments, boolean optional, List<ResponseField.Condition> conditions) {
        return new p(ResponseField.forInt(responseName, fieldName, arguments, optional, conditions));
    }

    /** forList */
    public static p d(String responseName, String fieldName, Map<String, Object> arguments, boolean optional, List<ResponseField.Condition> conditions) {
        return new p(ResponseField.forList(responseName, fieldName, arguments, optional, conditions));
    }

    /** forObject */
    public static p e(String responseName, String fieldName, Map<String, Object> arguments, boolean optional, List<ResponseField.Condition> conditions) {
        return new p(ResponseField.forObject(responseName, fieldName, arguments, optional, conditions));
    }

    /** CustomTypeField */
    public static final class c_2 extends p {
        c_2(ResponseField.CustomTypeField field) {
            super(field);
        }

        public ResponseField.CustomTypeField custom() {
            return (ResponseField.CustomTypeField) field;
        }
    }
}
