// Stand-in for the GPU image framework's texture output (the renderer whose output texture goes to its targets).
// No GL drawing here: a texture is handed on to the targets as it is.
package gpu.image.core.output;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import gpu.image.core.filter.BeautyRenderer;

public class TextureFrame {
    public final List<BeautyRenderer> targets = new CopyOnWriteArrayList<>();
    public final Object listLock = new Object();
    public int width;
    public int height;

    public void addTarget(BeautyRenderer target) {
        if (target != null && !targets.contains(target)) {
            targets.add(target);
        }
    }

    public void removeTarget(BeautyRenderer target) {
        targets.remove(target);
    }

    public void setRenderSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Hands the output texture on to every target. */
    protected void passOnTexture(int texture, boolean newData) {
        for (BeautyRenderer target : targets) {
            target.newTextureReady(texture, this, newData);
        }
    }

    public void destroy() {
        targets.clear();
    }
}
