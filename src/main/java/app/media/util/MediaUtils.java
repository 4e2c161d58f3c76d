/*
 * Static helpers for a media SDK. They create and cache working directories under the app's
 * private storage, decode and orient bitmaps, read video metadata and prune dated log files. They
 * also build device and network description strings, turn content and document URIs into file
 * paths, and check lists, dates, colours and signatures. getZipFile, getProcessingDir and the file
 * builders all go through getSourceDir, so baseContext must be assigned before any of them runs,
 * while dpToPx, getScreenWidth and getFilterGroup read AppContext.context instead.
 * isFastDoubleClick keeps its last click in static fields shared by every caller.
 */
package app.media.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import common.util.DisplayUtils;

import com.galravan.mdlog.MDLog;
import com.talvetra.moment.mediautils.VideoDataRetrieverBySoft;
import com.talvetra.resdownloader.log.MLog;
import com.mm.mmfile.core.FileWriteConfig;
import com.zenrodor.colombo.video.Video;
import com.dorviria.mcamera.filtermanager.MMFilter;
import com.dorviria.mcamera.filtermanager.MMPresetFilter;
import com.dorviria.widget.XUIBitmap;
import com.squareup.wire.ProtoAdapter;

import app.camera.data.model.CameraInfo;
import app.media.util.codec.ByteEncoder;
import app.log.AnimRes;
import app.log.StringIds;
import c.AppContext;
import app.video.core.error.ErrorReporter;
import app.video.api.SdkConfig;
import app.sdk.device.id.DeviceInfo;
import mmfile.FileNameComparator;
import mmfile.SortOrder;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import n.a.a.b.j_2;

public class MediaUtils {
    /**
     * Context behind getSourceDir and initPreferences. Both dereference it, so it must be set
     * before either is called, or they throw NullPointerException.
     */
    public static Context baseContext;
    public static SharedPreferences preferences;
    /**
     * Cached absolute paths, each null until its getter first fills it and never recomputed
     * afterwards. getSourceDir fills sourceDir, getZipFile fills zipDir and getProcessingDir fills
     * processingDir; getExternalSourceFile fills sdkDir, but only once its folder exists.
     */
    public static String zipDir;
    public static String sourceDir;
    public static String processingDir;
    public static String sdkDir;
    public static volatile String currentKey;
    public static volatile String currentValue;
    public static volatile int currentState;

    public static Context appContext;

    /**
     * Returns the Wi-Fi MAC address only when ACCESS_WIFI_STATE is granted. Without the
     * permission, on any exception (a null WifiManager, WifiInfo or address included), or for the
     * placeholder addresses listed below, it returns the literal "invalid".
     */
    public static String getMacAddress2(Context context) {
        try {
            if (DeviceInfo.hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String mac = wifiInfo.getMacAddress();
                if (mac.isEmpty()) {
                    return mac;
                } else if (mac.equals("02:00:00:00:00:00") || mac.equals("00:00:00:00:00:00") || mac.equals("")) {
                    return "invalid";
                } else {
                    return mac;
                }
            }

            return "invalid";
        } catch (Exception e) {
            return "invalid";
        }
    }

    /**
     * Accepts only what Long.parseLong accepts: an optional sign, then decimal digits within the
     * long range. For example "-42" gives true, while "4.2", " 42" and "9223372036854775808" give
     * false; null and "" give false without parsing.
     */
    public static final boolean isNumeric(String str) {
        try {
            if (str == null || str.length() == 0) {
                return false;
            } else {
                Long.parseLong(str);
                return true;
            }
        } catch (Exception e) {

            return false;
        }
    }

    public static int count = 0;

    public static void safeEmptyCheck(String str) {
        try {
            TextUtils.isEmpty(str);
        } catch (Exception e) {
            MLog.printErrStackTrace("SDKResource", e);

        }

    }

    /**
     * Resolves the spec's name inside the source directory. getSourceDir's getDir call creates
     * that directory if needed, but the file itself is not created here.
     */
    public static File getSourceFile(FileSpec fileSpec) {
        return new File(getSourceDir(), fileSpec.name);
    }

    /**
     * Specs whose type FileTypes.isZip accepts live under the zip subfolder; all others sit
     * directly in the source directory.
     */
    public static File getFileByType(FileSpec fileSpec) {
        return FileTypes.isZip(fileSpec.type) ? getZipFile(fileSpec) : getSourceFile(fileSpec);
    }

    /**
     * Creates the zip subfolder of the source directory on first use and caches its path, so later
     * calls skip the isDirectory check even if the folder has since been removed.
     */
    public static File getZipFile(FileSpec fileSpec) {
        if (zipDir == null) {
            String sourceDir = getSourceDir();
            File file = new File(sourceDir, "zip");
            if (!file.isDirectory()) {
                file.mkdirs();
            }
            zipDir = file.getAbsolutePath();
        }

        return new File(zipDir, fileSpec.name);
    }

    /**
     * The tmp and apply files both use the spec's name in the processing folder and differ only by
     * suffix, so a spec named "a" maps to "a_tmp" and "a_apply" side by side.
     */
    public static File getTmpFile(FileSpec fileSpec) {
        return new File(getProcessingDir(), fileSpec.name + "_tmp");
    }

    public static File getApplyFile(FileSpec fileSpec) {
        return new File(getProcessingDir(), fileSpec.name + "_apply");
    }

