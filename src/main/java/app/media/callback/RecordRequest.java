package app.media.callback;

/**
 * A request for the controller's processed frame.
 */
public class RecordRequest {
}
