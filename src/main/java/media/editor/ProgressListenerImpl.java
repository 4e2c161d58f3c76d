/*
 * Receives playback events from the process and passes them to the render thread and the playback
 * callback. A change in playing state is sent as message 258, a ready surface triggers a render or
 * a frame delivery, and each time update moves the audio player position, the cut progress and the
 * render thread time offset.
 */
package media.editor;

import app.media.render.FrameListener;
import app.render.thread.MediaRenderThread;
import app.render.thread.SurfaceFrameConsumer;
import app.video.cut.CutPlaybackListener;

public class ProgressListenerImpl implements VallaRiaViewModel.ProgressListener {

    public final VallaRiaViewModel process;

    public ProgressListenerImpl(VallaRiaViewModel Process) {
        this.process = Process;
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        FrameListener renderThread = process.renderThread;
        if (renderThread != null) {
            renderThread.sendMessage(258, playing);
        }
    }

    @Override
    public void onSurfaceReady() {

        FrameListener renderThread = process.renderThread;
        if (renderThread == null) {
            return;
        }

        // In render thread mode a render is requested; otherwise the frame counter is advanced and
        // the consumer is told a frame is ready, with a null argument.
        if (process.useRenderThread)
            ((MediaRenderThread) renderThread).requestRender();
        else {
            VallaRiaViewModel.advanceFrame(process);
            ((SurfaceFrameConsumer) process.renderThread).onFrameAvailable(null);
        }

    }

    @Override
    public void onTimeUpdate(long position) {
        if (process.audioPlayer != null) {
            process.audioPlayer.position = position;
        }

        if (process.mode == 1) {
            // position is scaled by 1000 to match offset and duration. Example: position 2000,
            // offset 1000000 and duration 10000000 give 0.3. Float division by a zero duration
            // does not throw, and the check below keeps such a value from being reported.
            float scale = ((position * 1000L + process.offset) * 1.0f) / process.duration;
            if (process.playbackCallback != null && process.duration != 0L && position != 0L && process.playing) {
                ((CutPlaybackListener) process.playbackCallback).onPlayProgress(scale);
            }
        }

        // A suspended process still updates the audio position and progress above, but the render
        // thread time is not moved.
        if (process.suspended) {
            return;
        }

        FrameListener renderThread = process.renderThread;
        if (renderThread != null) {
            // offset is divided by 1000 to bring it to position's units: position 2000 with offset
            // 1000000 gives 3000.
            renderThread.timeOffset = position + (process.offset / 1000L);
        }
    }
}
