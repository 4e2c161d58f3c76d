/*
 * Chat entry source constants, each holding a code equal to its own name; fromValue maps a raw
 * string back to a constant.
 */
package app.data.model;

public enum  ChatEntrySource {

    VIP("VIP"),

    GREET("GREET"),

    VISITOR("VISITOR"),

    FLASH_CHAT("FLASH_CHAT"),

    FLASH_MATCH("FLASH_MATCH"),
    // 无法识别的值使用此值
    $UNKNOWN("$UNKNOWN");

    public final String code;

    ChatEntrySource(String code) {
        this.code = code;
    }

    /** The value the server knows this type by. */
    public String rawValue() {
        return code;
    }


    /**
     * Scans the constants in declaration order with case-sensitive equals, so null or an unmatched
     * string such as "vip" returns $UNKNOWN.
     */
    public static ChatEntrySource fromValue(String v) {
        for (ChatEntrySource c: ChatEntrySource.values()) {
            if (c.code.equals(v)) {
                return c;
            }
        }
        return $UNKNOWN;
    }

}
