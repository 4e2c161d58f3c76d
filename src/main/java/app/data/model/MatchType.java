/*
 * Lists ACTIVELY_MATCH, PASSIVELY_MATCH and $UNKNOWN, each holding its name as value.
 */
package app.data.model;

public enum MatchType {
    ACTIVELY_MATCH("ACTIVELY_MATCH"),
    PASSIVELY_MATCH("PASSIVELY_MATCH"),
    $UNKNOWN("$UNKNOWN");

    public final String value;

    MatchType(String value) {
        this.value = value;
    }
}
