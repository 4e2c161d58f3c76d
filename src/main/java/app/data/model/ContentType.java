/*
 * Content type constants whose code strings equal their constant names.
 */
package app.data.model;

public enum ContentType {
    MOMENT("MOMENT"),

    $UNKNOWN("$UNKNOWN");

    public final String code;

    ContentType(String code) {
        this.code = code;
    }
}
