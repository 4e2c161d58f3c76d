/*
 * A media clip with speed, start and end times and a path. Only the path has an explicit Gson key.
 */
package media.project.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MediaClip implements Serializable {
    public float speed;
    public long startTime;
    public long endTime;

    @SerializedName("path")
    public String path;

    public long getEndTime() {
        return endTime;
    }

    public float getSpeed() {
        return speed;
    }

    public long getStartTime() {
        return startTime;
    }
}
