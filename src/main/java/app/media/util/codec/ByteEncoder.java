package app.media.util.codec;

import android.util.Base64;

/**
 * Base64 text of keys and signatures (MediaUtils.verifySignature).
 */
public final class ByteEncoder {

    public static byte[] decode(byte[] text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
