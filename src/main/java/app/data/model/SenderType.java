/*
 * Sender type constants whose code strings equal their constant names.
 */
package app.data.model;

public enum  SenderType {

    USER("USER"),

    ROBOT("ROBOT"),

    $UNKNOWN("$UNKNOWN");

    public final String code;

    SenderType(String code) {
        this.code = code;
    }

}
