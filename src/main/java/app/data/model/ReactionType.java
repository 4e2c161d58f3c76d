/*
 * Has one reaction, LIKE, plus $UNKNOWN, each holding its name as value.
 */
package app.data.model;

public enum ReactionType {
    LIKE("LIKE"),
    $UNKNOWN("$UNKNOWN");

    public final String value;

    ReactionType(String value) {
        this.value = value;
    }
}
