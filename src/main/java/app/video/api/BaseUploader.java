/*
 * Base type for file uploaders, holding the device and app identifiers; its own upload returns
 * false for any path, so subclasses override it.
 */
package app.video.api;

import com.galravan.mmfile.IMMFileUploader;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseUploader implements IMMFileUploader {

    public String appId;
    public String deviceId;

    /**
     * Static, so all uploaders share one client with a 15-second write and a 5-second read
     * timeout.
     */
    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .writeTimeout(15, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();

    public BaseUploader(String deviceId, String appId) {
        this.appId = appId;
        this.deviceId = deviceId;
    }

    @Override
    public boolean upload(String s) {
        return false;
    }
}
