package app.camera.core.frame;

import com.momocv.BaseParams;
import com.momocv.bodylandmark.BodyLandmarkParams;
import com.momocv.videoprocessor.VideoParams;

/**
 * The detector parameters of one frame. Type 1 (the default) is the face video pass, type 5 the
 * body landmark pass; baseParams is that pass's parameters, handed on by getParams.
 */
public class ParamData {
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_BODY_LANDMARK = 5;

    public final int type;
    public final VideoParams videoParams = new VideoParams();
    public BodyLandmarkParams bodyLandmarkParams;
    public BaseParams baseParams;

    public ParamData() {
        this(TYPE_VIDEO);
    }

    public ParamData(int type) {
        this.type = type;
        if (type == TYPE_BODY_LANDMARK) {
            bodyLandmarkParams = new BodyLandmarkParams();
            baseParams = bodyLandmarkParams;
        } else {
            baseParams = videoParams;
        }
    }

    public BaseParams getParams() {
        return baseParams;
    }
}
