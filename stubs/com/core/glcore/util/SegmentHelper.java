// Stand-in for the vendor GL core library's segmentation helper: where its model file lies and
// the camera frame it segments (size, turn, front camera).
package com.core.glcore.util;

public class SegmentHelper {
    public static String modelPath;
    public static int width;
    public static int height;
    public static int rotate_degree;
    public static int restore_degree;
    public static boolean is_front_camera;
}
