// Stand-in for the GPU image framework's filter group: a texture enters the initial filters, and what
// the terminal filters hand back to the group goes on to the group's targets.
package gpu.image.core.filter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import gpu.image.core.output.TextureFrame;
import n.a.a.b.b_2;

public class GroupFilter extends b_2 {
    public final List<BeautyRenderer> initialFilters = new CopyOnWriteArrayList<>();
    public final List<BeautyRenderer> terminalFilters = new CopyOnWriteArrayList<>();
    public final List<BeautyRenderer> registeredFilters = new CopyOnWriteArrayList<>();
    public final List<BeautyRenderer> filtersToDestroy = new CopyOnWriteArrayList<>();
    private List<BeautyRenderer> line = new ArrayList<>();
    public float intensity = 1.f;

    public void registerInitialFilter(BeautyRenderer filter) {
        initialFilters.add(filter);
        registerFilter(filter);
    }

    public void registerTerminalFilter(BeautyRenderer filter) {
        terminalFilters.add(filter);
        registerFilter(filter);
    }

    public void registerFilter(BeautyRenderer filter) {
        if (!registeredFilters.contains(filter)) {
            registeredFilters.add(filter);
        }
    }

    public void removeInitialFilter(BeautyRenderer filter) {
        initialFilters.remove(filter);
    }

    public void removeTerminalFilter(BeautyRenderer filter) {
        terminalFilters.remove(filter);
    }

    /** Wires the filters one after another, the last one back into this group. */
    protected void linkLine(List<? extends BeautyRenderer> filters) {
        synchronized (listLock) {
            for (BeautyRenderer f : line) {
                f.targets.removeAll(line);
                f.removeTarget(this);
                initialFilters.remove(f);
                terminalFilters.remove(f);
                registeredFilters.remove(f);
            }
            line = new ArrayList<>(filters);
            for (int i = 0; i < line.size(); i++) {
                line.get(i).addTarget(i + 1 < line.size() ? line.get(i + 1) : this);
            }
            if (!line.isEmpty()) {
                registerInitialFilter(line.get(0));
                registerTerminalFilter(line.get(line.size() - 1));
            }
        }
    }

    /** The filter is destroyed before the next frame is drawn. */
    public void addFilterToDestroy(BeautyRenderer filter) {
        filtersToDestroy.add(filter);
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
        for (BeautyRenderer f : registeredFilters) {
            if (f instanceof GroupFilter) {
                ((GroupFilter) f).setIntensity(intensity);
            }
        }
    }

    @Override
    public void newTextureReady(int texture, TextureFrame source, boolean newData) {
        for (BeautyRenderer f : filtersToDestroy) {
            f.destroy();
        }
        filtersToDestroy.clear();
        if (terminalFilters.contains(source) || initialFilters.isEmpty()) {
            passOnTexture(texture, newData);
            return;
        }
        for (BeautyRenderer f : initialFilters) {
            f.newTextureReady(texture, source, newData);
        }
    }

    @Override
    public void setRenderSize(int width, int height) {
        super.setRenderSize(width, height);
        for (BeautyRenderer f : registeredFilters) {
            f.setRenderSize(width, height);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        for (BeautyRenderer f : registeredFilters) {
            f.destroy();
        }
        for (BeautyRenderer f : filtersToDestroy) {
            f.destroy();
        }
        filtersToDestroy.clear();
    }
}
