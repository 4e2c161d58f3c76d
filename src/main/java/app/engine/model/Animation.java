/*
 * Serializable value holding a named animation's duration and weight array.
 */
package app.engine.model;

import java.io.Serializable;

public class Animation implements Serializable {

    public float duration;
    public String name;
    public float[] weights;

    public float getDuration() {
        return duration;
    }
}
