/*
 * Gson model of the effects: a list of cut segments and a list of time-range scales.
 */
package media.project.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EffectConfig implements Serializable {

    @SerializedName("cut")
    public List<CutSegment> cuts;

    @SerializedName("timeRangeScale")
    public List<TimeRange> timeRangeScales;
}
