/*
 * Activity that decodes a downsampled, EXIF-upright preview into an ImageCropView, then maps the
 * chosen rectangle back to source pixels on confirm. decodeSampledBitmap sets exifAngle,
 * imageWidth, imageHeight and scale, and the CropTask constructor reads them, so the decode must
 * finish before a crop starts. The task decodes just that region from the source, limits its size,
 * rotates it and writes outFilePath while holding fileLock. Every exit goes through
 * finishWithResult or finishWithCode, and Tracker reports each outcome to analytics.
 */
package com.zenrodor.framework.utils.crop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import common.util.DisplayUtils;

import com.galravan.mdlog.MDLog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrodor.framework.utils.crop.view.ImageCropView;

import app.context.AppContextHolder;
import framework.task.BackgroundTaskHelper;
import app.log.ImagePreviewLayouts;
import app.log.ResourceIds;
import app.log.StringIds;
import app.analytics.AnalyticsTracker;
import app.dragsort.MediaPickerReceiver;
import app.ui2.BaseActivity;
import app.media.util.MediaUtils;
import app.util.LogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Crops an image. It decodes a downsampled preview for the crop view, then decodes the selected
 * region again from the source in the background and writes it to outFilePath. Results are
 * RESULT_OK (carrying outFilePath under KEY_OUT_FILE_PATH), RESULT_CANCELED, -1001 or -1002.
 */
public class ImageCropActivity extends BaseActivity implements View.OnClickListener {
    
    public ImageCropView cropView;
    public TextView cancelView;
    public TextView finishView;
    /**
     * Set on the first confirm and never cleared, so repeated taps cannot queue a second CropTask.
     */
    public boolean cropStarted;
    
    public Uri sourceUri;
    public String outFilePath;
    public int saveQuality;
    public Bitmap bitmap;
    /**
     * Only an initial value: readIntentExtras replaces both limits with the extras, or with 1080.
     */
    public int maxHeight = DisplayUtils.getScreenHeight() * 2; // 最大宽高
    public int maxWidth = maxHeight;
    /**
     * 0 selects JPEG in saveBitmap, and any other value selects PNG.
     */
    public int compressFormat;
    public int minSize;
    public int aspectX, aspectY; // 宽高比
    /**
     * Added to exifAngle when the crop rectangle is mapped back to the source.
     */
    public float rotation = 0;
    /**
     * One of 0, 90, 180 or 270, from readExifRotation.
     */
    public int exifAngle = 0;
    /**
     * Source size as reported by the bounds pass, before any EXIF rotation.
     */
    public int imageWidth = 0, imageHeight = 0;
    /**
     * Preview width over source width, measured before rotation: a 4000 px wide source decoded
     * 1000 px wide gives 0.25.
     */
    public float scale = 1;
    public final Lock fileLock = new ReentrantLock();
    public String category = "other";
    public Tracker tracker = new Tracker();
    
    /**
     * Built on the UI thread, where it shows the dialog and converts the rectangle. The decode and
     * save run in doInBackground, and the resulting File reaches onPostExecute.
     */
    private class CropTask extends BackgroundTaskHelper.Task {
        public int rotationDegrees = 0;
        public Rect cropRect = new Rect();
        public ProgressDialog progressDialog;
        
