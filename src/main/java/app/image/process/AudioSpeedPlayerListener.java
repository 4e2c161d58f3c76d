/*
 * Receives decoded PCM from the audio decoder and hands copies to the speed-control player's audio
 * output, but only inside the player's play window. It marks decoding finished when told to. While
 * the player is paused, the decoder's thread is held in onAudioData.
 */
package app.image.process;

import android.media.MediaCodec;

import com.galravan.mdlog.MDLog;
import com.talvetra.moment.mediautils.AudioSpeedControlPlayer;

import app.media.buffer.AudioPcmBuffer;

import java.nio.ByteBuffer;

public class AudioSpeedPlayerListener implements AudioDecoder.AudioSpeedCallback {
    public final AudioSpeedControlPlayer player;

    public AudioSpeedPlayerListener(AudioSpeedControlPlayer player) {
        this.player = player;
    }

    public void onFinished() {
        MDLog.d("AudioSpeedControlPlayer", "onFinished", null);
        // A flag on the player, set from the decoder's thread.
        player.decodeFinished = true;
    }

    public void onAudioData(ByteBuffer buffer, int size, long presentationTimeUs) {
        // mStart and mEnd are in ms and are scaled to µs, with 100 ms of slack past the end;
        // mStart 2000 admits data from 2,000,000 µs. Empty buffers are skipped.
        if (presentationTimeUs >= player.mStart * 1000 && size > 0
                && presentationTimeUs <= (player.mEnd + 100) * 1000) {
            try {
                // Blocks the decoding thread, rechecking every 5 ms while paused. An interrupt
                // keeps the interrupt status and drops the data; any other exception ends the wait silently.
                while (player.mDecoderPaused) {
                    synchronized (player.mDecodeSync) {
                        player.mDecodeSync.wait(5);
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            } catch (Exception e) {
            }

            // Each call allocates a fresh buffer, so the decoder may reuse its own buffer once
            // this returns.
            AudioPcmBuffer pcm = new AudioPcmBuffer(size);

            buffer.position(0);
            pcm.buffer.position(0);
            // Copies from the start of the source into the pcm array; get throws
            // BufferUnderflowException if fewer bytes remain than the array holds.
            buffer.get(pcm.buffer.array());
            MediaCodec.BufferInfo info = pcm.bufferInfo;
            info.size = size;
            info.offset = 0;
            info.flags = 0;
            info.presentationTimeUs = presentationTimeUs;
            pcm.consumed = 0;
            pcm.buffer.position(0);
            // Both buffers are rewound so the writer reads the copy from its start and the caller
            // gets its buffer back at 0.
            buffer.position(0);
            if (player.mAudioPlayer != null) {
                player.mAudioPlayer.write(pcm);
            }
        }
    }
}
