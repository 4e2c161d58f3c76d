/*
 * Relation state constants with codes equal to their names; fromValue maps a raw string back,
 * falling back to $UNKNOWN.
 */
package app.data.model;

public enum RelationState {

    STRANGER("STRANGER"),

    GREET("GREET"),

    GREETED_BY("GREETED_BY"),

    CHAT("CHAT"),

    // 无法识别的值使用此值
    $UNKNOWN("$UNKNOWN");

    public final String code;

    RelationState(String code) {
        this.code = code;
    }

    /**
     * Scans case-sensitively; null never matches, so it yields $UNKNOWN.
     */
    public static RelationState fromValue(String v) {
        for (RelationState r: RelationState.values()){
            if (r.code.equals(v)) {
                return r;
            }
        }
        return $UNKNOWN;
    }
}
