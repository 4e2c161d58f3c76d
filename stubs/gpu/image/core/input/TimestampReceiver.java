// Stand-in for the GPU image framework's timestamp receiver: a filter told the time of each frame.
package gpu.image.core.input;

public interface TimestampReceiver {
    void setTimeStamp(long timestamp);
}
