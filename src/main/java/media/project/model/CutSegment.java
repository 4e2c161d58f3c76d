/*
 * A labeled cut range, given by in and out points, with a keep flag.
 */
package media.project.model;

import java.io.Serializable;

public class CutSegment implements Serializable {

    public String label;
    public long inPoint;
    public long outPoint;
    public boolean keep;
}
