package app.dradavo;

import app.media.api.BitmapCallback;
import app.media.callback.FrameParams;
import app.media.engine.EffectEngine;

public class EffectDelegateFilter extends FboFilter {
    public int param = 0;
    public int regionX = 0;
    public int regionY = 0;
    public int regionWidth = 0;
    public int regionHeight = 0;
    public String assetName;
    public EffectEngine engine;

    public EffectDelegateFilter() {
        this.engine = new EffectEngine();
    }

    @Override
    public void onPostDraw() {
        // Runs after the quad is drawn and before the buffer swap in FboFilter.drawFrame, passing
        // assetName and the param and region every frame.
        this.engine.processFrame(this.assetName, this.param, this.regionX, this.regionY, this.regionWidth, this.regionHeight);
    }


    @Override
    public void drawFrame() {
        // Once the engine is null or stopped, nothing is drawn. onPostDraw is then skipped too, so
        // processFrame no longer runs.
        if (this.engine != null && !this.engine.stopped) {
            super.drawFrame();
        }
    }

    public void setFrameParams(FrameParams params) {
        if (this.engine != null) {
            this.engine.setFrameParams(params);
        }
    }

    public void setOverlayParams(BitmapCallback callback) {
        if (this.engine != null) {
            this.engine.setBitmapCallback(callback);
        }
    }
}
