// Stand-in for the vendor beauty engine's single-line group: its filters run one after another, and the
// CV info of a frame goes to those that take it.
package com.dorviria.mcamera.dokibeauty;

import java.util.List;

import app.vision.cv.info.ImageItem;
import app.vision.cv.info.MMCVInfoReceiver;
import gpu.image.core.filter.BeautyRenderer;
import gpu.image.core.filter.MultiFilterGroup;

public class DokiSingleLineGroupFilter extends MultiFilterGroup implements MMCVInfoReceiver {
    public DokiSingleLineGroupFilter(List<? extends BeautyRenderer> filters) {
        super(filters);
    }

    @Override
    public void setMMCVInfo(ImageItem item) {
        for (BeautyRenderer filter : filters) {
            if (filter instanceof MMCVInfoReceiver) {
                ((MMCVInfoReceiver) filter).setMMCVInfo(item);
            }
        }
    }
}
