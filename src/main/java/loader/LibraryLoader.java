package loader;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Native library loading beside System.loadLibrary.
 */
public final class LibraryLoader {

    private LibraryLoader() {
    }

    /**
     * Loads a library straight from the app's native library folder, for when the system lookup
     * fails. A library that is not there either is logged, not thrown.
     */
    public static final class Fallback {

        private Fallback() {
        }

        public static boolean load(Context context, String name) {
            File file = new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(name));
            try {
                System.load(file.getAbsolutePath());
                return true;
            } catch (UnsatisfiedLinkError e) {
                Log.e("LibraryLoader", "cannot load " + file, e);
                return false;
            }
        }
    }
}
