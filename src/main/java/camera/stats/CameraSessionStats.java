package camera.stats;

/**
 * Camera session record, serialized to JSON by CameraPerfListener when a session ends. The
 * recording's render and splice steps fill it.
 */
public final class CameraSessionStats {
    public int cameraId;
    public int previewWidth;
    public int previewHeight;
    public int videoWidth;
    public int videoHeight;
    public long spliceTime;

    public void setCameraId(int cameraId) { this.cameraId = cameraId; }
    public void setPreviewWidth(int previewWidth) { this.previewWidth = previewWidth; }
    public void setPreviewHeight(int previewHeight) { this.previewHeight = previewHeight; }
    public void setVideoWidth(int videoWidth) { this.videoWidth = videoWidth; }
    public void setVideoHeight(int videoHeight) { this.videoHeight = videoHeight; }
    public void setSpliceTime(long spliceTime) { this.spliceTime = spliceTime; }
}
