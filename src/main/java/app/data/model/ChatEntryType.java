/*
 * Chat entry type constants, each holding a code string identical to its constant name.
 */
package app.data.model;

public enum  ChatEntryType {

    GREET("GREET"),

    VISITOR("VISITOR"),

    VIP("VIP"),

    FLASH_CHAT("FLASH_CHAT"),

    FLASH_MATCH("FLASH_MATCH"),

    $UNKNOWN("$UNKNOWN");

    public final String code;

    ChatEntryType(String code) {
        this.code = code;
    }

}
