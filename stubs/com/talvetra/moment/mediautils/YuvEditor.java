// Stand-in for the vendor media utils' YUV converter (native): NV21 to ARGB_8888 bytes (R, G, B,
// A in memory order, as Bitmap.copyPixelsFromBuffer takes them), done in Java.
package com.talvetra.moment.mediautils;

public class YuvEditor {
    private static final YuvEditor instance = new YuvEditor();

    public static YuvEditor getDefault() {
        return instance;
    }

    public byte[] ConvertNV21ToARGB(byte[] nv21, int width, int height) {
        byte[] out = new byte[width * height * 4];
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            int uvRow = frameSize + (j >> 1) * width;
            for (int i = 0; i < width; i++) {
                int y = (nv21[j * width + i] & 0xff) - 16;
                if (y < 0) {
                    y = 0;
                }
                int uvIndex = uvRow + (i & ~1);
                int v = (nv21[uvIndex] & 0xff) - 128;
                int u = (nv21[uvIndex + 1] & 0xff) - 128;
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                int o = (j * width + i) * 4;
                out[o] = (byte) r;
                out[o + 1] = (byte) g;
                out[o + 2] = (byte) b;
                out[o + 3] = (byte) 0xff;
            }
        }
        return out;
    }

    private static int clamp(int value) {
        value >>= 10;
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