        public CropTask(Activity activity, RectF rectf) {
            progressDialog = ProgressDialog.show(activity, null, AppContextHolder.context.getString(StringIds.crop_loading));
            Matrix mMatrix = new Matrix();
            // Undoes the preview downsampling: with scale 0.25, preview x = 100 maps to source x =
            // 400.
            mMatrix.postScale(1 / scale, 1 / scale);
            rotationDegrees = (int) (rotation + exifAngle);
            // Removes whole turns, so 450 becomes 90. Angles other than 90, 180 and 270 keep the
            // scale-only matrix.
            rotationDegrees = rotationDegrees - (rotationDegrees / 360) * 360;
            switch (rotationDegrees) {
                // Inverse of a clockwise quarter turn: (x, y) becomes (y, imageHeight - x). So the
                // rotated image's top-left corner maps to the source's bottom-left corner, which
                // is where it came from.
                case 90:
                    mMatrix.postRotate(-90, 0, 0);
                    mMatrix.postTranslate(0, imageHeight);
                    break;
                case 180:
                    mMatrix.postRotate(-180, 0, 0);
                    mMatrix.postTranslate(imageWidth, imageHeight);
                    break;
                case 270:
                    mMatrix.postRotate(-270, 0, 0);
                    mMatrix.postTranslate(imageWidth, 0);
                    break;
            }
            // mapRect stores the bounding box of the mapped corners, so left stays below right
            // even after rotation.
            mMatrix.mapRect(rectf);
            // Rounds to the nearest pixel and clamps to the source bounds, so 399.6 becomes 400
            // and -0.3 becomes 0.
            cropRect.left = Math.max(0, (int) (rectf.left + 0.5));
            cropRect.top = Math.max(0, (int) (rectf.top + 0.5));
            cropRect.right = Math.min(imageWidth, (int) (rectf.right + 0.5));
            cropRect.bottom = Math.min(imageHeight, (int) (rectf.bottom + 0.5));
        }
        
        @Override
        public Object doInBackground(Object param) throws Exception {
            BitmapRegionDecoder decoder;
            InputStream regionStream = null;
            try {
                // If no region decoder can be opened, the task saves the cropped preview that
                // startCrop stored in bitmap instead.
                regionStream = openStream(sourceUri.getPath());
                decoder = BitmapRegionDecoder.newInstance(regionStream, false);
            } catch (IOException e) {
                MediaUtils.closeStream(regionStream);
                return saveBitmap(bitmap);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            int sampleSize = 1;
            int w = Math.max(0, cropRect.right - cropRect.left);
            int h = Math.max(0, cropRect.bottom - cropRect.top);
            // The region is rotated after decoding, so at 90 and 270 degrees the limits are
            // swapped. With limits of 720 wide and 1280 high, the unrotated region may be 1280
            // wide and 720 high.
            boolean swapAxes = rotationDegrees == 90 || rotationDegrees == 270;
            int maxW = swapAxes ? maxHeight : maxWidth;
            int maxH = swapAxes ? maxWidth : maxHeight;
            if (h > maxH || w > maxW) {
                // Doubles the sample size only while a halved decode would still meet both limits.
                // For a 3000x4000 region with limits of 720x1280, 2000 >= 1280 and 1500 >= 720
                // give 2; then 1000 < 1280 stops the loop.
                while ((h / 2) / sampleSize >= maxH && (w / 2) / sampleSize >= maxW) {
                    sampleSize *= 2;
                }
            }
            options.inSampleSize = sampleSize;
            Bitmap newFragment;
            try {
                newFragment = decoder.decodeRegion(cropRect, options);
            } finally {
                decoder.recycle();
                MediaUtils.closeStream(regionStream);
            }
            // Sampling only uses halvings, so a decode that is still too large goes through
            // MediaUtils.scaleBitmap with the same limits.
            if (newFragment.getWidth() > maxW || newFragment.getHeight() > maxH) {
                newFragment = MediaUtils.scaleBitmap(newFragment, maxW, maxH);
            }
            
            // Applies the combined rotation, so the saved file matches the orientation of the
            // preview.
            if (rotationDegrees != 0) {
                Matrix m = new Matrix();
                m.postRotate(rotationDegrees);
                newFragment = Bitmap.createBitmap(newFragment, 0, 0, newFragment.getWidth(), newFragment.getHeight(), m, true);
            }
            return saveBitmap(newFragment);
        }
        
        @Override
        public void onPostExecute(Object o) {
            File file = (File) o;
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (file != null && !isFinishing()) {
                    finishWithResult();
                }
            } catch (Exception e) {
            }
        }
        
        @Override
        public void onPreExecute() {
            // Shows again the dialog created in the constructor, for the case where it was
            // dismissed before execution.
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
        
        public File saveBitmap(Bitmap bitmap) {
            FileOutputStream out = null;
            File outFile = null;
            try {
                // A null bitmap throws here and ends in the catch as result -1001.
                bitmap.getWidth(); // checkValid
                bitmap.getHeight(); // checkValid
                fileLock.lock();
                outFile = new File(outFilePath);
                out = new FileOutputStream(outFile);
                bitmap.compress(compressFormat == 0 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, saveQuality, out);
                out.flush();
            } catch (Exception e) {
                finishWithCode(-1001);
                tracker.logError(e.getMessage());
                MediaPickerReceiver.reportError(e);
            } finally {
                fileLock.unlock();
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception e) {
                    }
                }
            }
            return outFile;
        }
        
