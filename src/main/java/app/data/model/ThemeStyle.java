/*
 * Has one style, CLASSIC, plus $UNKNOWN, each holding its name as value.
 */
package app.data.model;

public enum ThemeStyle {
    CLASSIC("CLASSIC"),
    $UNKNOWN("$UNKNOWN");

    public final String value;

    ThemeStyle(String value) {
        this.value = value;
    }
}
