package app.camera.params;

import app.media.callback.CameraInfo;

/**
 * The capture and encode settings of one recording: output size, video and audio encoder values.
 */
public class BufferSlot {
    public CameraInfo size;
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
}
