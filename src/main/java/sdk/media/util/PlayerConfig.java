package sdk.media.util;

/**
 * SDK setting handed to an SDK's init (ModelPath for the face SDK).
 */
public interface PlayerConfig {
}
