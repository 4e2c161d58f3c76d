/*
 * Receives audio callbacks for a MediaSourceManager and forwards the format and each encoded frame
 * to the muxer reached through the source's listener. Each frame's timestamp is rebased to start
 * at the source's audio offset and pushed forward when it repeats the previous one. End of stream
 * is handed back to the source.
 */
package app.image.process;

import android.media.MediaFormat;

import com.galravan.mdlog.MDLog;
import media.editor.CompletionListener;

import java.nio.ByteBuffer;

public class AudioSourceAdapter implements MediaDecoderState.AudioEncoderListener {
    public final MediaSourceManager source;

    public AudioSourceAdapter(MediaSourceManager source) {
        this.source = source;
    }

    @Override
    public void onAudioFormat(MediaFormat format) {
        if (source.listener != null) {
            MuxerWriter muxer = ((CompletionListener) source.listener).process.muxer;
            if (muxer != null) {
                muxer.setAudioFormat(format);
            }
        }
    }

    @Override
    public void onAudioStarted() {
    }

    @Override
    public void onAudioFrame(ByteBuffer buffer, int size, long pts) {
        if (source.listener != null) {
            boolean firsts = false;
            // 标准化 audio 的 pts
            if (source.audioStartPts < 0) {
                source.audioStartPts = pts;
                firsts = true;
            }

            // Example: base 5,000,000, offset 0, frame pts 5,046,440 gives targetPts 46,440.
            long targetPts = source.audioPtsOffset + (pts - source.audioStartPts);
            // 兜底方案
            if (source.lastAudioPts == targetPts) {
                if (targetPts == 0 && firsts) {
                    // 音频第一帧 pts 0 对齐
                } else {
                    source.audioPtsOffset += 23220L;
                    targetPts += 23220L;
                    MDLog.d("MediaSourceManager", "adjust AudioPtsOffset for same pts:" + source.lastAudioPts +
                            " AudioPtsOffset:" + source.audioPtsOffset, null);
                }
            }

            // With no muxer the frame is dropped, but lastAudioPts still advances below.
            MuxerWriter muxer = ((CompletionListener) source.listener).process.muxer;
            if (muxer != null) {
                muxer.writeAudio(buffer, size, targetPts);
            }

            source.lastAudioPts = targetPts;
        }
    }

    @Override
    public void signalAudioEos() {
        source.signalEos(1);
    }
}
