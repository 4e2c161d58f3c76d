/*
 * Plain mutable holder of one recording's encode settings: output size, video rate and bitrate,
 * rotation, key-frame spacing, audio format and encoder choices. It does no checks, so unset
 * fields stay at Java's 0 or false.
 */
package app.camera.params;

/**
 * The recorder's working copy of the encode settings (see VideoRecorder.applyConfig); width and
 * height follow the preview surface.
 */
public class CameraParams {
    public boolean hasAudio;
    public int width;
    public int height;
    public int frameRate;
    public int videoBitrate;
    public int rotation;
    public int keyFrameInterval;
    public int audioSampleRate;
    public int audioChannels;
    public int audioBitrate;
    public int audioEncoding;
    public int videoProfile;
    public int videoLevel;
    public int encoderType;
    public int colorFormat;

    /**
     * The log text covers size, rate, bitrate, rotation, key-frame interval, audio values and
     * encoder type, but leaves out videoProfile, videoLevel, audioEncoding and colorFormat.
     */
    @Override
    public String toString() {
        return "CameraParams{width=" + width + ", height=" + height + ", frameRate=" + frameRate
                + ", videoBitrate=" + videoBitrate + ", rotation=" + rotation
                + ", keyFrameInterval=" + keyFrameInterval + ", hasAudio=" + hasAudio
                + ", audioSampleRate=" + audioSampleRate + ", audioChannels=" + audioChannels
                + ", audioBitrate=" + audioBitrate + ", encoderType=" + encoderType + "}";
    }
}
