package video.editor;

/**
 * The editor as its screens hold it (VideoEditorManager); the cut screen keeps one while it
 * previews and exports.
 */
public interface MaskConfig {
}