    /**
     * Fills the video's fields from the file at videoId: duration divided by 1000 into fileSize,
     * width into index, height into sortOrder, rotation into sourceType and frame rate into
     * progressRatio. Returns false if the retriever could not open the file or threw. Errors are
     * reported, not rethrown. An empty path throws NullPointerException.
     */
    public static boolean retrieveVideoInfo(Video video) {
        String videoFilePath = video.videoId;

        if (TextUtils.isEmpty(videoFilePath)) {
            throw new NullPointerException("Video path cannot be null.");
        }
        VideoDataRetrieverBySoft retriever = new VideoDataRetrieverBySoft();
        boolean result = false;
        try {
            // When init returns false, every field stays untouched and result stays false. release
            // in the finally block runs on success, on failure and when an error is thrown.
            if (retriever.init(videoFilePath)) {
                // Long division truncates, so a duration of 12,345,678 is stored as 12,345.
                video.fileSize = retriever.getDuration() / 1000L;
                video.index = retriever.getWidth();
                video.sortOrder = retriever.getHeight();
                video.sourceType = retriever.getRotation();
                video.progressRatio = retriever.getFrameRate();
                result = true;
            }
        } catch (Throwable e) {
            ErrorReporter.getInstance().report(e);
        } finally {
            retriever.release();
        }

        // Runs even when retrieval failed, using whatever rotation the video already held. For 90
        // or 270 degrees, width and height are swapped so index and sortOrder describe the upright
        // frame: 1920x1080 rotated 90 becomes index 1080, sortOrder 1920.
        final int rotation = video.sourceType;

        if (rotation == 90 || rotation == 270) {
            final int width = video.index;
            final int height = video.sortOrder;
            video.index = height;
            video.sortOrder = width;
        }

        return result;
    }

