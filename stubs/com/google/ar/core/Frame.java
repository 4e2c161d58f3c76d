// Stand-in for ARCore's frame (see Session): no tracking, so display UV coordinates map to themselves.
package com.google.ar.core;

import java.nio.FloatBuffer;

public class Frame {
    private final boolean displayGeometryChanged;

    Frame(boolean displayGeometryChanged) {
        this.displayGeometryChanged = displayGeometryChanged;
    }

    public boolean hasDisplayGeometryChanged() {
        return displayGeometryChanged;
    }

    public void transformDisplayUvCoords(FloatBuffer uvCoords, FloatBuffer outUvCoords) {
        int from = uvCoords.position();
        int to = outUvCoords.position();
        for (int i = 0; i < uvCoords.remaining() && to + i < outUvCoords.limit(); i++) {
            outUvCoords.put(to + i, uvCoords.get(from + i));
        }
    }
}
