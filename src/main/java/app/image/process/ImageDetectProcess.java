/*
 * Samples camera frames at fixed intervals and runs two optional jobs on them on a dedicated
 * handler thread: a data-recycle pass that writes the returned image bytes to files, and a
 * bareness detector that saves a rotated JPEG after a positive result and then releases itself.
 * Callers set the frame geometry with setFrameParams and load the detector model. They then pass
 * each frame to enqueueFrame, which copies a chosen frame into the shared frameBuffer and posts
 * message 1 or 2 to ProcessHandler. The handler calls processFrameBuffer or detectBareness, which
 * read that buffer and the geometry fields while holding this object's monitor, the same lock
 * enqueueFrame takes. release quits the thread and frees both processors.
 */
package app.image.process;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.core.glcore.util.ImageUtils;
import com.galravan.mdlog.MDLog;
import com.talvetra.moment.mediautils.YuvEditor;
import com.momocv.MMFrame;
import com.momocv.barenessdetect.BarenessDetect;
import com.momocv.barenessdetect.BarenessDetectInfo;
import com.momocv.datarecycle.DataRecycle;
import com.momocv.datarecycle.DataRecycleInfo;
import com.momocv.videoprocessor.VideoParams;

import app.camera.core.frame.DecodedImage;
import app.camera.core.frame.ParamData;
import camera.stats.CameraManager;
import app.media.callback.CameraInfo;
import app.media.callback.DetectListener;
import app.media.api.EventListener;
import app.media.util.MediaUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Use different thread to deal datarecycle and bareness detect jobs
 */
public class ImageDetectProcess {

    /**
     * Countdown that starts at 22 and drops by one on each skipped frame. The frame seen at 0 is
     * used and the counter resets, so detection takes every 23rd frame.
     */
    private static final int BARENESS_FRAME_INTERVAL = 22;
    /**
     * Uses the same countdown scheme for data recycle. It takes every 21st frame, and only while
     * refCount is positive.
     */
    private static final int REFRESH_FRAME_INTERVAL = 20;
    /**
     * Counts consecutive type-1 data-recycle results. A type-0 result restores it to this value,
     * and a written file that leaves it at 0 also resets it.
     */
    private static final int MISS_FRAME_THRESH = 3;

    public BarenessDetect barenessDetect;
    public DataRecycle dataRecycle;

    public int frameWidth = 0;
    public int frameHeight = 0;
    public int rotateDegree = 0;
    public int restoreDegree = 0;
    public boolean isFlipped = false;
    public int imageFormat = 0;
    /**
     * Holds the last sampled frame for both jobs. enqueueFrame writes it on the caller's thread
     * and the handler thread reads it, both under this object's monitor. It is reallocated only
     * when the incoming frame length changes.
     */
    public ByteBuffer frameBuffer;
    public int barenessCountdown = BARENESS_FRAME_INTERVAL;
    public int dataRecycleCountdown = REFRESH_FRAME_INTERVAL;
    public int missFrameCount = MISS_FRAME_THRESH;
    public String imagePath   =   null;
    public String barenessPath =   null;
    /**
     * Data recycle is sampled and run only while this is above zero. enqueueFrame,
     * processFrameBuffer and runDataRecycle each check it.
     */
    public int refCount = 0;
    public EventListener eventListener = null;
    /**
     * Runs all posted detection work in order, one message at a time, on this thread's looper.
     */
    public HandlerThread processThread   =   new HandlerThread("VideoProcessThread");
    public ProcessHandler processHandler;

    public ImageDetectProcess() {
        // The thread must be started before getLooper is called, because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        processThread.start();
        processHandler = new ProcessHandler(processThread.getLooper());
    }

    /**
     * Quitting the looper drops messages that have not been delivered yet. Because the processors
     * are then set to null, a later enqueueFrame finds both null and posts nothing. A message
     * already running waits for this lock and then finds the processors gone.
     */
    public synchronized void release() {
        if (processThread != null) {
            processThread.quit();
            processHandler = null;
            processThread = null;
        }

        if (dataRecycle != null) {
            dataRecycle.Release();
            dataRecycle = null;
        }

        if (barenessDetect != null) {
            barenessDetect.Release();
            barenessDetect = null;
        }

        if (eventListener != null) {
            eventListener = null;
        }

        MDLog.i("ImageProcess", "ImageDetectProcess release !!!", null);
    }

