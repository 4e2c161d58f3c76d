package app.camera.core.frame;

import com.momocv.videoprocessor.VideoInfo;

/**
 * The face-rig (animoji) pass's result of a frame: the faces it tracked.
 */
public class TalvotixResult {
    public VideoInfo videoInfo;
}
