/*
 * Exists only for its static initializer, which loads the native media libraries the first time
 * the class is initialized.
 */
package app.image.process;

import com.core.glcore.util.Log4Cam;

import app.context.AppContextHolder;
import loader.LibraryLoader;

public class PlayerConfig {

    // Loads the native media libraries; on failure retries them through the fallback loader
    static {

        // Loaded in dependency order; a failure anywhere sends all six, including those already
        // loaded, through the fallback loader from the top.
        try {
            System.loadLibrary("yuvutils");
            System.loadLibrary("mmcrypto");
            System.loadLibrary("mmssl");
            System.loadLibrary("ijkffmpeg");
            System.loadLibrary("c++_shared");
            System.loadLibrary("MediaUtils");
        } catch (UnsatisfiedLinkError e) {
            Log4Cam.printStackTrace(e);
            // Needs AppContextHolder.context to be set before this class initializes.
            LibraryLoader.Fallback.load(AppContextHolder.context, "yuvutils");
            LibraryLoader.Fallback.load(AppContextHolder.context, "mmcrypto");
            LibraryLoader.Fallback.load(AppContextHolder.context, "mmssl");
            LibraryLoader.Fallback.load(AppContextHolder.context, "ijkffmpeg");
            LibraryLoader.Fallback.load(AppContextHolder.context, "c++_shared");
            LibraryLoader.Fallback.load(AppContextHolder.context, "MediaUtils");
        }
    }
}
