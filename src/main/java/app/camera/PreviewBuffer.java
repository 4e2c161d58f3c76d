/*
 * Row scratch array shared by ImageToBytesListener, sized to plane 0's row stride.
 */
package app.camera;

public class PreviewBuffer {
    public static byte[] buffer;
}
