/*
 * Lists content kinds, each with a label equal to its name that ContentRequestWriter sends as
 * type.
 */
package app.data.model;

public enum ContentType2 {
    TEXT("TEXT"),
    IMAGE("IMAGE"),
    MOMENT("MOMENT"),
    $UNKNOWN("$UNKNOWN");

    public final String label;

    ContentType2(String label) {
        this.label = label;
    }
}
