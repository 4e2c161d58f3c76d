// Stand-in for the vendor GL core's texture helper: uploads a decoded MMCV image as a GL texture.
package com.core.glcore.util;

import e.e.a.c.j_2;
import gpu.image.core.util.TextureLoader;

public class TextureHelper {
    /** The new texture's name, or 0 when the image holds no pixels. */
    public static int bitmapToTexture(j_2 image) {
        return image == null ? 0 : TextureLoader.createTexture(image.bitmap);
    }
}
