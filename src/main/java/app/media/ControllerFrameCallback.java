/*
 * Sends each processed frame buffer through the controller's optional filter and delivers it to
 * the output sink; when no sink is set, the frame is dropped.
 */
package app.media;

import app.media.buffer.AudioPcmBuffer;
import app.image.process.FrameFilter;
import app.image.process.FrameProcessor;

import java.nio.ByteBuffer;

public class ControllerFrameCallback implements FrameProcessor.FrameProcessorListener {
    public final CameraController controller;

    public ControllerFrameCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onFrame(AudioPcmBuffer buffer) {
        AudioPcmBuffer result = buffer;
        if (controller.outputSink != null) {
            FrameFilter filter = controller.frameFilter;
            if (filter != null) {
                // The filter may return null, which drops the frame.
                result = filter.apply(result, controller.filterParams);
            }

            if (result != null && controller.allocateBuffer) {
                // When allocateBuffer is set, the buffer is swapped for a new zero-filled heap
                // buffer of bufferInfo.size bytes before delivery.
                result.buffer = ByteBuffer.allocate(result.bufferInfo.size);
            }

            if (result != null) {
                controller.outputSink.deliver(result);
            }
        }
    }
}
