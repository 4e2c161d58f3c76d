/*
 * Review state constants with codes equal to their names; fromValue maps a raw string back to a
 * constant.
 */
package app.data.model;

public enum  ReviewState {

    UNREAL("UNREAL"),

    BANNED("BANNED"),

    NORMAL("NORMAL"),

    VIOLATION("VIOLATION"),

    HIGH("HIGH"),

    LOW("LOW"),

    SUPER("SUPER"),
    // 无法识别的值使用此值
    $UNKNOWN("$UNKNOWN");

    public final String code;

    ReviewState(String code) {
        this.code = code;
    }

    /**
     * Linear, case-sensitive scan over all eight constants, so "normal" or null returns $UNKNOWN,
     * and so does the string "$UNKNOWN".
     */
    public static ReviewState fromValue(String v) {
        for (ReviewState r: ReviewState.values()) {
            if (r.code.equals(v)) {
                return r;
            }
        }
        return $UNKNOWN;
    }

}
