package app.camera.data.model;

/**
 * Item of MediaUtils.filterItems.
 */
public class CameraInfo {
}
