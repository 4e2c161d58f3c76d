// Stand-in for the vendor SVGA player view (com.talvetra.svgaplayer, a renamed SVGAPlayer fork, not
// served). It renders nothing: it plays an asset's frames on a clock and reports start, each step and
// the end to the listener, as the player does, so the code that waits on them runs.
package com.talvetra.svgaplayer.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talvetra.svgaplayer.SVGAAnimListenerAdapter;

public class MomoSVGAImageView extends ImageView {
    /** Frames of one loop and the time between them: one loop takes a second. */
    static final int FRAMES = 25;
    static final long FRAME_MS = 40;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::nextFrame;
    private String assetName;
    private int loops;
    private int loopsPlayed;
    private int frame;
    private boolean animating;
    private SVGAAnimListenerAdapter listener;

    public MomoSVGAImageView(Context context) {
        super(context);
    }

    public MomoSVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MomoSVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Plays the asset; loops of 0 or less play until stopped. */
    public void startSVGAAnim(String assetName, int loops) {
        startSVGAAnimWithListener(assetName, loops, null);
    }

    public void startSVGAAnimWithListener(String assetName, int loops, SVGAAnimListenerAdapter listener) {
        loadSVGAAnimWithListener(assetName, loops, listener, true);
    }

    /** Loads the asset and its listener; plays it at once only when autoPlay is set. */
    public void loadSVGAAnimWithListener(String assetName, int loops, SVGAAnimListenerAdapter listener, boolean autoPlay) {
        stopTicking();
        this.assetName = assetName;
        this.loops = loops;
        this.listener = listener;
        loopsPlayed = 0;
        frame = 0;
        if (autoPlay) {
            startAnimation();
        }
    }

    /** Plays the loaded asset from the current frame. */
    public void startAnimation() {
        if (assetName == null || animating) {
            return;
        }
        animating = true;
        if (listener != null) {
            listener.onStart();
        }
        handler.postDelayed(tick, FRAME_MS);
    }

    /** Shows the given frame; plays on from it when andPlay is set, else stays there. */
    public void stepToFrame(int frame, boolean andPlay) {
        this.frame = Math.max(0, Math.min(frame, FRAMES - 1));
        if (andPlay) {
            startAnimation();
        } else {
            stopTicking();
            if (listener != null) {
                listener.onStep(this.frame, (this.frame + 1) / (double) FRAMES);
            }
        }
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Stops and drops the asset; the listener hears nothing more. */
    public void stopAnimCompletely() {
        stopTicking();
        assetName = null;
        listener = null;
        frame = 0;
        loopsPlayed = 0;
    }

    /** Stops on the current frame, keeping the asset so startAnimation plays on. */
    protected void pauseAnimation() {
        stopTicking();
    }

    private void stopTicking() {
        handler.removeCallbacks(tick);
        animating = false;
    }

    private void nextFrame() {
        if (!animating) {
            return;
        }
        SVGAAnimListenerAdapter current = listener;
        if (current != null) {
            current.onStep(frame, (frame + 1) / (double) FRAMES);
        }
        frame++;
        if (frame >= FRAMES) {
            frame = 0;
            loopsPlayed++;
            if (loops > 0 && loopsPlayed >= loops) {
                animating = false;
                if (current != null) {
                    current.onFinished();
                }
                return;
            }
        }
        handler.postDelayed(tick, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTicking();
    }
}
