// Stand-in for the obfuscated GPU image framework's raw-frame input (n.a.a.d.b_2): it takes the camera's frame
// bytes (a(data, format)), the rotation (a(degrees)) and the mirror mode (b: 1 as is, 2 mirrored) and hands
// the frame on to its targets as a texture output.
package n.a.a.d;

import gpu.image.core.output.TextureFrame;

public class b_2 extends TextureFrame {
    public byte[] frameData;
    public int frameFormat;
    public int rotation;
    public int mirrorMode = 1;

    public synchronized void a(byte[] data, int format) {
        frameData = data;
        frameFormat = format;
        dirty = true;
    }

    public void a(int degrees) {
        rotation = ((degrees % 360) + 360) % 360;
        curRotation = 0;
        rotateClockwise90Degrees(rotation / 90);
    }

    public void b(int mode) {
        mirrorMode = mode;
    }
}
