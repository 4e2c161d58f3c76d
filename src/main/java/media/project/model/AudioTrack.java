/*
 * Gson model for an edit's audio. Background clips come from "bg", and the source track's ducking
 * settings with their "ratio" come from "source".
 */
package media.project.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AudioTrack implements Serializable {
    @SerializedName("bg")
    public List<MediaClip> backgrounds;
    @SerializedName("source")
    public Ducking sourceClip;

    public static class Ducking {
        @SerializedName("ratio")
        public float ratio;

        public void setEnabled(boolean mEnabled) {

        }
    }
}
