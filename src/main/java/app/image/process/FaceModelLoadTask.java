package app.image.process;

import com.galravan.mdlog.MDLog;
import com.momocv.videoprocessor.VideoProcessor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the face detect and alignment models of modelPaths into a new tracker and, once loaded,
 * gives it to the processor. A failed load is logged and leaves the face pass off.
 */
public class FaceModelLoadTask implements Runnable {

    public final FaceDetectProcessor processor;

    public FaceModelLoadTask(FaceDetectProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void run() {
        try {
            byte[] fd = readFile(processor.modelPaths.get(0));
            byte[] fa = readFile(processor.modelPaths.get(1));
            VideoProcessor videoProcessor = new VideoProcessor();
            if (videoProcessor.LoadModel(fd, fa)) {
                processor.videoProcessor = videoProcessor;
            } else {
                MDLog.e("ImageProcess", "face model load failed", null);
            }
        } catch (IOException e) {
            MDLog.printErrStackTrace("ImageProcess", e);
        }
    }

    private static byte[] readFile(String path) throws IOException {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
        }
        return data;
    }
}
