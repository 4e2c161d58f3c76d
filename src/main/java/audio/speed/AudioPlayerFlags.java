/*
 * Holds one global static on/off switch, false until assigned.
 */
package audio.speed;

/**
 * 开关
 */
public class AudioPlayerFlags {
    public static boolean enabled;
}
