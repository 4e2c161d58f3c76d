// Stand-in for the vendor GL core's image helpers: decode an image file into an MMCV image, save a bitmap.
package com.core.glcore.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import e.e.a.c.j_2;

public class ImageUtils {
    /** Decodes the file into image; false when it is missing or no image. */
    public static boolean decodeMMCVImage(j_2 image, String path) {
        if (image == null || path == null) {
            return false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return false;
        }
        image.bitmap = bitmap;
        image.width = bitmap.getWidth();
        image.height = bitmap.getHeight();
        return true;
    }

    /** Writes the bitmap as JPEG of the given quality. */
    public static boolean saveImage(Bitmap bitmap, int quality, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
