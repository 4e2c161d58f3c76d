/*
 * Lists item statuses, each holding its own name as value.
 */
package app.data.model;

public enum ItemStatus {
    COMMON("COMMON"),
    DELETED("DELETED"),
    $UNKNOWN("$UNKNOWN");

    public final String value;

    ItemStatus(String value) {
        this.value = value;
    }
}
