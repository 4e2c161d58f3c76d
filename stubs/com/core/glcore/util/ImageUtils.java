// Stand-in for the vendor GL core library's image helpers: saving a bitmap as a JPEG file.
package com.core.glcore.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static boolean saveImage(Bitmap bitmap, int quality, File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            Log.e("ImageUtils", "cannot save " + file, e);
            return false;
        }
    }
}
