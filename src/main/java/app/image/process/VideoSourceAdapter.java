/*
 * Bridges video callbacks to the CompletionListener held by a MediaSourceManager, and ignores each
 * one while the source has no listener. Output formats go straight to the listener. Each frame's
 * presentation time is rebased to start at the source's video offset and reported through onPts.
 * Each new surface texture goes to the process's render thread, which draws a preview frame only
 * when the preview is waiting for one.
 */
package app.image.process;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;

import app.render.thread.SurfaceFrameConsumer;
import app.media.callback.CameraInfo;
import media.editor.VallaRiaViewModel;
import media.editor.CompletionListener;

public class VideoSourceAdapter implements MediaDecoderState.VideoEncoderListener {
    public final MediaSourceManager source;

    public VideoSourceAdapter(MediaSourceManager source) {
        this.source = source;
    }

    @Override
    public void onVideoFormat(MediaFormat format) {
        if (source.listener != null) {
            ((CompletionListener) source.listener).onOutputFormat(format);
        }
    }

    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onVideoFrame(MediaCodec.BufferInfo bufferInfo) {
        if (source.listener != null) {
            // A null BufferInfo is reported as pts -1 instead of a timestamp.
            if (bufferInfo != null) {
                // 标准化 video 的 pts
                if (source.videoStartPts < 0) {
                    source.videoStartPts = bufferInfo.presentationTimeUs;
                }
                // 当前帧时间戳
                long targetPts = source.videoPtsOffset + (bufferInfo.presentationTimeUs - source.videoStartPts);

                ((CompletionListener) source.listener).onPts(targetPts);
                source.lastVideoPts = targetPts;
            } else {
                ((CompletionListener) source.listener).onPts(-1L);
            }
        }
    }

    @Override
    public void onVideoStopped() {
    }

    @Override
    public void onVideoTexture(SurfaceTexture surfaceTexture) {
        if (source.listener != null) {
            CompletionListener listener = (CompletionListener) source.listener;
            // The view model's reset and release run on every texture, before the render thread
            // sees it.
            VallaRiaViewModel.resetPreview(listener.process);
            VallaRiaViewModel.releasePreview(listener.process);
            if (listener.process.renderThread != null) {
                ((SurfaceFrameConsumer) listener.process.renderThread).onFrameAvailable(surfaceTexture);
                // A frame is drawn only when previewState is 1 and the view model reports ready,
                // sized to the stored preview width and height. The preview is then marked
                // inactive, so the next texture is passed on without drawing.
                if (listener.process.previewState == 1 && VallaRiaViewModel.isReady(listener.process)) {
                    listener.process.renderThread.onFrame(VallaRiaViewModel.getFrameKey(listener.process), new CameraInfo(listener.process.previewWidth, listener.process.previewHeight));
                    VallaRiaViewModel.setPreviewActive(listener.process, false);
                }
            }
        }
    }
}
