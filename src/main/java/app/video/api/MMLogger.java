/*
 * Installs the file logging library once, when the class first loads, under the instance name that
 * writeLog later writes to. Cache and log files go in the app's files directory. Every file
 * carries a JSON common header with the user agent, app id and device id. Finished files are
 * handed to LogUploader without compression or encryption.
 */
package app.video.api;

import com.galravan.mdlog.MDLog;
import com.galravan.mmfile.MMFileConfig;
import com.galravan.mmfile.MMFileHelper;
import com.galravan.mmfile.MMLogInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.media.util.MediaUtils;
import c.AppContext;

public class MMLogger {

    static {
        List<String> common = new ArrayList<>(2);
        common.add("common");

        String deviceId = MediaUtils.getDeviceId(AppContext.context);
        MMFileConfig.Builder build = new MMFileConfig.Builder()
                .cacheDir(AppContext.context.getFilesDir().getAbsolutePath())
                .appId(SdkConfig.appId)
                .deviceId(deviceId);

        JSONObject info = new JSONObject();
        try {
            info.put("useragent", MediaUtils.getUserAgent());
            // SdkConfig.appId must be set before this class loads, because its value is read here
            // and passed to the uploader.
            info.put("appId", SdkConfig.appId);
            info.put("deviceId", MediaUtils.getDeviceId(AppContext.context));
        } catch (Throwable throwable) {
            MDLog.printErrStackTrace("Cosmos-Base", throwable);
        }
        // If a put throws, the header still holds the fields added before it.
        String commonInfo = info.toString();
        boolean b = MMFileHelper.install(
                build.commonInfo(new MMLogInfo(common, commonInfo))
                        .logDir(AppContext.context.getFilesDir().getAbsolutePath())
                        .uploader(new LogUploader(deviceId, SdkConfig.appId))
                        .isCrypt(false)
                        .isCompress(false)
                        .logUploadStrategy(3600)
                        .filePrefix("mmlog_")
                        .build(), "mmvideo_sdk");

        MDLog.e("Cosmos-Base", "MMFileHelper install:" + b, null);
    }

    public static void writeLog(String text) {
        MMFileHelper.write("mmvideo_sdk", text);
    }
}
