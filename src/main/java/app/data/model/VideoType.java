/*
 * Lists COMMON, VIDEO and $UNKNOWN, each holding its name as value.
 */
package app.data.model;

public enum VideoType {
    COMMON("COMMON"),
    VIDEO("VIDEO"),
    $UNKNOWN("$UNKNOWN");

    public final String value;

    VideoType(String value) {
        this.value = value;
    }
}
