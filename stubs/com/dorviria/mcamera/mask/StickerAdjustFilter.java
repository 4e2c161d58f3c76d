// Stand-in for the vendor beauty engine's sticker filter. It draws no stickers: frames pass through.
package com.dorviria.mcamera.mask;

import android.content.Context;

import n.a.a.b.b_2;

public class StickerAdjustFilter extends b_2 {
    public boolean useStickerOptimization;

    public StickerAdjustFilter(Context context) {
    }

    public void setIsUseStickerOptimization(boolean use) {
        this.useStickerOptimization = use;
    }
}
