/*
 * Root Gson model of an edit: the media path, the effects and the audio tracks.
 * ProcessMessageHandler passes it to loadConfig and applyConfig.
 */
package media.project.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EditConfig implements Serializable {

    @SerializedName("media")
    public String mediaPath;

    @SerializedName("effects")
    public EffectConfig effects;

    @SerializedName("audio")
    public AudioTrack audio;

}
