/*
 * Uploads one log file to the server as a multipart form, along with the device and app
 * identifiers, and reports whether the server accepted it. The upload counts as a success only
 * when both identifiers are non-empty, the HTTP status is a success, and the JSON body has an "ec"
 * field of 0. Any other outcome, including an exception, yields false, and the result is logged
 * before it is returned.
 */
package app.video.api;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

import java.io.File;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class LogUploader extends BaseUploader {

    public LogUploader(String deviceId, String appId) {
        super(deviceId, appId);
    }

    @Override
    public final boolean upload(String logPath) {
        boolean result = false;
        try {
            File file = new File(logPath);
            // If either identifier is empty, no request is sent and the method returns false.
            if (!TextUtils.isEmpty(this.deviceId) && !TextUtils.isEmpty(this.appId)) {
                String boundary = "---------------------------7da2137580612";
                // A fixed boundary string separates the form parts instead of a generated one.
                MultipartBody.Builder builder = new MultipartBody.Builder(boundary);
                builder.setType(MultipartBody.FORM);
                MediaType mediaType = MediaType.parse("application/octet-stream");

                RequestBody requestBody = builder
                        .addFormDataPart("deviceId", this.deviceId)
                        .addFormDataPart("appId", this.appId)
                        .addFormDataPart("file", file.getName(), RequestBody.create(mediaType, file))
                        .build();

                Request request = new Request.Builder()
                        .url("https://video-log-api.example/video/log/LogFile")
                        .post(requestBody)
                        .build();

                Call call = httpClient.newCall(request);
                // execute() blocks the calling thread until a response arrives or a timeout fires.
                Response resp = call.execute();

                if (resp.isSuccessful()) {
                    ResponseBody response = resp.body();
                    String responseText = new String(response.bytes(), "UTF-8");
                    JSONObject respJson = new JSONObject(responseText);
                    // A missing or non-numeric "ec" becomes -1, which counts as failure.
                    int ec = respJson.optInt("ec", -1);
                    if (ec == 0) {
                        result = true;
                    }
                }
                resp.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MDLog.e("Cosmos-API", "upload Log result:%b", result);
        return result;
    }

}
