package app.image.process;

/**
 * Events of the media decoding and muxing, by code (9005 decode error, 3005/3006 video/audio
 * encode error), with their text.
 */
public interface MediaEventListener {
    void onEvent(int what, String msg);
}
