package app.media.engine;

import app.media.api.BitmapCallback;
import app.media.callback.FrameParams;

/**
 * Stand-in for the effect engine that EffectDelegateFilter drives: a renderer, so it draws nothing.
 * It keeps the params it is given and counts the frames it is asked to process; a region update
 * (pendingUpdate) is taken on the next frame.
 */
public class EffectEngine {
    public boolean stopped;
    public volatile boolean pendingUpdate;
    public FrameParams frameParams;
    public BitmapCallback bitmapCallback;
    public String assetName;
    public int[] region = new int[5];
    public long processedFrames;

    public void setFrameParams(FrameParams params) {
        this.frameParams = params;
    }

    public void setBitmapCallback(BitmapCallback callback) {
        this.bitmapCallback = callback;
    }

    public void setOverlayParams(BitmapCallback callback) {
        setBitmapCallback(callback);
    }

    public void processFrame(String assetName, int param, int x, int y, int width, int height) {
        if (pendingUpdate) {
            this.assetName = assetName;
            region = new int[]{param, x, y, width, height};
            pendingUpdate = false;
        }
        processedFrames++;
    }
}
