// Stand-in for the vision SDK's image (e.e.a.c.j_2, an MMCV image): the decoded pixels of an image file, filled
// by com.core.glcore.util.ImageUtils.decodeMMCVImage and uploaded by TextureHelper.bitmapToTexture.
package e.e.a.c;

import android.graphics.Bitmap;

public class j_2 {
    public Bitmap bitmap;
    public int width;
    public int height;
}
