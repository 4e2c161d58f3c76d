package app.video.api;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.video.common.ByteCodec;

/**
 * Per-call AES key of the video API: the key goes with the request (msc), the fields and the
 * answer are AES-encrypted under it (mzip). The tree holds no key-wrapping key, so encryptKey
 * passes the key bytes on as they are.
 */
public final class CryptoUtil {

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom random = new SecureRandom();
    private static final Aes cipher = new Aes();

    public static String generateKey() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static byte[] encryptKey(byte[] key) {
        return key;
    }

    public static Aes getCipher() {
        return cipher;
    }

    public static final class Aes {

        public String encrypt(String text, String key) throws Exception {
            return ByteCodec.encode(run(Cipher.ENCRYPT_MODE, key, text.getBytes(StandardCharsets.UTF_8)));
        }

        public String decrypt(String text, String key) throws Exception {
            return new String(run(Cipher.DECRYPT_MODE, key, ByteCodec.decode(text)), StandardCharsets.UTF_8);
        }

        private static byte[] run(int mode, String key, byte[] data) throws Exception {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return c.doFinal(data);
        }
    }
}
