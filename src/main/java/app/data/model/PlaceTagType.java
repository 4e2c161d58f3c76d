/*
 * Place tag constants whose code strings equal their constant names.
 */
package app.data.model;

public enum  PlaceTagType {
    TAG("TAG"),

    LOCATION("LOCATION"),

    $UNKNOWN("$UNKNOWN");

    public final String code;

    PlaceTagType(String code) {
        this.code = code;
    }
}
