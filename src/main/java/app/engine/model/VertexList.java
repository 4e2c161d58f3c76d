/*
 * Holds a list of vertices, each made of just three float coordinates.
 */
package app.engine.model;

import java.util.List;

public class VertexList {
    public List<Vertex> vertices;

    public static class Vertex {
        public float x, y, z;
    }
}
