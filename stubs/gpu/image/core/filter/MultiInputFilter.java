// Stand-in for the GPU image framework's multi-input filter. It waits until every input location has a
// texture, then hands on the texture of location 0 (no GL blending).
package gpu.image.core.filter;

import java.util.ArrayList;
import java.util.List;

import gpu.image.core.output.TextureFrame;
import n.a.a.b.b_2;

public class MultiInputFilter extends b_2 {
    public final int numOfInputs;
    public final List<TextureFrame> filterLocations = new ArrayList<>();
    public final int[] textures;
    private final boolean[] received;

    public MultiInputFilter(int numOfInputs) {
        this.numOfInputs = numOfInputs;
        this.textures = new int[numOfInputs];
        this.received = new boolean[numOfInputs];
    }

    public void registerFilterLocation(TextureFrame source, int location) {
        filterLocations.remove(source);
        filterLocations.add(Math.min(location, filterLocations.size()), source);
    }

    @Override
    public void newTextureReady(int texture, TextureFrame source, boolean newData) {
        int location = filterLocations.indexOf(source);
        if (location < 0 || location >= numOfInputs) {
            return;
        }
        textures[location] = texture;
        received[location] = true;
        for (boolean r : received) {
            if (!r) {
                return;
            }
        }
        java.util.Arrays.fill(received, false);
        passOnTexture(textures[0], newData);
    }

    @Override
    public void destroy() {
        super.destroy();
        filterLocations.clear();
    }
}
