/*
 * Feeds the audio listener a steady run of zero-filled PCM buffers, stamped with timestamps that
 * step forward by 1024 frames at a time, so that playback keeps an audio clock. Output settings
 * left unset fall back to the source values. The resulting format is published before any frame.
 * The loop then shares state with the video side through decoder fields: it writes audioPts, reads
 * videoPts, paused and videoActive, and stops on stopRequested or once the range is done and
 * finished is set.
 */
package app.image.process;

import android.media.MediaFormat;

import java.nio.ByteBuffer;

public class AudioFeedTask implements Runnable {
    public final MediaDecoder decoder;

    public AudioFeedTask(MediaDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public void run() {
        if (decoder.frameRate <= 0) {
            decoder.frameRate = decoder.sampleRate;
        }
        if (decoder.outChannels <= 0) {
            decoder.outChannels = decoder.channels;
        }
        if (decoder.outBitWidth <= 0) {
            decoder.outBitWidth = decoder.bitWidth;
        }

        if (decoder.audioFormat == null)
            decoder.audioFormat = new MediaFormat();
        decoder.audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, decoder.outChannels);
        decoder.audioFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, decoder.frameRate);
        decoder.audioFormat.setInteger("bit-width", decoder.outBitWidth);
        if (decoder.audioListener != null) {
            decoder.audioListener.onAudioFormat(decoder.audioFormat);
        }
        // Holds 1024 frames of every channel; for example 16-bit stereo gives 16 * 1024 * 2 / 8 =
        // 4096 bytes. The buffer is never written, so it stays all zeros.
        int bufferLen = decoder.outBitWidth * 1024 * decoder.outChannels / 8;
        ByteBuffer buffer = ByteBuffer.allocate(bufferLen);
        long pts = 0;
        long endUs = 0;

        // A missing or inverted range plays 0..durationUs. Otherwise it plays from startUs, capped
        // at durationUs long: startUs 1,000,000 and endUs 3,000,000 with a 5,000,000 duration
        // gives 1,000,000..3,000,000.
        if (decoder.startUs < 0 || decoder.endUs <= 0 || decoder.endUs <= decoder.startUs) {
            endUs = decoder.durationUs;
        } else {
            long rangeUs = decoder.endUs - decoder.startUs;
            if (rangeUs > decoder.durationUs) {
                endUs = decoder.startUs + decoder.durationUs;
            } else {
                endUs = decoder.startUs + rangeUs;
            }
            pts = decoder.startUs;
        }
        while (true) {
            if (decoder.stopRequested) {
                break;
            }

            // Wait while paused or while audio runs more than 30 ms ahead of the video
            if (decoder.paused || (decoder.audioPts - decoder.videoPts) > 30000
                    && decoder.videoActive == true) {

                try {
                    // An interrupt is only printed, and the wait goes on.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            // The test is inclusive, so a frame stamped exactly endUs is still delivered.
            if (pts <= endUs) {
                if (decoder.audioListener != null) {
                    buffer.position(0);
                    decoder.audioListener.onAudioFrame(buffer, buffer.capacity(), pts);
                }
                // At 44100 Hz each step adds about 23219.95 µs; the compound assignment narrows
                // the sum back to long, dropping the fraction.
                pts += 1024 * 1.0d / decoder.frameRate * 1000000;
                decoder.audioPts = pts;
            } else {
                // Past the end the task keeps signalling onStart(1) every 5 ms until finished is
                // set; only then, or on stopRequested, does it leave the loop.
                if (!decoder.finished) {
                    decoder.onStart(1);
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                break;
            }
        }

        // Start is reported only when end-of-stream was already sent.
        if (decoder.audioListener != null && decoder.sentEos) {
            decoder.onStart(1);
            decoder.audioListener.onAudioStarted();
        }
    }
}
