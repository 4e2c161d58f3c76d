package start;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The device's recorder: a recording writes its output file, as on a phone. What the microphone
 * hears is silence, stored as AMR-NB (12.2 kbit/s, one 32-byte frame each 20 ms) for the time it
 * ran. The device's media player reads such a file and plays it for that time.
 */
@Implements(MediaRecorder.class)
public class DeviceMediaRecorder extends ShadowMediaRecorder {

    private static final byte[] AMR = "#!AMR\n".getBytes();
    private long started;

    @Override
    @Implementation
    protected void start() {
        super.start();
        started = SystemClock.uptimeMillis();
    }

    @Override
    @Implementation
    protected void stop() {
        super.stop();
        MediaRecorder real = ReflectionHelpers.getField(this, "realMediaRecorder");
        File file = ReflectionHelpers.getField(real, "mFile");
        if (file == null && getOutputPath() != null) file = new File(getOutputPath());
        if (file == null) return;
        byte[] frame = new byte[32];
        frame[0] = 0x3C;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(AMR);
            for (long t = started; t < SystemClock.uptimeMillis(); t += 20) out.write(frame);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The media player's view of a file on the device: an AMR file plays for its frames' time. */
    static ShadowMediaPlayer.MediaInfo read(DataSource source) {
        File file = new File(String.valueOf((Object) ReflectionHelpers.getField(source, "dataSource")));
        if (!file.isFile()) return null;
        byte[] head = new byte[AMR.length];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.readFully(head);
        } catch (IOException e) {
            return null;
        }
        if (!java.util.Arrays.equals(head, AMR)) return null;
        return new ShadowMediaPlayer.MediaInfo((int) ((file.length() - AMR.length) / 32 * 20), 0);
    }
}
