/*
 * Dispatches process messages by their what code to the process's lifecycle and configuration
 * methods: start, init, release, pause, resume, loading or applying an EditConfig and setting the
 * audio path. Unknown codes are ignored. The casts on message.obj require the sender to attach the
 * matching type, or a ClassCastException follows.
 */
package media.editor;

import android.os.Message;

import media.project.model.EditConfig;
import app.media.render.RenderFilter;

public class ProcessMessageHandler implements RenderFilter {

    public final VallaRiaViewModel process;

    public ProcessMessageHandler(VallaRiaViewModel process) {
        this.process = process;
    }

    @Override
    public void handleMessage(Message message) {

        switch (message.what) {

            case 272:
                // The player is set to null after release, so later code that checks for null
                // skips it.
                if (process.audioPlayer != null) {
                    process.audioPlayer.release();
                    process.audioPlayer = null;
                }
                break;

            case 257:
                process.start();
                break;

            case 258:

                // obj must be a non-null Boolean, since unboxing a null throws.
                boolean paused = (Boolean) message.obj;

                // The requested pause state is applied only while playing or when a pause is
                // pending, and the pending flag is then cleared. In any other case the source is
                // set to unpaused.
                if (process.mediaSourceManager != null
                        && (process.playing || process.pendingPause)) {
                    process.mediaSourceManager.setPaused(paused);
                    process.pendingPause = false;
                } else if (process.mediaSourceManager != null) {
                    process.mediaSourceManager.setPaused(false);
                }
                break;

            case 259:
                process.init();
                break;

            case 260:
                process.release();
                break;

            case 261:
                process.loadConfig((EditConfig) message.obj);
                break;

            case 262:
                process.applyConfig((EditConfig) message.obj);
                break;

            case 263:
                process.setAudioPath((String) message.obj);
                break;

            case 264:
                process.resume();
                break;

            case 265:
                process.pause();
                break;
            default:
                break;
        }
    }
}
