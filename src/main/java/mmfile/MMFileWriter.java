/*
 * Writes one log line through the native writer of the MMFile bound to the type's strategy, and
 * throws if the type has no strategy or bound file. Tags are the current time in milliseconds
 * followed by the type, for example [timestamp, "video"] for type "video".
 */
package mmfile;

import com.mm.mmfile.MMFile;

import app.media.util.MediaUtils;

/**
 * writer
 */
public class MMFileWriter {
    public static void write(String type, String log) {
        MMFileStrategy strategy = StrategyRegistry.strategies.get(type);
        MMFile.a_2 fileWrapper = (strategy != null) ? MMFile.c.get(strategy.config) : null;
        MMFile file = (fileWrapper != null) ? fileWrapper.a() : null;
        if (file == null) {
            throw new RuntimeException(type + " do not bind strategy: " + strategy);
        }
        String[] modules = {type};
        String[] logTags = new String[modules.length + 1];
        System.arraycopy(modules, 0, logTags, 1, modules.length);
        logTags[0] = String.valueOf(System.currentTimeMillis());
        // After an UnsatisfiedLinkError, d is set to -1, so this check skips every later native
        // write for that file.
        if (file.d != -1L) {
            try {
                file.nativeWrite(file.d, logTags, log);
            } catch (UnsatisfiedLinkError error) {
                MediaUtils.logError("MMFile", error);
                file.d = -1L;
            }
        }
    }
}
