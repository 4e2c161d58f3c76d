package app.media.edit.process;

/**
 * Mixes the music into the edit's audio; counts the bytes mixed in the current pass.
 */
public class AudioMixer {
    public long mixedBytes;

    /** A new pass mixes from the start. */
    public void reset() {
        mixedBytes = 0;
    }
}
