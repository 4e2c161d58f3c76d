/*
 * Limit period constants, each carrying a code string equal to its constant name.
 */
package app.data.model;

public enum  LimitPeriod {

    DAY("DAY"),

    MONTH("MONTH"),

    TIMES("TIMES"),

    $UNKNOWN("$UNKNOWN");

    public final String code;

    LimitPeriod(String code) {
        this.code = code;
    }

}
