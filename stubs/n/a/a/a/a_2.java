// Stand-in for the obfuscated GPU image framework's render pipeline (n.a.a.a.a_2): b(root) adds a root output,
// d() starts it, c() renders one frame (each root draws and hands its texture down its targets), a(filter)
// destroys a filter taken out of the pipeline, a() stops it and destroys the roots.
package n.a.a.a;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import gpu.image.core.output.TextureFrame;

public class a_2 {
    public final List<TextureFrame> roots = new CopyOnWriteArrayList<>();
    public volatile boolean running;

    public void b(TextureFrame root) {
        if (root != null && !roots.contains(root)) {
            roots.add(root);
        }
    }

    public void d() {
        running = true;
    }

    public void c() {
        if (!running) {
            return;
        }
        for (TextureFrame root : roots) {
            root.onDrawFrame();
        }
    }

    public void a(TextureFrame filter) {
        if (filter != null) {
            roots.remove(filter);
            filter.destroy();
        }
    }

    public void a() {
        running = false;
        for (TextureFrame root : roots) {
            root.destroy();
        }
        roots.clear();
    }
}