        @Override
        public void onError(Exception e) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            finishWithCode(-1001);
            MediaPickerReceiver.reportError(e);
            tracker.logError(e.getMessage());
        }
    }
    
    /**
     * A path under /asset/ is opened from the app's assets with the prefix removed, so
     * /asset/img/a.jpg opens img/a.jpg. Any other path opens sourceUri through the content
     * resolver, and sourceId is then ignored.
     */
    public final InputStream openStream(String sourceId) throws IOException {
        if (sourceId.startsWith("/asset/")) {
            String assetName = sourceId.substring(sourceId.indexOf("/asset/") + "/asset/".length(), sourceId.length());
            return getAssets().open(assetName);
        }
        return getContentResolver().openInputStream(sourceUri);
    }
    
    /**
     * Only the three pure rotations give a non-zero angle. Mirrored orientations, missing tags and
     * read errors all give 0.
     */
    public int readExifRotation(String path) {
        int rotateDegree = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotateDegree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotateDegree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateDegree = 270;
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rotateDegree;
    }
    
    /**
     * Runs the loop twice: a bounds-only pass chooses inSampleSize, then a real decode returns the
     * preview rotated upright. On OutOfMemoryError it retries once with a 640x640 target. Since
     * 640 is not above 640, the retry cannot recurse again.
     */
    public final Bitmap decodeSampledBitmap(Uri fileUri, int reqWidth, int reqHeight) throws Throwable {
        InputStream stream = null;
        try {
            String path = fileUri.getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // read exif angle
            exifAngle = readExifRotation(path);
            while (true) {
                stream = openStream(path);
                Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
                if (options.inJustDecodeBounds) {
                    int targetWidth = Math.min(reqWidth, maxWidth);
                    int targetHeight = Math.min(reqHeight, maxHeight);
                    imageWidth = options.outWidth;
                    imageHeight = options.outHeight;
                    // Swaps the axes for quarter turns, so the sizes are compared in display
                    // orientation.
                    int outWidth = exifAngle == 90 || exifAngle == 270 ? options.outHeight : options.outWidth;
                    int outHeight = exifAngle == 90 || exifAngle == 270 ? options.outWidth : options.outHeight;
                    // The side farther from its target decides the divisor. For a 4000x3000 source
                    // with a 1080x1080 target, the width is off by 2920 and the height by 1920, so
                    // 4000 / 1080 gives 3. The decoder may round this down to a power of two.
                    boolean heightDrives = Math.abs(outHeight - targetHeight) >= Math.abs(outWidth - targetWidth);
                    options.inJustDecodeBounds = false;
                    // Images with fewer pixels than the target area decode at full size.
                    if (options.outHeight * options.outWidth >= targetWidth * targetHeight) {
                        options.inSampleSize = heightDrives ? outHeight / targetHeight : outWidth / targetWidth;
                    }
                    // The bounds pass used up this stream, so the next loop pass opens a fresh
                    // one.
                    stream.close();
                } else {
                    // Avoids division by zero: with a zero width, scale falls back to 1.
                    if (imageWidth == 0 || bitmap.getWidth() == 0) {
                        scale = 1;
                    } else {
                        scale = bitmap.getWidth() * 1.0f / imageWidth;
                    }
                    // Rotates only after scale has been measured, so scale always relates
                    // unrotated widths.
                    bitmap = rotateBitmap(exifAngle, bitmap);
                    return bitmap;
                }
            }
        } catch (Throwable e) {
            if (e instanceof OutOfMemoryError && reqHeight > 640) {
                System.gc();
                return decodeSampledBitmap(fileUri, 640, 640);
            } else {
                throw e;
            }
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
    }
    
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        int angle2 = angle;
        matrix.postRotate(angle2);
        System.out.println("angle2=" + angle2);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Falls back to the input bitmap if createBitmap yields null. Angle 0 still makes a copy
        // through the identity matrix.
        return resizedBitmap == null ? bitmap : resizedBitmap;
    }
    
    public void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        sourceUri = extras.getParcelable(KEY_ORIGINAL_BITMAP_URI);
        outFilePath = extras.getString(KEY_OUT_FILE_PATH);
        aspectX = extras.getInt(KEY_ASPECT_X, 1);
        aspectY = extras.getInt(KEY_ASPECT_Y, 1);
        saveQuality = extras.getInt(KEY_SAVE_QUALITY, 85);
        maxWidth = extras.getInt(KEY_MAX_WIDTH, 1080);
        maxHeight = extras.getInt(KEY_MAX_HEIGHT, 1080);
        compressFormat = extras.getInt(KEY_COMPRESS_FORMAT, 0); // 0->jpeg 1 png
        // Without the extra, minSize is 0, so any decoded size passes.
        minSize = extras.getInt(KEY_MIN_SIZE);
        
        category = extras.getString("form");
        try {
            if (bitmap == null) {
                bitmap = decodeSampledBitmap(sourceUri, maxWidth, maxHeight);
            }
            int h = bitmap.getHeight();
            int w = bitmap.getWidth();
            // Checks the downsampled preview, not the source: with minSize 30, a 25x400 preview
            // ends with -1002.
            if (h < minSize || w < minSize) {
                finishWithCode(-1002);
                tracker.logError("crop size error");
            }
        } catch (Throwable e) {
            // Any decode failure, including an OutOfMemoryError that the retry could not absorb,
            // ends with -1001.
            MDLog.printErrStackTrace("OlaaImage", e);
            finishWithCode(-1001);
            MediaPickerReceiver.reportError(new RuntimeException(e.toString()));
            tracker.logError(e.getMessage());
        }
    }
    
    public void setupCropView() {
        cropView = (ImageCropView) findViewById(ResourceIds.image);
        cropView.setImageBitmap(bitmap);
        cropView.setAspectRatio(aspectX, aspectY);
    }
    
    public void finishWithResult() {
        Intent extras = new Intent();
        extras.putExtra(KEY_OUT_FILE_PATH, outFilePath);
        setResult(Activity.RESULT_OK, extras);
        finish();
        tracker.logSuccess();
    }
    
    /**
     * getCroppedInfo gives the rectangle in preview coordinates plus the cropped preview. The
     * cropped preview replaces bitmap, which is the fallback output in doInBackground. The task
     * key is this.hashCode(), the same key onDestroy cancels with.
     */
    public void startCrop() {
        if (cropStarted) {
            return;
        }
        cropStarted = true;
        Pair<RectF, Bitmap> croppedInfo = cropView.getCroppedInfo();
        bitmap = croppedInfo.second;
        BackgroundTaskHelper.execute(2, this.hashCode(), new CropTask(this, croppedInfo.first));
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.cancel) {
            // -1003 becomes RESULT_CANCELED in finishWithCode.
            finishWithCode(-1003);
        } else if (id == ResourceIds.finish) {
            tracker.logConfirm();
            startCrop();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ImagePreviewLayouts.activity_image_crop);
        cancelView = (TextView) findViewById(ResourceIds.cancel);
        finishView = (TextView) findViewById(ResourceIds.finish);
        // Views must exist before this, and setupCropView must come after it, because it needs the
        // decoded bitmap.
        readIntentExtras();
        setupCropView();
        cancelView.setOnClickListener(this);
        finishView.setOnClickListener(this);
    }
    
    @Override
    public void onDestroy() {
        // Cancels any crop task still queued under this activity's key. The bitmap recycled below
        // is whichever bitmap is current, preview or cropped.
        BackgroundTaskHelper.cancel(this.hashCode());
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }
    
    @Override
    public void onStop() {
        super.onStop();
    }
    
    public static final String KEY_ORIGINAL_BITMAP_URI = "KEY_ORIGINAL_BITMAP_URI";
    public static final String KEY_OUT_FILE_PATH = "KEY_OUT_FILE_PATH";
    public static final String KEY_ASPECT_X = "KEY_ASPECT_X";
    public static final String KEY_ASPECT_Y = "KEY_ASPECT_Y";
    public static final String KEY_SCALE = "KEY_SCALE";
    public static final String KEY_SAVE_QUALITY = "KEY_SAVE_QUALITY";
    public static final String KEY_MAX_WIDTH = "KEY_MAX_WIDTH";
    public static final String KEY_MAX_HEIGHT = "KEY_MAX_HEIGHT";
    public static final String KEY_COMPRESS_FORMAT = "KEY_COMPRESS_FORMAT";
    public static final String KEY_MIN_SIZE = "KEY_MIN_SIZE";
    
    /**
     * Wraps imagePath in a file Uri, so openStream handles it by path, and asks for JPEG at
     * quality 100 with a 720x1280 limit and a 30 px minimum.
     */
    public static Bundle createArguments(String imagePath, String desPath, int aspectX, int aspectY, String form) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ImageCropActivity.KEY_ORIGINAL_BITMAP_URI, Uri.fromFile(new File(imagePath)));
        bundle.putString(ImageCropActivity.KEY_OUT_FILE_PATH, desPath);
        bundle.putInt(ImageCropActivity.KEY_ASPECT_X, aspectX);
        bundle.putInt(ImageCropActivity.KEY_ASPECT_Y, aspectY);
        bundle.putBoolean(ImageCropActivity.KEY_SCALE, true);
        bundle.putInt(ImageCropActivity.KEY_SAVE_QUALITY, 100); // 压缩的质量
        bundle.putInt(ImageCropActivity.KEY_COMPRESS_FORMAT, 0);
        bundle.putInt(KEY_MAX_WIDTH, 720);// 裁剪后最大宽 最大宽高
        bundle.putInt(KEY_MAX_HEIGHT, 1280);
        bundle.putInt(KEY_MIN_SIZE, 30);
        bundle.putString("form", form);
        return bundle;
    }
    
    // -1001: decode or save failed, -1002: image smaller than the minimum size, -1003: cancelled
    public void finishWithCode(int code) {
        // Once finishing, later codes are ignored, so the first result set stands. Codes outside
        // the three known ones do nothing.
        if (isFinishing()) {
            return;
        }
        switch (code) {
            case -1003:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case -1002:
                setResult(-1002);
                finish();
                break;
            case -1001:
                setResult(-1001);
                finish();
                break;
            default:
                break;
        }
    }
    
    /**
     * Sends the crop outcome and confirm taps both to MDLog and, when AnalyticsTracker.analytics
     * is set, to Firebase Analytics. Each event carries the category read from the form extra.
     */
    class Tracker {
        
        public void logError(String errorMsg) {
            Bundle b = LogHelper.createBundle("page", "user.pic", "action", "status.cut");
            // category is put into the bundle before the error fields are added, so the logged
            // message and the Firebase event both include it.
            b.putString("category", category);
            MDLog.e("FirebaseLog",
                    LogHelper.buildMessage(LogHelper.addFields(b, "result", "1", "error_msg", errorMsg), "event:", "olaa_task",
                    " params: ", b), null);
            FirebaseAnalytics analytics = AnalyticsTracker.analytics;
            if (analytics != null) {
                analytics.logEvent("olaa_task", b);
            }
        }
        
        public void logSuccess() {
            Bundle b = LogHelper.createBundle("page", "user.pic", "action", "status.cut");
            MDLog.e("FirebaseLog",
                    LogHelper.buildMessage(LogHelper.addFields(b, "category", category, "result", "1"), "event:",
                    "olaa_task", " params: ", b), null);
            FirebaseAnalytics analytics = AnalyticsTracker.analytics;
            if (analytics != null) {
                analytics.logEvent("olaa_task", b);
            }
        }
        
        public void logConfirm() {
            Bundle b = LogHelper.createBundle("page", "user.pic", "action", "upload.confirm");
            // Logs a click event rather than olaa_task, recording the confirm tap before the crop
            // starts.
            LogHelper.appendAndLog(LogHelper.addFieldAndStartMessage(b, "category", category, "event:", "click"), " params: ",
                    b, "FirebaseLog", null);
            FirebaseAnalytics analytics = AnalyticsTracker.analytics;
            if (analytics != null) {
                analytics.logEvent("click", b);
            }
        }
    }
    
    @Override
    public boolean isLightTheme() {
        return false;
    }
}
