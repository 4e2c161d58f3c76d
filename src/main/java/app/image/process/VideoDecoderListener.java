/*
 * Bridges the video decoder's callbacks to MediaDecoder's shared fields. Format changes are copied
 * into decoder fields and republished. fillFrame supplies compressed frames from frameReader,
 * either forward or, while seeking, backward with mirrored timestamps. End of stream and errors
 * are passed on to the listeners. Clearing videoActive in fillFrame is how feeding stops: from
 * then on fillFrame returns false.
 */
package app.image.process;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.galravan.mdlog.MDLog;

import java.nio.ByteBuffer;

public class VideoDecoderListener implements VideoDecoder.MediaEncoderCallback {
    public final MediaDecoder decoder;

    public VideoDecoderListener(MediaDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public void onFormatChanged(MediaFormat format) {
        MDLog.i("MediaDecoder", "Video format changed !!!", null);

        if (decoder.videoFormat == null)
            decoder.videoFormat = new MediaFormat();

        // Only keys present in the new format overwrite decoder fields; the others keep their
        // earlier values.
        if (format.containsKey(MediaFormat.KEY_STRIDE))
            decoder.stride = format.getInteger(MediaFormat.KEY_STRIDE);

        if (format.containsKey(MediaFormat.KEY_COLOR_FORMAT))
            decoder.colorFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);

        if (format.containsKey(MediaFormat.KEY_ROTATION))
            decoder.rotationDegrees = format.getInteger(MediaFormat.KEY_ROTATION);

        // Width and height come from the decoder's fields, not from the changed format.
        decoder.videoFormat.setInteger(MediaFormat.KEY_WIDTH, decoder.width);
        decoder.videoFormat.setInteger(MediaFormat.KEY_HEIGHT, decoder.height);
        decoder.videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, decoder.colorFormat);
        decoder.videoFormat.setInteger(MediaFormat.KEY_STRIDE, decoder.stride);
        decoder.videoFormat.setInteger(MediaFormat.KEY_ROTATION, decoder.rotationDegrees);

        if (decoder.videoListener != null)
            decoder.videoListener.onVideoFormat(decoder.videoFormat);
    }

    @Override
    public void onStart() {

    }

    @Override
    public boolean fillFrame(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        if (decoder.videoActive) {
            int read = -1;
            if (decoder.frameReader != null) {
                if (!decoder.seeking) {
                    read = decoder.frameReader.read(buffer, bufferInfo);
                } else {
                    // -1 means start from the end; values beyond endUs are clamped to it.
                    if (decoder.seekUs == -1)
                        decoder.seekUs = decoder.endUs;
                    if (decoder.seekUs > decoder.endUs)
                        decoder.seekUs = decoder.endUs;

                    // Step backwards until a new frame is read; read stays -1 if none is found
                    while (decoder.seekUs >= 0) {

                        decoder.frameReader.seek(decoder.seekUs);
                        buffer.position(0);
                        int result = decoder.frameReader.read(buffer, bufferInfo);
                        // Moves back one frame step for the next pass, whether or not this read
                        // gave a new frame.
                        decoder.seekUs -= decoder.frameStepUs;
                        if (bufferInfo.presentationTimeUs != decoder.lastPts && result != -1) {
                            decoder.lastPts = bufferInfo.presentationTimeUs;
                            // Mirrors time so reverse playback runs forward: startUs 0, endUs
                            // 10,000,000 and a frame at 9,960,000 give 40,000.
                            bufferInfo.presentationTimeUs = decoder.startUs + decoder.endUs - decoder.lastPts;
                            read = result;
                            break;
                        }
                    }
                }
            }
            // No frame: size is set to -1 if the decoder is finished, otherwise 0, and feeding
            // stops either way.
            if (read <= 0) {
                if (decoder.finished)
                    bufferInfo.set(0, -1, 0, 0);
                else
                    bufferInfo.set(0, 0, 0, 0);
                decoder.videoActive = false;
            } else {
                // A frame more than 2 s past endUs also ends feeding with an empty buffer; endUs
                // 5,000,000 cuts off after 7,000,000.
                if (decoder.endUs > 0 && bufferInfo.presentationTimeUs > decoder.endUs + 2000000) {
                    decoder.videoActive = false;
                    bufferInfo.set(0, 0, 0, 0);
                }
            }
            // True only means this call produced the buffer, even an empty one.
            return true;
        }
        return false;
    }

    @Override
    public void onEndOfStream() {
        MDLog.i("MediaDecoder", "video end finished endpts = " + decoder.videoPts, null);
        if (decoder.videoListener != null) {
            // A null frame marks the end before the stopped call; onStart(16) then runs whether or
            // not there is a listener.
            decoder.videoListener.onVideoFrame(null);
            decoder.videoListener.onVideoStopped();
        }
        decoder.onStart(16);
    }

    @Override
    public void onError(int framesCount, int errorCount, String timeStamp) {
        if (decoder.errorListener != null) {
            decoder.errorListener.onError(framesCount, errorCount, timeStamp);
        }

        if (decoder.eventListener != null) {
            StringBuilder sbData = new StringBuilder();
            sbData.append("[");
            sbData.append(errorCount);
            sbData.append("]");
            sbData.append(timeStamp);
            decoder.eventListener.onEvent(9005, sbData.toString());
        }
        StringBuilder sbData = new StringBuilder();
        sbData.append("[");
        sbData.append(errorCount);
        sbData.append("]");
        sbData.append(timeStamp);
        MDLog.e("MediaDecoder", sbData.toString(), null);
    }

    @Override
    public void onBufferRelease(ByteBuffer bytebuffer, MediaCodec.BufferInfo bufferinfo) {

    }
}
