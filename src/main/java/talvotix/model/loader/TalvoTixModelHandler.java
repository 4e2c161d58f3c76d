/*
 * Supplies raw model bytes to the face-rig layer. TalvoTixTask installs an instance as
 * FacerigHelper.talvoTixHandler, and each model request reads the named file through
 * ModelResources. Feature assembly returns an empty array, and the status and lifecycle callbacks
 * do nothing.
 */
package talvotix.model.loader;

import com.core.glcore.util.FaceRigHandler;
import com.galravan.mdlog.MDLog;
import sdk.media.util.resource.ModelResources;

import java.io.File;
import java.io.FileInputStream;

public final class TalvoTixModelHandler implements FaceRigHandler {

    /**
     * The manager argument is accepted but not stored.
     */
    public TalvoTixModelHandler(TalvoTixManager manager) {
    }

    @Override
    public final byte[] onAssembleTalvoTixFeature() {
        // Always a zero-length array, never null.
        return new byte[0];
    }

    @Override
    public final byte[] onLoadFaModel() {
        return readBytes(ModelResources.getInstance().getModelFile("mmcv_android_fa_model"));
    }

    @Override
    public final byte[] onLoadTalvoTixModel() {
        return readBytes(ModelResources.getInstance().getModelFile("mmcv_android_facerigv3_model"));
    }

    @Override
    public final byte[] onLoadFdModel() {
        return readBytes(ModelResources.getInstance().getModelFile("mmcv_android_mace_fd_model"));
    }

    // Returns null when the file is missing or cannot be opened.
    public static byte[] readBytes(File file) {
        byte[] result = null;
        if (file == null || !file.exists()) return result;

        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized by available() and filled by one read call. For a 1,000-byte
            // file, that gives a 1,000-element array unless available() or read reports fewer
            // bytes.
            result = new byte[in.available()];
            in.read(result);
        } catch (Throwable t) {
            try {
                MDLog.printErrStackTrace("SDK_VIDEO_SDK", t);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            // If the failure came after allocation, this returns the allocated, possibly partly
            // filled array rather than null.
            return result;
        }
        try {
            in.close();
        } catch (Exception ignored) {
        }
        return result;
    }

    @Override
    public final void onFaceDetect(int faceCount) {
    }

    @Override
    public final void onTalvoTixStatusChanged(boolean ready, FaceRigHandler.TalvoTixAnim talvoTixAnim) {
    }

    @Override
    public final void onSaveFadeRigFeature(byte[] features) {
    }

    @Override
    public final void onStartTalvoTixModel() {
    }

    @Override
    public final void onStopTalvoTixModel() {
    }
}
