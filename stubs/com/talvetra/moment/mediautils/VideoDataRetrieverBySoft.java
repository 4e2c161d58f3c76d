// Stand-in for the vendor software video-info reader (FFmpeg-based, native, absent here); android's
// MediaMetadataRetriever reads the same values.
package com.talvetra.moment.mediautils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.List;

public class VideoDataRetrieverBySoft {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private boolean opened;

    public boolean init(String path) {
        try {
            retriever.setDataSource(path);
            opened = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) != null;
        } catch (RuntimeException e) {
            opened = false;
        }
        return opened;
    }

    private int intOf(int key) {
        String v = opened ? retriever.extractMetadata(key) : null;
        try {
            return v == null ? 0 : (int) Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Duration in microseconds. */
    public long getDuration() {
        String v = opened ? retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) : null;
        return v == null ? 0 : Long.parseLong(v) * 1000L;
    }

    public int getWidth() { return intOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH); }
    public int getHeight() { return intOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); }
    public int getRotation() { return intOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION); }

    public float getFrameRate() {
        // Android gives the capture frame rate key only for some recordings and null otherwise, so
        // this is often 0.
        String v = opened ? retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE) : null;
        try {
            return v == null ? 0f : Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** A frame request: time in microseconds and the wanted size; bmp holds the frame after getImageByList. */
    public static class Node {
        public long pts;
        public int flags;
        public int dstWidth;
        public int dstHeight;
        public Bitmap bmp;

        public Node(long pts, int flags, int dstWidth, int dstHeight) {
            this.pts = pts;
            this.flags = flags;
            this.dstWidth = dstWidth;
            this.dstHeight = dstHeight;
        }
    }

    /** Fills each node's bmp with the frame nearest its pts, scaled to its size. */
    public void getImageByList(List<Node> nodes) {
        if (!opened) {
            return;
        }
        for (Node node : nodes) {
            // OPTION_CLOSEST_SYNC returns the sync frame nearest pts, which can lie some way from
            // the requested time rather than being the frame exactly there.
            Bitmap frame = retriever.getFrameAtTime(node.pts, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame != null && node.dstWidth > 0 && node.dstHeight > 0) {
                Bitmap scaled = Bitmap.createScaledBitmap(frame, node.dstWidth, node.dstHeight, true);
                if (scaled != frame) {
                    frame.recycle();
                }
                frame = scaled;
            }
            node.bmp = frame;
        }
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
