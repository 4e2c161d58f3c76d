/*
 * Holds an int code, a name and a long timestamp, each set once in the constructor and final
 * afterwards.
 */
package player.config;

public class CacheRecord {
    public final int code;
    public final String name;
    public final long timestamp;

    public CacheRecord(int code, String name, long timestamp) {
        this.code = code;
        this.name = name;
        this.timestamp = timestamp;
    }
}
