package app.dradavo;

import app.media.api.BitmapCallback;
import app.media.callback.FrameParams;
import app.media.engine.EffectEngine;

public class EffectDelegateFilter extends FboFilter {
    public int arg1 = 0;
    public int arg2 = 0;
    public int arg3 = 0;
    public int arg4 = 0;
    public int arg5 = 0;
    public String assetName;
    public EffectEngine engine;

    public EffectDelegateFilter() {
        this.engine = new EffectEngine();
    }

    @Override
    public void onPostDraw() {
        // Runs after the quad is drawn and before the buffer swap in FboFilter.drawFrame, passing
        // assetName and arg1..arg5 every frame.
        this.engine.processFrame(this.assetName, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5);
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
