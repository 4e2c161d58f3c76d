/*
 * Plain holder of index start and end bounds plus flags, layer and mode integers.
 */
package app.engine.model;

public class FaceIndices {
    public int startIndex, endIndex;
    public int flags;
    public int layer;
    public int mode;
}