    /**
     * Bareness detect a frame
     *
     * @param frameBuffer frame data input
     * @return true if success, false if failed
     */
    public final synchronized boolean detectBareness(ByteBuffer frameBuffer) {
        // Uses the shared buffer's backing array directly, without a copy. The step equals the
        // width.
        MMFrame mmFrame = new MMFrame();
        mmFrame.format_ = imageFormat;
        mmFrame.width_ = frameWidth;
        mmFrame.height_ = frameHeight;
        mmFrame.data_ptr_ = frameBuffer.array();
        mmFrame.data_len_ = frameBuffer.array().length;
        mmFrame.step_ = frameWidth;

        // Takes the rotation and flip values from the fields as they are when the handler runs,
        // not as they were when the frame was enqueued.
        VideoParams videoParams = new VideoParams();
        videoParams.rotate_degree_ = rotateDegree;
        videoParams.restore_degree_ = restoreDegree;
        videoParams.fliped_show_ = isFlipped;
        videoParams.expression_switch_ = true;

        BarenessDetectInfo barenessDetectInfo = new BarenessDetectInfo();
        if (barenessDetect != null) {
            boolean ret = barenessDetect.ProcessFrame(mmFrame, videoParams, barenessDetectInfo);

            // A ret_state_ of 1 ends the check. The frame is saved if a path is set, and the
            // detector is released, so enqueueFrame stops posting message 2.
            if (barenessDetectInfo.ret_state_ == 1) {
                //save the test results
                if (barenessPath != null) {
                    // The frame bytes go through ConvertNV21ToARGB and are copied into a bitmap of
                    // the unrotated frame size. copyPixelsFromBuffer reads from the buffer's
                    // current position, which is why it is set to 0 first.
                    ByteBuffer imageBuffer = ByteBuffer.wrap(YuvEditor.getDefault().ConvertNV21ToARGB(frameBuffer.array(), frameWidth, frameHeight))
                            .order(ByteOrder.BIG_ENDIAN);
                    ((Buffer) imageBuffer).position(0);
                    Bitmap bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(imageBuffer);
                    Matrix matrix = new Matrix();
                    // A rotating createBitmap can swap the dimensions. For example, a 640x480
                    // bitmap with restoreDegree 90 becomes 480x640 before it is saved.
                    matrix.postRotate(restoreDegree);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, frameWidth, frameHeight, matrix, true);
                    String imageName = barenessPath + "/" + System.currentTimeMillis() + ".jpg";
                    // Writes the image as a JPEG at quality 70, named by the current time in
                    // milliseconds.
                    ImageUtils.saveImage(bitmap, 70, new File(imageName));
                }
                barenessDetect.Release();
                barenessDetect = null;
            }
            // Returns the detector's own result, even when the detector was just released.
            return ret;
        }

