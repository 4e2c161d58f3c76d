package camera.stats;

/**
 * Camera performance record, serialized to JSON by RecorderLogger. No camera code in the tree
 * fills it.
 */
public final class CameraPerfStats {
}
