/*
 * Lists MATCHING, NOT_MATCHING and $UNKNOWN, each holding its own name as value.
 */
package app.data.model;

public enum MatchState {
    MATCHING("MATCHING"),
    NOT_MATCHING("NOT_MATCHING"),
    $UNKNOWN("$UNKNOWN");

    public final String value;

    MatchState(String value) {
        this.value = value;
    }
}
