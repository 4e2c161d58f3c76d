// Stand-in for the vendor GL core library's segmentation helper: where its model file lies.
package com.core.glcore.util;

public class SegmentHelper {
    public static String modelPath;
}
