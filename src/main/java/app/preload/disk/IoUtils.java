/*
 * Holds a shared UTF-8 charset and a helper that closes a Closeable, doing nothing for null and
 * swallowing any exception from close.
 */
package app.preload.disk;

import java.io.Closeable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class IoUtils {
    public static final Charset charset = StandardCharsets.UTF_8;

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
