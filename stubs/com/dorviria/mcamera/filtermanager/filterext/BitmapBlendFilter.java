// Stand-in for the vendor beauty engine's bitmap blend filter. It keeps the bitmap; frames pass through.
package com.dorviria.mcamera.filtermanager.filterext;

import android.graphics.Bitmap;

import n.a.a.b.b_2;

public class BitmapBlendFilter extends b_2 {
    public Bitmap blendBitmap;

    public void setBlendBitmap(Bitmap bitmap) {
        this.blendBitmap = bitmap;
    }
}
