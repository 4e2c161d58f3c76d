package camera.stats;

/**
 * Camera session record, serialized to JSON by CameraPerfListener when a session ends. No camera
 * code in the tree fills it.
 */
public final class CameraSessionStats {
}
