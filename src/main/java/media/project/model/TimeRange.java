/*
 * A time range from start to end with a scale. The no-argument constructor leaves all three at
 * zero.
 */
package media.project.model;

import java.io.Serializable;

public class TimeRange implements Serializable {
    public long start;
    public long end;
    public float scale;
    public TimeRange() {
    }

    public TimeRange(long pStart, long pEnd, float pScale) {
        start = pStart;
        end = pEnd;
        scale = pScale;
    }
}
