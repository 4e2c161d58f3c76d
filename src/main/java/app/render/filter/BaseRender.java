/*
 * Holds one render stage built as a small filter graph: prepare() supplies the head node in
 * output, an optional mainFilter sits after it, and every filter in targets hangs off mainFilter
 * when it exists or off output otherwise. initPipeline() builds a fresh pipeline, calls prepare(),
 * wires that chain and hands the head to the pipeline; renderFrame() drives the pipeline once it
 * exists. addTarget, removeTarget and setMainTarget keep the targets list and the live wiring in
 * step, so targets added before the chain exists are attached when it is built. release() tears
 * down the surface texture, pipeline and owned filters and empties both task queues.
 */
package app.render.filter;

import android.graphics.SurfaceTexture;

import app.media.callback.CameraInfo;
import app.vision.cv.info.ImageItem;
import app.vision.cv.info.MMCVInfoReceiver;
import gpu.image.core.output.TextureFrame;
import n.a.a.b.b_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class BaseRender {

    /**
     * Optional filter placed between output and the targets; when set, all targets are attached to
     * it instead of to output.
     */
    public b_2 mainFilter;

    /**
     * Downstream filters to feed; this list is the record used to rewire them whenever the chain
     * is built or the main filter changes.
     */
    public List<b_2> targets;

    public int renderWidth;

    public int renderHeight;

    public n.a.a.a.a_2 pipeline;

    public SurfaceTexture surfaceTexture;

    /* Head of the filter chain, created by prepare(). */
    public TextureFrame output = null;

    /**
     * Destroyed and cleared by release().
     */
    public b_2 secondaryTarget = null;

    /**
     * Work queued for later; runPendingTasks drains it and release() discards whatever is left
     * unrun.
     */
    public final Queue<Runnable> pendingTasks = new LinkedList<>();

    public final Queue<Runnable> pendingDrawTasks = new LinkedList<>();

    public BaseRender() {
        this.targets = new ArrayList<>();
    }

    /**
     * On a plain BaseRender this throws a NullPointerException; ExternalRender, ImageRender and
     * RotationRender override it, as they do prepare().
     */
    public void setSize(CameraInfo viewport) {
        throw null;
    }

    /**
     * Overrides must set output here, because initPipeline() reads it right after this call.
     */
    public void prepare() {
        throw null;
    }

    /* Runs and removes every queued task. */
    public void runPendingTasks(Queue<Runnable> queue) {
        // The queue's monitor is held for the whole drain, so another thread that locks the queue
        // to add work waits until it is empty; a task that queues more work on this same thread
        // runs in the same call, because the loop only stops once the queue is empty.
        synchronized (queue) {
            while (!queue.isEmpty()) {
                queue.poll().run();
            }
        }
    }

    public void initPipeline() {
        // Stored before prepare() runs, so an overriding prepare() already sees the new pipeline
        // in the field.
        n.a.a.a.a_2 newPipeline = new n.a.a.a.a_2();
        this.pipeline = newPipeline;
        prepare();
        TextureFrame textureFrame = this.output;
        // Without a head node nothing is wired and the new pipeline stays empty, although it is
        // already stored in pipeline.
        if (textureFrame == null) {
            return;
        }
        // The chain becomes output -> mainFilter -> each target, or output -> each target when
        // there is no main filter.
        b_2 filter = this.mainFilter;
        if (filter != null) {
            textureFrame.addTarget(filter);
            attachTargets(this.mainFilter);
        } else {
            attachTargets(textureFrame);
        }
        newPipeline.b(this.output);
        newPipeline.d();
    }

    /**
     * Does nothing until initPipeline() has stored a pipeline, or after release() has cleared it.
     */
    public void renderFrame() {
        n.a.a.a.a_2 currentPipeline = this.pipeline;
        if (currentPipeline != null) {
            currentPipeline.c();
        }
    }

    public void release() {
        // Release failures are swallowed so the rest of the teardown still runs.
        try {
            if (this.surfaceTexture != null) {
                this.surfaceTexture.release();
            }
        } catch (Throwable th) {
        }
        this.surfaceTexture = null;
        n.a.a.a.a_2 currentPipeline = this.pipeline;
        if (currentPipeline != null) {
            currentPipeline.a();
            this.pipeline = null;
        }
        // output itself is not destroyed here; ExternalRender destroys its own head filter in its
        // override.
        TextureFrame textureFrame = this.mainFilter;
        if (textureFrame != null) {
            textureFrame.destroy();
            this.mainFilter = null;
        }
        TextureFrame secondary = this.secondaryTarget;
        if (secondary != null) {
            secondary.destroy();
            this.secondaryTarget = null;
        }
        // The target filters are dropped from the list but not destroyed.
        this.targets.clear();
        Queue<Runnable> queue = this.pendingTasks;
        if (queue != null) {
            queue.clear();
        }
        Queue<Runnable> drawTasks = this.pendingDrawTasks;
        if (drawTasks != null) {
            drawTasks.clear();
        }
    }

    /**
     * Detaches from whichever node the targets hang off, matching the wiring done by initPipeline
     * and addTarget; a target that is not present is simply not found.
     */
    public void removeTarget(b_2 target) {
        List<b_2> list = this.targets;
        if (list != null) {
            list.remove(target);
        }
        TextureFrame textureFrame = this.mainFilter;
        if (textureFrame != null) {
            textureFrame.removeTarget(target);
            return;
        }
        TextureFrame output = this.output;
        if (output != null) {
            output.removeTarget(target);
        }
    }

    public final void attachTargets(TextureFrame input) {
        if (input == null) {
            return;
        }
        for (b_2 target : this.targets) {
            input.addTarget(target);
        }
    }

    /**
     * Swaps the filter between output and the targets; a null argument or the filter already in
     * place is ignored.
     */
    public void setMainTarget(b_2 downstreamFilter) {
        if (downstreamFilter == null || this.mainFilter == downstreamFilter) {
            return;
        }
        // Before the chain exists the filter is only stored; initPipeline() wires it later.
        if (this.output == null) {
            this.mainFilter = downstreamFilter;
            return;
        }
        b_2 previous = this.mainFilter;
        // The old main filter loses its own targets and is passed to the pipeline before being
        // replaced.
        if (previous != null) {
            previous.clearTarget();
            this.pipeline.a(this.mainFilter);
        }
        this.mainFilter = downstreamFilter;
        // Clearing output removes every link it had, including targets wired straight to it when
        // there was no main filter; they are reattached behind the new main filter next, e.g.
        // targets A and B on output end up as output -> main -> A, B.
        this.output.clearTarget();
        this.output.addTarget(this.mainFilter);
        attachTargets(this.mainFilter);
    }

    /**
     * Adds a target once; a duplicate is ignored. If neither mainFilter nor output exists yet, it
     * is only listed and initPipeline() attaches it later.
     */
    public void addTarget(b_2 target) {
        if (this.targets.contains(target)) {
            return;
        }
        this.targets.add(target);
        TextureFrame textureFrame = this.mainFilter;
        if (textureFrame != null) {
            textureFrame.addTarget(target);
            return;
        }
        TextureFrame output = this.output;
        if (output != null) {
            output.addTarget(target);
        }
    }

    public void setMmcvInfo(ImageItem mmcvInfo) {
        if (mmcvInfo == null) {
            return;
        }
        b_2 filter = this.mainFilter;
        // Only a main filter that is an MMCVInfoReceiver receives the info; any other kind ignores it.
        if (filter instanceof MMCVInfoReceiver) {
            ((MMCVInfoReceiver) filter).setMMCVInfo(mmcvInfo);
        }
    }
}
