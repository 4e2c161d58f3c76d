/*
 * Holds a process's name, null by default, and its size, 0 by default.
 */
package media.task;

import java.io.Serializable;

public class ProcessInfo implements Serializable {
    public String name = null;

    public long size = 0;
}
