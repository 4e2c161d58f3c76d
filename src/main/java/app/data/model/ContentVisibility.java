/*
 * Lists visibility levels, each with a label matching its name; the enum offers no lookup from
 * text back to a constant.
 */
package app.data.model;

public enum ContentVisibility {
    PRIVATE("PRIVATE"),
    VIOLATION("VIOLATION"),
    NORMAL("NORMAL"),
    HOT("HOT"),
    $UNKNOWN("$UNKNOWN");

    public final String label;

    ContentVisibility(String label) {
        this.label = label;
    }
}
