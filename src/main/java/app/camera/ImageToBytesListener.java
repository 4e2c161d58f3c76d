/*
 * Converts each image the reader delivers into one NV21 array, kept on the controller as
 * imageBytes. It then passes the array to dataCallback unless the controller is suspended. The
 * array and a row scratch array in PreviewBuffer are reused across frames while their sizes still
 * fit. Plane 0 is copied first as luma, then the two chroma planes are interleaved after it, plane
 * 2 on even and plane 1 on odd offsets.
 */
package app.camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.ImageReader;

import java.nio.ByteBuffer;

import app.util.LogHelper;

/**
 * Copies each image from the reader into an NV21 byte array and passes it to the data callback.
 * Throws for image formats other than NV21, YUV_420_888 and YV12.
 */

public class ImageToBytesListener implements ImageReader.OnImageAvailableListener {

    public final CameraController owner;

    public ImageToBytesListener(CameraController parent) {
        this.owner = parent;
    }

    @Override

    public void onImageAvailable(ImageReader imageReader) {
        Image image = imageReader.acquireNextImage();
        CameraController cameraController = this.owner;
        byte[] data = cameraController.imageBytes;

        int format = image.getFormat();
        boolean YUV_420_888_CRITERIA = false;

        if (format == ImageFormat.YUV_420_888 || format == ImageFormat.NV21 || format == ImageFormat.YV12) {

            YUV_420_888_CRITERIA = true;
        }

        if (YUV_420_888_CRITERIA != true) {
            throw new RuntimeException(LogHelper.newBuilder("can't convert Image to byte array, format ").append(image.getFormat()).toString());
        }

        // reuse the output buffer if it has the right size
        Rect crop = image.getCropRect();
        int width = crop.width();
        int height = crop.height();
        Image.Plane[] planes = image.getPlanes();
        // Example: a 640x480 crop in YUV_420_888 at 12 bits per pixel needs 640*480*12/8 = 460800
        // bytes, 307200 of luma and 153600 of interleaved chroma.
        if (data != null && data.length == ImageFormat.getBitsPerPixel(format) * width * height / 8) {

        } else {

            data = new byte[width * height * ImageFormat.getBitsPerPixel(format) / 8];

        }

        // to reuse the same row buffer
        if (PreviewBuffer.buffer == null || PreviewBuffer.buffer.length != planes[0].getRowStride()) {

            PreviewBuffer.buffer = new byte[planes[0].getRowStride()];

        }

        int channelOffset = 0;
        int outputStride = 1;
        for (int p = 0; p < planes.length; p++) {
            switch (p) {
                case 0:
                    channelOffset = 0;
                    outputStride = 1;
                    break;
                case 1:
                    channelOffset = width * height + 1;
                    outputStride = 2;
                    break;
                case 2:
                    channelOffset = width * height;
                    outputStride = 2;
                    break;
            }
            ByteBuffer buffer_dup = planes[p].getBuffer();
            int rowStride = planes[p].getRowStride();
            int pixelStride = planes[p].getPixelStride();

            // set up the base address to the current plane
            int shift = (p == 0) ? 0 : 1;
            // Chroma planes are halved each way, so a 640x480 crop copies 320x240 samples from
            // planes 1 and 2, starting at the crop's halved top and left.
            int w = width >> shift;
            int h = height >> shift;
            buffer_dup.position(rowStride * (crop.top >> shift) + pixelStride * (crop.left >> shift));
            for (int row = 0; row < h; row++) {
                int length;
                if (pixelStride == 1 && outputStride == 1) {
                    // when there is a single stride row, it is possible to read it completely
                    length = w;
                    buffer_dup.get(data, channelOffset, length);
                    channelOffset += length;
                } else {
                    // Reads only up to the row's last sample; for example, 320 samples at pixel
                    // stride 2 read 639 bytes, so the final row never needs bytes past it.
                    length = (w - 1) * pixelStride + 1;
                    buffer_dup.get(PreviewBuffer.buffer, 0, length);
                    for (int col = 0; col < w; col++) {
                        data[channelOffset] = PreviewBuffer.buffer[col * pixelStride];
                        channelOffset += outputStride;
                    }
                }
                // Skips the rest of the row stride, but not after the last row, where the buffer
                // can end before a full stride.
                if (row < h - 1) {
                    buffer_dup.position(buffer_dup.position() + rowStride - length);
                }
            }
        }


        // The same array is delivered to the callback and refilled on the next frame.
        this.owner.imageBytes = data;
        if (this.owner.dataCallback != null && !this.owner.suspended) {
            this.owner.dataCallback.onData(this.owner.imageBytes);
        }

        image.close();
    }
}
