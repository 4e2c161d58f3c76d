/*
 * Names genders with matching string values and maps text back through fromValue.
 */
package app.data.model;

public enum Gender {
    MALE("MALE"),
    FEMALE("FEMALE"),
    $UNKNOWN("$UNKNOWN");

    public final String value;

    Gender(String value) {
        this.value = value;
    }

    /**
     * Scans every constant; text matching none, null included, yields $UNKNOWN, so "FEMALE" gives
     * FEMALE but "female" gives $UNKNOWN.
     */
    public static Gender fromValue(String value) {
        for (Gender constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return $UNKNOWN;
    }
}