    /**
     * Decodes path at a power-of-two sample size, doubles it further if needed to fit the GL
     * texture limit, retries on OutOfMemoryError, then rotates by EXIF orientation. Returns null
     * for a null path, and returns what BitmapFactory gives for a file it cannot decode.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth,
                                             int reqHeight, boolean useMaxTexture) {

        if (path == null)
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        ExifInterface exif = null;

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int height = options.outHeight;
        int width = options.outWidth;

        int sampleSize = 1;
        // Picks the largest power of two that keeps both sides above the request. For 4000x3000
        // with a 1000x1000 request, the halves are 2000x1500; both exceed the request at sample 1,
        // so the sample becomes 2. At 2 the halves drop to 1000 and 750, so the loop stops, and
        // decoding at 2 gives 2000x1500.
        if ((height > reqHeight) || (width > reqWidth)) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / sampleSize > reqHeight) && (halfWidth / sampleSize > reqWidth)) {
                sampleSize *= 2;
            }
            // Only reached when the image already exceeds the request, so a small image is never
            // checked against the texture limit.
            if (useMaxTexture) {
                // A temporary EGL context is needed to query GL_MAX_TEXTURE_SIZE
                EGL10 egl = (EGL10) EGLContext.getEGL();
                EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
                int[] version = new int[2];
                egl.eglInitialize(display, version);

                int[] configAttribs =
                        {
                                EGL10.EGL_DEPTH_SIZE, 0,
                                EGL10.EGL_STENCIL_SIZE, 0,
                                EGL10.EGL_RED_SIZE, 8,
                                EGL10.EGL_GREEN_SIZE, 8,
                                EGL10.EGL_BLUE_SIZE, 8,
                                EGL10.EGL_ALPHA_SIZE, 8,
                                EGL10.EGL_RENDERABLE_TYPE, 4,
                                EGL10.EGL_NONE
                        };
                int[] numConfig = new int[1];
                egl.eglChooseConfig(display, configAttribs, null, 0, numConfig);

                // The first eglChooseConfig call only counts the matching configs; the second
                // fills an array of that size, and the first match is used.
                int configSize = numConfig[0];
                EGLConfig[] configs = new EGLConfig[configSize];
                egl.eglChooseConfig(display, configAttribs, configs, configSize, numConfig);
                EGLConfig config = configs[0];

                int[] contextAttribs =
                        {
                                12440 /* EGL_CONTEXT_CLIENT_VERSION */, 2,
                                EGL10.EGL_NONE
                        };
                // The context, the 100x100 pbuffer surface and the make-current call exist only so
                // glGetIntegerv has a current GL context on the calling thread. They are unbound
                // and destroyed right after the query.
                EGLContext eglContext = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextAttribs);
                int[] surfaceAttribs =
                        {
                                EGL10.EGL_WIDTH, 100,
                                EGL10.EGL_HEIGHT, 100,
                                EGL10.EGL_NONE
                        };
                EGLSurface surface = egl.eglCreatePbufferSurface(display, config, surfaceAttribs);
                egl.eglMakeCurrent(display, surface, surface, eglContext);
                GL10 gl = (GL10) eglContext.getGL();
                int[] maxTextureSizeHolder = new int[1];
                GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSizeHolder, 0);
                int maxTextureSize = maxTextureSizeHolder[0];
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(display, surface);
                egl.eglDestroyContext(display, eglContext);

                // Each side must fit the limit on its own. With a limit of 4096, a 10000x3000
                // image at sample 2 is still 5000 wide, so the sample becomes 4 and the width
                // 2500.
                while ((height / sampleSize > maxTextureSize) || (width / sampleSize > maxTextureSize)) {
                    sampleSize *= 2;
                }
            }
        }

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;

        // 加载图片，如果OutOfMemoryError，则在此基础上*2调整采样率，继续测试
        boolean decoded = false; // 是否解码成功
        // An OutOfMemoryError doubles inSampleSize and tries again, so 2 becomes 4, then 8, until
        // a decode finishes. A decode that returns null without throwing still counts as finished,
        // and after continue the loop exits through the decoded check.
        while (true) {
            if (decoded)
                break;

            try {
                bitmap = BitmapFactory.decodeFile(path, options);
                decoded = true;
                continue;
            } catch (OutOfMemoryError e) {
                Log.w("BitmapLoadUtils", "BitmapLoadUtils decode OutOfMemoryError");
            }
            options.inSampleSize *= 2;
        }

        // If EXIF cannot be read, the error is logged and exif stays null, so the bitmap is
        // returned as decoded, without rotation.
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            MDLog.printErrStackTrace("OlaaImage", e);
        }

        if (exif == null)
            return bitmap;

        // 获取图片角度，如果有旋转角度则修转图片为正向
        int orientation = exif.getAttributeInt("Orientation", 1);
        // Only EXIF orientations 6, 3 and 8 map to 90, 180 and 270 degrees. Value 1, every other
        // value and a missing tag (which reads as 1) leave degrees at 0 and skip rotation.
        int degrees = 0;
        if (orientation == 6)
            degrees = 90;
        else if (orientation == 3)
            degrees = 180;
        else if (orientation == 8)
            degrees = 270;

        // Rotates about the centre with filtering. createBitmap may hand back the same object, so
        // the source is recycled only when a different bitmap came back; an OutOfMemoryError here
        // keeps the unrotated bitmap.
        if ((degrees != 0) && (bitmap != null)) {
            Matrix matrix = new Matrix();
            matrix.setRotate(degrees, bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);

            try {
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(),
                        matrix, true);
                if (bitmap != rotated)
                    bitmap.recycle();

                bitmap = rotated;
            } catch (OutOfMemoryError e) {
            }
        }

        return bitmap;
    }

    /**
     * Builds a string of the form prefix/sdkVersion Android/sdkBuild (model; Android release;
     * Gapps 0 or 1; language_country; 1; manufacturer). A model or manufacturer that
     * hasControlChars flags is URL-encoded, and an empty one becomes placeholder text.
     */
    public static String getUserAgent() {
        StringBuffer sbDeviceInfo = new StringBuffer();

        sbDeviceInfo.append("CosmosVideo/");
        sbDeviceInfo.append(SdkConfig.sdkVersion);
        sbDeviceInfo.append(" Android/");
        sbDeviceInfo.append(SdkConfig.sdkBuild);
        sbDeviceInfo.append(" (");

        String model = new StringBuilder().append(!TextUtils.isEmpty(Build.MODEL) ? !hasControlChars(Build.MODEL) ? Build.MODEL : urlEncode(Build.MODEL) : "unknown").append(";").toString();

        sbDeviceInfo.append(model);

        sbDeviceInfo.append(" ");
        sbDeviceInfo.append(new StringBuilder().append("Android ").append(Build.VERSION.RELEASE).append(";").toString());

        boolean hasGoogleMap = false;
        // Gapps is 1 only when the MapActivity class loads through Class.forName. Any Throwable,
        // NoClassDefFoundError included, gives 0.
        try {
            Class.forName("com.google.android.maps.MapActivity");
            hasGoogleMap = true;
        } catch (Throwable t) {
            hasGoogleMap = false;
        }

        sbDeviceInfo.append(" ");
        String gapps = new StringBuilder().append("Gapps ").append(hasGoogleMap ? 1 : 0).append(";").toString();
        sbDeviceInfo.append(gapps);

        sbDeviceInfo.append(" ");
        // A default locale of English in the United States yields "en_US;", while a locale with no
        // country yields "en_;".
        String lan = new StringBuilder().append(Locale.getDefault().getLanguage()).append("_").append(Locale.getDefault().getCountry()).append(";").toString();
        sbDeviceInfo.append(lan);

        sbDeviceInfo.append(" ");
        sbDeviceInfo.append("1; ");

        String manu = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manu)) {
            manu = "unknow manufacturer";
        }

        manu = hasControlChars(manu) ? urlEncode(manu) : manu;
        sbDeviceInfo.append(manu);

        sbDeviceInfo.append(")");

        String userAgent = sbDeviceInfo.toString();
        try {

            userAgent = new String(userAgent.getBytes(), "UTF-8");
        } catch (Exception e) {

        }

        return userAgent;
    }

    /**
     * True when any char is at or below 31 or at or above 127, so tabs, DEL and every non-ASCII
     * letter count. Null and "" give false; "Pixel" gives false and "Café" gives true.
     */
    public static boolean hasControlChars(String s) {
        if (!TextUtils.isEmpty(s)) {
            for (char c : s.toCharArray()) {
                if (c <= 31 || c >= 127) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Encodes as application/x-www-form-urlencoded in UTF-8, so spaces become "+". On any
     * exception, a null text included, it returns "unknown" rather than the input.
     */
    public static String urlEncode(String text) {
        String retText = "unknown";
        try {
            retText = URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
        }

        return retText;
    }

    /**
     * getDir creates the private "mm_source" directory if needed. The path is computed once and
     * then served from sourceDir.
     */
    public static String getSourceDir() {
        if (sourceDir == null) {
            File sourceDirFile = baseContext.getDir("mm_source", Context.MODE_PRIVATE);
            sourceDir = sourceDirFile.getAbsolutePath();
        }

        return sourceDir;
    }

    /**
     * Opens the private "mm_media_sdk" preferences only while the field is null, so later calls
     * keep the first instance.
     */
    public static void initPreferences() {
        if (preferences == null) {
            preferences = baseContext.getSharedPreferences("mm_media_sdk", Context.MODE_PRIVATE);
        }
    }

    /**
     * The first caller wins and later contexts are ignored. It stores the application context
     * rather than the one passed in, so an Activity given here is not retained. The lock is the
     * XUIBitmap class object, shared with any other code that synchronizes on that class.
     */
    public static void initAppContext(Context context) {
        synchronized (XUIBitmap.class) {
            if (appContext == null) {
                appContext = context.getApplicationContext();
            }
        }
    }

    /**
     * Same lazy pattern as getZipFile, using a "processing" subfolder of the source directory.
     */
    public static String getProcessingDir() {
        if (processingDir == null) {
            File file = new File(getSourceDir(), "processing");
            if (!file.isDirectory()) {
                file.mkdirs();
            }
            processingDir = file.getAbsolutePath();
        }
        return processingDir;
    }

    /**
     * Collects the files in the log directory named prefix, underscore and eight date digits and
     * ending ".xlog". It drops those older than backDays, sorts for POSITIVE or FLASHBACK, trims
     * to maxFileCount and returns the rest. A dropped file is deleted on disk only when
     * removeOutOfDue or removeExcess allows it. Returns null for a null config, a missing
     * directory, or when no file is left.
     */
    @SuppressLint("LogUse")
    public static File[] listLogFiles(FileWriteConfig log, SortOrder order, int backDays, int maxFileCount, boolean removeOutOfDue, boolean removeExcess) {

        if (log == null) return null;

        File logDir = new File(log.getLogDir());
        if (!logDir.exists() || !logDir.isDirectory()) return null;

        File[] files = logDir.listFiles();
        if (files == null || files.length == 0) return null;

        // The underscore is part of the prefix, so with prefix "app" a file must start with
        // "app_". The eight characters after it are read as the date.
        String prefix = log.getFilePrefix() + "_";

        List<File> logFiles = new ArrayList<File>();
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith(prefix) && name.endsWith(".xlog")) {
                logFiles.add(file);
            }
        }

        if (logFiles.isEmpty()) {
            return null;
        }


        int strLen = prefix.length();
        int dateLen = 8;
        int endNameLen = strLen + dateLen;

        // 过滤掉非数字的文件
        Iterator<File> iterator = logFiles.iterator();
        // Removes names whose eight characters after the prefix don't parse as a long, or that are
        // too short for the substring. Later parseLong calls on the remaining names then succeed.
        while (iterator.hasNext()) {
            File logFile = iterator.next();

            boolean isNumber = true;
            try {
                Long.parseLong(logFile.getName().substring(strLen, endNameLen));
            } catch (Throwable e) {
                isNumber = false;
            }
            if (!isNumber) {
                iterator.remove();
            }

        }

        // 根据天数删除文件
        if (backDays >= 0) {
            // A negative backDays skips age filtering. The cutoff is now minus backDays whole
            // days, formatted yyyyMMdd in the default zone, and files with a smaller date number
            // are dropped. For example, backDays 7 subtracts 604,800,000 ms, and backDays 0 keeps
            // only files dated today or later.
            long backDaysMs = backDays * 24L * 60 * 60 * 1000;
            long deleteLine = System.currentTimeMillis() - backDaysMs;
            Date deleteLineDate = new Date(deleteLine);

            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            String deleteLineDateStr = format.format(deleteLineDate);

            Iterator<File> deleteLineIterator = logFiles.iterator();
            while (deleteLineIterator.hasNext()) {
                File logFile = deleteLineIterator.next();
                String name = logFile.getName();
                try {
                    long dateFileNameInt = Long.parseLong(name.substring(strLen, endNameLen));
                    long deleteLineDataInt = Long.parseLong(deleteLineDateStr);

                    if (dateFileNameInt >= deleteLineDataInt) {
                        continue;
                    }
                } catch (Throwable e) {
                    logError("MMFile", e);
                }

                // 删除日期老的文件
                if (removeOutOfDue) {
                    // 删除文件
                    try {
                        logFile.delete();
                    } catch (Exception e) {
                        logError("MMFile", e);
                    }
                }
                // The file leaves the list whether or not it was deleted on disk, so with
                // removeOutOfDue false old files simply stop being reported.
                deleteLineIterator.remove();
            }
        }

        // 根据最大文件数删除文件
        // 日志文件排序，以便按照文件顺序删除
        // 包括"_以及日期的长度
        int datePos = prefix.length();
        // Offsets handed to FileNameComparator. With prefix "app_" of length 4, the date starts at
        // 4, bodyPos is 12 and indexPos is 13.
        int bodyPos = datePos + 8;
        int indexPos = bodyPos + 1;
        // Only POSITIVE and FLASHBACK sort. Any other order keeps the sequence listFiles produced,
        // which File leaves unspecified, and trimming then drops from the front of that sequence.
        if (order == SortOrder.POSITIVE || order == SortOrder.FLASHBACK) {
            Collections.sort(logFiles,
                    new FileNameComparator(datePos, bodyPos, order, indexPos));
        }

        if (maxFileCount > 0 && logFiles.size() > maxFileCount) {
            // With FLASHBACK the surplus comes off the end of the list, otherwise off the front.
            // For 12 files and maxFileCount 10, indices 11 and 10 go, or else the first two. A
            // maxFileCount of 0 or below disables the limit.
            if (order == SortOrder.FLASHBACK) {
                // 删除最后的文件
                for (int i = logFiles.size() - 1; i >= maxFileCount; i--) {
                    if (removeExcess) {
                        // 删除文件
                        try {
                            logFiles.get(i).delete();
                        } catch (Exception e) {
                            logError("MMFile", e);
                        }
                    }
                    logFiles.remove(i);
                }
            } else {
                Iterator<File> fileIterator = logFiles.iterator();
                int excess = logFiles.size() - maxFileCount;
                for (int i = 0; i < excess; i++) {
                    File logFile = fileIterator.next();
                    // 删除文件
                    if (removeExcess) {
                        try {
                            logFile.delete();
                        } catch (Exception e) {
                            logError("MMFile", e);
                        }
                    }
                    fileIterator.remove();
                }
            }
        }

        // An empty result, for example when every file is older than the cutoff, is reported as
        // null rather than an empty array.
        if (logFiles.isEmpty()) {
            return null;
        }

        return logFiles.toArray(new File[logFiles.size()]);
    }

    /**
     * Logs an empty first message, then the stack trace as a second entry under the same tag.
     */
    public static void logError(final String tag, final Throwable e) {
        Log.e(tag, String.format(""));
        Log.e(tag, Log.getStackTraceString(e));
    }

    /**
     * A null args array logs format verbatim. Calling with no extra arguments passes an empty
     * array, not null, so format still goes through String.format, and a literal percent sign must
     * be written as %%.
     */
    public static void logInfo(String tag, String format, Object... args) {
        Log.i(tag, args != null ? String.format(format, args) : format);
    }

    /**
     * Same formatting rule as logInfo, at debug level.
     */
    public static void logDebug(String tag, String format, Object... args) {
        Log.d(tag, args != null ? String.format(format, args) : format);
    }

    /**
     * Calendar days from time2's date to time1's, in the default time zone.
     */
    public static int daysBetween(long time1, long time2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(time2);

        // Each instant is shifted by its own zone and DST offset before integer division by
        // 86,400,000, so both are counted in local days. At UTC+1, 23:00 UTC on day 0 is
        // 82,800,000 + 3,600,000 = 86,400,000, which is local day 1.
        long day1 = (time1 + cal1.get(Calendar.ZONE_OFFSET) + cal1.get(Calendar.DST_OFFSET)) / 86400000L;
        long day2 = (time2 + cal2.get(Calendar.ZONE_OFFSET) + cal2.get(Calendar.DST_OFFSET)) / 86400000L;

        return (int) (day1 - day2);
    }

    /**
     * True when both instants fall on the same local day as daysBetween counts it, such as 00:01
     * and 23:59 of one date.
     */
    public static boolean isSameDay(long time1, long time2) {
        return daysBetween(time1, time2) == 0;
    }

    /**
     * Deletes depth first and stops at the first child it cannot delete, returning false and
     * leaving the rest in place. A path that doesn't exist counts as success. A directory whose
     * listFiles returns null goes straight to delete, which fails if it still has contents.
     */
    public static boolean deleteFileTree(File file) {
        if (!file.exists()) {
            return true;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (!deleteFileTree(f)) {
                        return false;
                    }
                }
            }
        }

        return file.delete();
    }

    /**
     * Unlike deleteFileTree, this keeps going past failed deletes and reports nothing. The
     * directory itself is deleted last, after its children, because a non-empty directory cannot
     * be deleted.
     */
    public static final void deleteDirectory(File file) {
        try {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        deleteDirectory(child);
                    } else {
                        child.delete();
                    }
                }
            }
            file.delete();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Null is ignored and only IOException is swallowed; a RuntimeException thrown by close still
     * propagates.
     */
    public static void closeStream(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * Behaves like closeStream for its single argument.
     */
    public static void closeQuietly(Closeable closeable) {
        for (Closeable item : new Closeable[]{closeable}) {
            try {
                if (item != null) {
                    item.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Converts dp to pixels with the display density of AppContext.context and rounds to the
     * nearest integer, so 10 dp at density 2.75 gives 27.5, rounded to 28.
     */
    public static int dpToPx(float dpValue)
    {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, AppContext.context.getResources().getDisplayMetrics()));
    }

    /**
     * Reads widthPixels from AppContext.context's resources, so that context must be set first.
     */
    public static int getScreenWidth()
    {
        return AppContext.context.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * Scales uniformly by the smaller of maxWidth/width and maxHeight/height, so the result fits
     * both limits. The bitmap comes back unchanged only when both ratios exceed 1. For 2000x1000
     * into 1000x1000, sx is 0.5 and sy 1.0, so the scale is 0.5 and the result 1000x500. A bitmap
     * too large on just one axis is still shrunk.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        float targetScale;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float sx = (float) maxWidth / width;
        float sy = (float) maxHeight / height;

        if (sx > 1 && sy > 1) {
            return bitmap;
        }

        if (sx > sy) {
            targetScale = sy;
        } else {
            targetScale = sx;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(targetScale, targetScale);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return bitmap;
    }

    /**
     * Skips the first character and parses hex pairs at positions 1, 3 and 5 plus everything from
     * 7 on, then moves each of the four values from one toward another by radio. The compound +=
     * truncates back to int: 0x00 toward 0xFF at radio 0.5 gives 127.5, stored as 127 and printed
     * "7f". Strings shorter than eight characters throw.
     */
    public static String blendColor(String one, String another, float radio) {
        int[] a = new int[4];
        int[] b = new int[4];
        a[0] = Integer.parseInt(one.substring(1, 3), 16);
        a[1] = Integer.parseInt(one.substring(3, 5), 16);
        a[2] = Integer.parseInt(one.substring(5, 7), 16);
        a[3] = Integer.parseInt(one.substring(7), 16);

        b[0] = Integer.parseInt(another.substring(1, 3), 16);
        b[1] = Integer.parseInt(another.substring(3, 5), 16);
        b[2] = Integer.parseInt(another.substring(5, 7), 16);
        b[3] = Integer.parseInt(another.substring(7), 16);

        a[0] += (b[0] - a[0]) * radio;
        a[1] += (b[1] - a[1]) * radio;
        a[2] += (b[2] - a[2]) * radio;
        a[3] += (b[3] - a[3]) * radio;

        StringBuilder res = new StringBuilder("#");
        res.append(toHex2(a[0]));
        res.append(toHex2(a[1]));
        res.append(toHex2(a[2]));
        res.append(toHex2(a[3]));

        return res.toString();
    }

    /**
     * Pads a single hex digit with a leading zero, so 10 gives "0a". Values of 256 and above give
     * three or more digits, and negatives give eight.
     */
    public static String toHex2(int param) {
        String hexStr = Integer.toHexString(param);
        return hexStr.length() == 1 ? "0" + hexStr : hexStr;
    }

    public static <T> List<T> newEmptyList() {
        return new e.p.a.a.b_2<>(Collections.emptyList());
    }

    /**
     * A null list throws NullPointerException naming the argument. The shared empty list and a_2
     * instances come back as they are. Any other list is passed to a new a_2, and if that holds a
     * null the call throws IllegalArgumentException: name "tags" gives "tags.contains(null)".
     */
    public static <T> List<T> toImmutableList(String name, List<T> list) {
        if (list == null) {
            throw new NullPointerException(name + " == null");
        }
        if (list instanceof e.p.a.a.b_2) {
            list = (List<T>) ((e.p.a.a.b_2<T>) list).b;
        }
        if (list == Collections.emptyList() || list instanceof e.p.a.a.a_2) {
            return list;
        }
        List<T> checkedList = new e.p.a.a.a_2<>(list);
        if (checkedList.contains(null)) {
            throw new IllegalArgumentException(name + ".contains(null)");
        }
        return checkedList;
    }

    /**
     * A null list throws NullPointerException naming the argument. Ordinary lists are copied into
     * a new ArrayList, so later changes on either side don't reach the other. The shared empty
     * list and a_2 instances are passed to a new b_2 instead.
     */
    public static <T> List<T> toSafeList(String name, List<T> list) {
        if (list == null) {
            throw new NullPointerException(name + " == null");
        }
        if (list != Collections.emptyList() && !(list instanceof e.p.a.a.a_2)) {
            return new ArrayList<>(list);
        }

        return new e.p.a.a.b_2<>(list);
    }

    /**
     * Last accepted click for isFastDoubleClick, shared by every view; a click on another view
     * replaces it.
     */
    public static int lastClickViewId;
    public static long lastClickTime;

    /**
     * Returns true for a click on a view with the same id within interval ms of the last accepted
     * click, and such a click does not update the record. With interval 500 and clicks at 0, 300
     * and 600 ms, the 300 click is rejected and the 600 click is accepted. Math.abs also counts a
     * clock moved back by less than interval as fast. A null view returns false without touching
     * the state.
     */
    public static boolean isFastDoubleClick(View v, long interval) {
        if (v == null) {
            return false;
        }
        int id = v.getId();
        long now = System.currentTimeMillis();
        long offTime = now - lastClickTime;
        if (Math.abs(offTime) < interval && id == lastClickViewId) {
            return true;
        }
        lastClickTime = now;
        lastClickViewId = id;
        return false;
    }

    /**
     * Checks by index with get, so each call costs a linked list a walk per element. The message
     * names the first null index, as in "Element at index 2 is null".
     */
    public static void checkNoNullElements(List<?> list) {
        if (list == null) {
            throw new NullPointerException("list == null");
        }
        final int SIZE = list.size();
        for (int i = 0; i < SIZE; i++) {
            if (list.get(i) == null) {
                throw new NullPointerException("Element at index " + i + " is null");
            }
        }
    }

    public static void checkNotNull(Object pUnchecked, String pMessage) {
        if (pUnchecked == null) throw new NullPointerException(pMessage);
    }

    /**
     * Two nulls compare equal; a null left with a non-null right gives false without calling
     * equals.
     */
    public static boolean equalsSafe(Object left, Object right) {
        return left == right || (left != null && left.equals(right));
    }

    /**
     * Replaces each element in place with adapter.redact of it, so from must support set. Its size
     * is read once, so the list must not change length during the loop.
     */
    public static <T> void redactList(List<T> from, ProtoAdapter<T> adapter) {
        int size = from.size();
        for (int i = 0; i < size; i++) {
            T item = from.get(i);
            from.set(i, adapter.redact(item));
        }
    }

    /**
     * Reads the "_data" column of the first matching row only; a null cursor or an empty result
     * gives null. A provider without that column makes getColumnIndexOrThrow throw
     * IllegalArgumentException. The cursor is closed in finally even when reading throws.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = MediaStore.MediaColumns.DATA; // "_data"
        String filePath = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection,
                    selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                filePath = cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return (filePath == null) ? null : filePath;
    }

    /**
     * Uses a hidden ".mm_sdk_source" folder at the external storage root. If mkdirs cannot create
     * it, the path is still returned but not cached, so the next call tries again; once the folder
     * exists, sdkDir caches it.
     */
    public static File getExternalSourceFile(FileSpec fileSpec) {
        String dirPath;
        if (sdkDir == null) {
            File storageDir = Environment.getExternalStorageDirectory();
            File internalDir = new File(storageDir, ".mm_sdk_source");
            if (!internalDir.isDirectory()) {
                internalDir.mkdirs();
            }
            if (!internalDir.isDirectory()) {
                dirPath = internalDir.getAbsolutePath();
            } else {
                sdkDir = internalDir.getAbsolutePath();
                dirPath = sdkDir;
            }
        } else {
            dirPath = sdkDir;
        }
        return new File(dirPath, fileSpec.name);
    }

    /**
     * Only gravity 80 gets an animation, sliding in at the bottom on entry and out at the bottom
     * on exit; any other gravity returns -1.
     */
    public static int getPickerAnimation(int gravity, boolean isEnterAnimation) {
        if (gravity != 80) {
            return -1;
        }
        return isEnterAnimation ? AnimRes.pickerview_slide_in_bottom : AnimRes.pickerview_slide_out_bottom;
    }

    /**
     * An out-of-range index or a null filter gives a new e_2. A filter with at least one path set
     * also gets e_2 when neither named file exists, and one existing file is enough to go on. A
     * filter with both paths null skips the file check and, like any filter that passes, is built
     * from its process units into a j_2.
     */
    public static n.a.a.b.b_2 getFilterGroup(int index, List<MMPresetFilter> filters) {
        if (index < filters.size() && index >= 0) {
            MMPresetFilter filter = filters.get(index);
            if (filter != null && (filter.lookupPath != null || filter.manifestPath != null)) {
                File lookupFile = filter.lookupPath != null ? new File(filter.lookupPath) : null;
                File manifestFile = filter.manifestPath != null ? new File(filter.manifestPath) : null;
                // Neither resource file exists: fall back to an empty filter
                if ((lookupFile == null || !lookupFile.exists()) && (manifestFile == null || !manifestFile.exists())) {
                    return new n.a.a.b.b.e_2();
                }
            }
            if (filter == null) {
                return new n.a.a.b.b.e_2();
            }
            return new j_2(MMFilter.getFilterGroupByUnits(filter.getProcessUnits(), AppContext.context));
        }
        return new n.a.a.b.b.e_2();
    }

    /** A picked birthday as the server takes it: yyyy-MM-dd, e.g. 1990-03-05. */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /**
     * Month numbers are 1-based, 1 for January through 12 for December. Anything else,
     * Calendar.MONTH's 0-based values included, returns "".
     */
    public static String getMonthName(int month) {
        switch (month) {
            case 1:
                return DisplayUtils.getString(StringIds.date_January);
            case 2:
                return DisplayUtils.getString(StringIds.date_February);
            case 3:
                return DisplayUtils.getString(StringIds.date_March);
            case 4:
                return DisplayUtils.getString(StringIds.date_April);
            case 5:
                return DisplayUtils.getString(StringIds.date_May);
            case 6:
                return DisplayUtils.getString(StringIds.date_June);
            case 7:
                return DisplayUtils.getString(StringIds.date_July);
            case 8:
                return DisplayUtils.getString(StringIds.date_August);
            case 9:
                return DisplayUtils.getString(StringIds.date_September);
            case 10:
                return DisplayUtils.getString(StringIds.date_October);
            case 11:
                return DisplayUtils.getString(StringIds.date_November);
            case 12:
                return DisplayUtils.getString(StringIds.date_December);
            default:
                return "";
        }
    }

    /**
     * Both branches produce zero-padded year, month and day joined by hyphens, using the date's
     * fields in the default time zone; Calendar.MONTH is 0-based, hence the +1.
     * java.time.LocalDate exists only from API 26, so older devices build the same text with
     * String.format and Locale.US.
     */
    public static String format(Date date) {
        LocalDate defaultDate = null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        String dateNow;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            dateNow = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
        } else {
            defaultDate = LocalDate.of(year, month, day);
            dateNow = defaultDate.toString();
        }

        return dateNow;
    }

    public static List<CameraInfo> filterItems;

    /**
     * String x.509PublicKey
     * String signMsg
     * String sign
     * String charset
     */
    public static boolean verifySignature(String signMsg, String sign, String x509PublicKey, String charset) throws Exception {
        // A null charset defaults to UTF-8, which applies only to signMsg's bytes. The key and
        // signature strings become bytes through the platform default charset before
        // ByteEncoder.decode.
        if (charset == null) {
            charset = "utf-8";
        }

        // Any failure, such as a bad key, a decode error or an unknown charset, is rethrown as
        // SignatureException with the message and charset in its text. A signature that merely
        // doesn't match returns false instead.
        try {
            // Obtain the public key
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = ByteEncoder.decode(x509PublicKey.getBytes());
            // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding of an RSA key, or
            // generatePublic throws.
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));

            // compute signature
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initVerify(pubKey);
            signature.update((signMsg.getBytes(charset)));

            // content signature
            return signature.verify(ByteEncoder.decode(sign.getBytes()));

        } catch (Exception e) {
            throw new SignatureException("RSAcontent = " + signMsg + "; charset = " + charset, e);
        }
    }

    /**
     * Same test as hasControlChars: null or "" gives false, and any char at or below 31 or at or
     * above 127 gives true.
     */
    public static boolean hasControlCharsIn(String pField) {
        if (TextUtils.isEmpty(pField)) {
            return false;
        }
        char[] cs = pField.toCharArray();
        for (char c : cs) {
            if ((c <= 31) || (c >= 127)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves a URI to a file path. External storage documents map "primary:rest" to the storage
     * root plus "/rest", so "primary:DCIM/a.jpg" becomes root + "/DCIM/a.jpg", and other volumes
     * give null. Download documents are looked up by numeric id under public_downloads, and media
     * documents by "_id" in the image, video or audio table. Plain content URIs are queried
     * directly, file URIs return their path, and anything else gives null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(Context context, Uri uri) {
        Uri contentUri = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return new StringBuilder().append(Environment.getExternalStorageDirectory()).append("/").append(split[1]).toString();
                }
            } else {
                if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    Uri withAppendedId = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue());

                    return queryDataColumn(context, withAppendedId, null, null);
                }
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                    String type = parts[0];
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    return queryDataColumn(context, contentUri, "_id=?", new String[]{parts[1]});
                }
            }
        } else {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                return queryDataColumn(context, uri, null, null);
            }
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }

    /**
     * Reads net.dns1 through net.dns4 by calling SystemProperties.get through reflection, skipping
     * empty and repeated values. Each address is followed by ", ", so two servers give "a, b, "
     * with the trailing separator. A reflection failure keeps whatever was collected before it,
     * and "" comes back when nothing was.
     */
    public static String getDnsServers() {
        String dnsServer = "";
        ArrayList<String> DnsAdds = new ArrayList<String>();
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method method = SystemProperties.getMethod("get", new Class[]{String.class});
            for (String name : new String[]{"net.dns1", "net.dns2", "net.dns3", "net.dns4"}) {
                String value = (String) method.invoke(null, name);
                if (value != null && !"".equals(value) && !DnsAdds.contains(value)) {
                    DnsAdds.add(value);
                }
            }
        } catch (Throwable e) {
        }
        for (String addr : DnsAdds) {
            dnsServer = dnsServer + addr + ", ";
        }
        return dnsServer;
    }

    /**
     * "invalid" is assigned before anything can throw, so an exception from DeviceInfo yields
     * "invalid". Otherwise the valid id is used unless it is "invalid" or empty, in which case
     * getFallbackId derives one from the primary id.
     */
    public static String getDeviceId(Context context) {

        String deviceId = null;

        try {

            deviceId = "invalid";
            String primaryId = DeviceInfo.getPrimaryId(context);
            String validId = DeviceInfo.getValidId(context, primaryId);
            if (validId.equals("invalid") || validId.isEmpty()) {
                deviceId = DeviceInfo.getFallbackId(primaryId);
            } else {
                deviceId = validId;
            }

        } catch (Exception e) {
        }

        return deviceId;
    }

    /**
     * Reads a card id from sysfs. If the mmcblk1 type file exists, the mmcblk1 cid is returned at
     * once; otherwise the mmcblk0 cid is read when its type file exists. Each reader is closed
     * through closeStream in finally. Any exception prints its trace and returns what was read so
     * far, which is "" when nothing was.
     */
    public static String getSdCardCid() {
        String cid = "";
        try {
            File f1 = new File("/sys/block/mmcblk1/device/type");
            String line = null;
            if (f1.exists()) {
                FileReader fr1 = new FileReader(f1);
                BufferedReader br1 = new BufferedReader(fr1);
                try {
                    line = br1.readLine();
                } finally {
                    closeStream(br1);
                }
                Boolean isExternalSd = Boolean.valueOf(line.toLowerCase().contentEquals("sd"));
                if (isExternalSd != null) {
                    FileReader frCid = new FileReader("/sys/block/mmcblk1/device/" + "cid");
                    BufferedReader brCid = new BufferedReader(frCid);
                    try {
                        return brCid.readLine();
                    } finally {
                        closeStream(brCid);
                    }
                }
            }

            File f0 = new File("/sys/block/mmcblk0/device/type");
            if (f0.exists()) {
                FileReader fr = new FileReader(f0);
                BufferedReader br = new BufferedReader(fr);
                try {
                    line = br.readLine();
                } finally {
                    closeStream(br);
                }
                Boolean isSdcard0 = Boolean.valueOf(line.toLowerCase().contentEquals("mmc"));
                if (isSdcard0 != null) {

                    FileReader frCid = new FileReader("/sys/block/mmcblk0/device/" + "cid");
                    BufferedReader brCid = new BufferedReader(frCid);
                    try {
                        cid = brCid.readLine();
                    } finally {
                        closeStream(brCid);
                    }
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }

        return cid;
    }
}
