/*
 * Single-line group filter that, after the superclass handles each vision info item, relays the
 * item to every registered StepListener. dispatch registers each listener once, and destroy clears
 * them all.
 */
package app.mask.pipeline;

import com.dorviria.mcamera.dokibeauty.DokiSingleLineGroupFilter;

import player.dispatch.StepDispatcher;
import player.step.StepListener;
import app.vision.cv.info.ImageItem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import gpu.image.core.filter.BeautyRenderer;

public final class ListenableFilterGroup extends DokiSingleLineGroupFilter implements StepDispatcher {
    public List<StepListener> listeners = new CopyOnWriteArrayList<>();

    public ListenableFilterGroup(List<BeautyRenderer> filters) {
        super(filters);
    }

    @Override
    public void dispatch(StepListener listener) {
        // The contains check keeps out duplicates, and the copy-on-write list lets setMMCVInfo
        // iterate while listeners are added.
        if (!listeners.contains(listener))
            this.listeners.add(listener);
    }

    @Override
    public synchronized void destroy() {
        super.destroy();
        listeners.clear();
    }

    @Override
    public void setMMCVInfo(ImageItem item) {
        super.setMMCVInfo(item);
        for (StepListener listener: listeners) {
            if (listener != null)
                listener.onStep(item);
        }
    }
}