        // Reached when no model is loaded, or when the detector was released by an earlier
        // positive result or by stopBarenessCheck.
        return false;
    }

    /**
     * Start the bareness check
     */
    public void startBarenessCheck(String modelPath) {
        // A null path skips loading and only logs.
        if (modelPath != null) {
            loadBarenessModel(modelPath);
        }
        MDLog.i("ImageProcess", "ImageDetectProcess startBarenessCheck !!!", null);
    }

    public void onDetectResult(DetectListener detectListener) {
    }

    /**
     * Sizes the array with available() and fills it with a single read. Returns null when the file
     * cannot be opened or its size cannot be read, and loadBarenessModel treats that as no model.
     */
    public final byte[] readFileBytes(String filePath) {
        FileInputStream fis = null;
        byte[] fileBytes = null;
        try {
            fis = new FileInputStream(filePath);
            fileBytes = new byte[fis.available()];
            fis.read(fileBytes);
            fis.close();
        } catch (FileNotFoundException e) {
            MDLog.i("ImageProcess", e.toString(), null);
        } catch (IOException e) {
            MDLog.i("ImageProcess", e.toString(), null);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    MDLog.i("ImageProcess", e.toString(), null);
                }
            }
        }
        return fileBytes;
    }

    /**
     * Both jobs read these fields when their message is handled. A change made here therefore also
     * applies to frames that were posted earlier and not yet processed.
     */
    public synchronized void setFrameParams(int frameWidth, int frameHeight, int rotateDegree, int restoreDegree, boolean isFlipped, int imageFormat) {
        this.frameHeight = frameHeight;
        this.frameWidth = frameWidth;
        this.rotateDegree = rotateDegree;
        this.restoreDegree = restoreDegree;
        this.isFlipped = isFlipped;
        this.imageFormat = imageFormat;
    }

    /**
     * Load bareness model
     *
     * @param modelPath model's absolute path
     * @return true if the model load successed,
     * false if bareness check has started or failed to load the model.
     */
    public synchronized boolean loadBarenessModel(String modelPath) {
        if (modelPath == null) {
            return false;
        }
        // The file is read before checking for an existing detector. While one is active, the call
        // returns false without loading.
        byte[] model = readFileBytes(modelPath);
        if (model != null) {
            if (barenessDetect == null) {
                barenessDetect = new BarenessDetect();
                boolean ret = barenessDetect.LoadModel(model);
                // On failure the instance is dropped, so enqueueFrame never posts work for a
                // detector without a model. The listener receives error 1015.
                if (!ret) {
                    barenessDetect = null;
                    if (eventListener != null) {
                        eventListener.onError(1015, "The Bareness detect mode load failed !!!");
                    }
                    MDLog.e("ImageProcess", "The Bareness detect mode load failed !!!", null);
                }
                // The detect state is marked as checked whether or not the model loaded.
                CameraManager.getInstance().getDetectState().setBarenessChecked(true);
                return ret;
            }
        }
        return false;
    }

    /**
     * Use datarecycle or bareness to process a frame
     */
    public synchronized void enqueueFrame(byte[] frame) {
        //frame from camera
        boolean newbuffer = false;

        //datarecycle
        if (dataRecycle != null && (refCount > 0)) {
            // The frame is taken when the counter reaches 0. With an interval of 20, that is the
            // 21st frame, then the 42nd, and so on.
            if (dataRecycleCountdown == 0) {
                // The buffer is reused and reallocated only when the frame length changes, for
                // example after a resolution change. The rewind before put writes from the start,
                // and the rewind after put lets readers see position 0.
                if (frameBuffer == null || frameBuffer.capacity() != frame.length) {
                    frameBuffer = ByteBuffer.allocate(frame.length);
                }
                ((Buffer) frameBuffer).rewind();
                frameBuffer.put(frame);
                ((Buffer) frameBuffer).rewind();
                // Marks that frameBuffer already holds this frame, so the bareness branch does not
                // copy it again when both counters reach 0 on the same frame.
                newbuffer = true;
                // The handler reads frameBuffer only when it runs. A later enqueueFrame may
                // already have put a newer frame there, so the job processes the latest sampled
                // frame.
                processHandler.sendMessage(processHandler.obtainMessage(1));
                dataRecycleCountdown = REFRESH_FRAME_INTERVAL;
            } else {
                dataRecycleCountdown--;
            }
        }

        //bareness detect
        if (barenessDetect != null) {
            if (barenessCountdown == 0) {
                // Copies the frame only if the data-recycle branch did not already copy it.
                if (!newbuffer) {
                    if (frameBuffer == null || frameBuffer.capacity() != frame.length) {
                        frameBuffer = ByteBuffer.allocate(frame.length);
                    }
                    ((Buffer) frameBuffer).rewind();
                    frameBuffer.put(frame);
                    ((Buffer) frameBuffer).rewind();
                }
                // Message 2 makes the handler call detectBareness on frameBuffer.
                processHandler.sendMessage(processHandler.obtainMessage(2));
                barenessCountdown = BARENESS_FRAME_INTERVAL;
            } else {
                barenessCountdown--;
            }
        }
    }

    public synchronized void setBarenessSavePath(String path) {
        // A null path is ignored and the previous one is kept. While no path is set, positive
        // detections are not saved.
        if (path != null)
            this.barenessPath = path;
    }

    /**
     * Stop the bareness check
     */
    public synchronized void stopBarenessCheck() {
        // After this, enqueueFrame posts no more bareness messages. A message already queued finds
        // the detector null and returns false.
        if (barenessDetect != null) {
            barenessDetect.Release();
            barenessDetect = null;
        }
        MDLog.i("ImageProcess", "ImageDetectProcess stopBarenessCheck !!!", null);
    }

    public void onFrameResult(CameraInfo cameraInfo) {
    }

    /**
     * Called from processFrameBuffer on the handler thread while that method holds this object's
     * monitor.
     */
    public final void runDataRecycle(DecodedImage image, ParamData paramData) {
        if (dataRecycle != null) {
            DataRecycleInfo dataRecycleInfo = new DataRecycleInfo();
            boolean ret = dataRecycle.ProcessFrame(image.frame, paramData.getParams(), dataRecycleInfo);
            // Only successful, non-empty results are handled, and only while refCount is positive.
            if (ret && dataRecycleInfo.datum_buf_ != null && dataRecycleInfo.datum_buf_.length > 0 && (refCount > 0)) {
                // Type 1 counts the miss counter down and type 0 restores it. For example,
                // starting at 3, three type-1 results in a row bring it to 0.
                if (dataRecycleInfo.type_ == 1) {
                    missFrameCount--;
                } else if (dataRecycleInfo.type_ == 0) {
                    missFrameCount = MISS_FRAME_THRESH;
                }
                // A file is written for every result whose type is not 0. A type-0 result only
                // resets the counter.
                if ((missFrameCount == 0 && dataRecycleInfo.type_ == 1)
                        || dataRecycleInfo.type_ != 0) {
                    long timestamp = System.currentTimeMillis();
                    // The type and the timestamp are joined with no separator. For example, score
                    // 5, type 1 and time 123 give imagePath/5_1123.jpg.
                    String fileName = imagePath + "/" + dataRecycleInfo.score_ + "_" +
                            dataRecycleInfo.type_ + timestamp + ".jpg";
                    byte[] data = dataRecycleInfo.datum_buf_;
                    FileOutputStream outStream = null;
                    try {
                        outStream = new FileOutputStream(fileName);
                        outStream.write(data);
                        outStream.flush();
                        outStream.close();
                    } catch (FileNotFoundException e) {
                        MDLog.i("ImageProcess", e.toString(), null);
                    } catch (IOException e) {
                        MDLog.i("ImageProcess", e.toString(), null);
                    } finally {
                        MediaUtils.closeStream(outStream);
                    }
                    // Resets the counter once it has reached 0. Trace: 3 becomes 2, then 1, then
                    // 0, and after the third consecutive type-1 write it becomes 3 again.
                    missFrameCount = (missFrameCount == 0 ? MISS_FRAME_THRESH : missFrameCount);
                }
            }
        }
    }

    public void onFrameDone(CameraInfo paramCameraInfo) {
    }

    /**
     * Runs for message 1. Holding the monitor keeps enqueueFrame from rewriting frameBuffer while
     * the frame is being built from it.
     */
    public final synchronized void processFrameBuffer(ByteBuffer frameBuffer) {
        if (refCount > 0) {
            ((Buffer) frameBuffer).position(0);
            DecodedImage image = new DecodedImage();
            image.frame.format_ = imageFormat;
            image.frame.width_ = frameWidth;
            image.frame.height_ = frameHeight;
            // Points at the buffer's backing array; the data is not copied.
            image.frame.data_ptr_ = frameBuffer.array();
            image.frame.step_ = frameWidth;
            image.frame.data_len_ = frameBuffer.array().length;

            ParamData paramData = new ParamData();
            paramData.baseParams.rotate_degree_ = rotateDegree;
            paramData.baseParams.restore_degree_ = restoreDegree;
            paramData.baseParams.fliped_show_ = isFlipped;

            //point data recycle
            paramData.videoParams.expression_switch_ = true;
            runDataRecycle(image, paramData);
        }
    }

    /**
     * Dispatches by message code: 1 runs data recycle and 2 runs bareness detection. Any other
     * code is ignored.
     */
    class ProcessHandler extends Handler {

        public ProcessHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case 1:
                    // Passes the field as it is when the message is handled, not the frame that
                    // was current when the message was posted.
                    processFrameBuffer(frameBuffer);
                    break;
                case 2:
                    detectBareness(frameBuffer);
                    break;
            }
        }
    }
}
