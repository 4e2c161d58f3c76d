/*
 * Posts an action request to the video API with its parameters encrypted under a fresh key for
 * each call, and returns the response text with its encrypted data section decrypted. fetch adds
 * the device id, the app id and the signing certificate fingerprint to the caller's parameters,
 * then encrypts and posts them. It uses the same key to decrypt the "mzip" field of a successful
 * reply.
 */
package app.video.api;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import app.media.util.MediaUtils;
import app.video.common.ByteCodec;
import c.AppContext;

import com.galravan.mdlog.MDLog;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoApi {

    /**
     * Shared by all instances and filled on the first fetch if it is still empty.
     */
    public static String deviceId;

    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .writeTimeout(15, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();

    /**
     * Checked exceptions from the network, crypto and JSON calls propagate to the caller without
     * being declared or wrapped.
     */
    @SneakyThrows
    public String fetch(String action, Map<String, String> extras) {
        if (extras == null) {
            extras = new HashMap<>(3);
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = MediaUtils.getDeviceId(AppContext.context);
        }

        // These entries go into the caller's own map and overwrite any keys with the same names.
        extras.put("deviceId", deviceId);
        extras.put("appId", SdkConfig.appId);
        // SHA1 fingerprint of the app signing certificate
        PackageInfo packageInfo = AppContext.context.getPackageManager().getPackageInfo(AppContext.context.getPackageName(), PackageManager.GET_SIGNATURES);
        // Only the first signature is fingerprinted.
        Signature sign = packageInfo.signatures[0];
        byte[] signBytes = sign.toByteArray();
        byte[] bytes = MessageDigest.getInstance("SHA1").digest(signBytes);
        StringBuilder fingerbuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF keeps negative bytes positive, and a one-digit result gets a
            // leading zero, so the byte 0x0A becomes "0A:".
            String appendString = Integer.toHexString(0xFF & bytes[i]).toUpperCase(Locale.US);
            if (appendString.length() == 1) {
                fingerbuilder.append("0");
            }
            fingerbuilder.append(appendString);
            fingerbuilder.append(":");
        }
        String fingerprint = fingerbuilder.toString();
        // Dropping the last character removes the trailing colon, giving a form such as "0A:FF".
        extras.put("keystoreSha1", fingerprint.substring(0, fingerprint.length() - 1));


        MDLog.i("Cosmos-API", "action: %s request：%s", action, extras);

        FormBody.Builder fb = new FormBody.Builder();
        // The key is new on each call and is kept so the reply can be decrypted with it.
        String key = CryptoUtil.generateKey();

        JSONObject raw = new JSONObject();
        for (String k : extras.keySet()) {
            raw.put(k, extras.get(k));
        }

        // msc: encode param key
        String msc = ByteCodec.encode(CryptoUtil.encryptKey(key.getBytes()));

        // mzip: encode param
        String mzip = CryptoUtil.getCipher().encrypt(ByteCodec.encode(raw.toString().getBytes()), key);

        // msc carries the per-call key, encrypted by CryptoUtil.encryptKey and then encoded; mzip
        // carries the parameter JSON, encoded and then encrypted with that key.
        fb.add("msc", msc);
        fb.add("mzip", mzip);

        Request request = new Request.Builder()
                .url("https://video-api.example/video/index/" + action)
                .post(fb.build())
                .addHeader("User-Agent", MediaUtils.getUserAgent())
                .build();

        // The body is read whatever the HTTP status, and a body that is not JSON makes the parsing
        // below throw.
        ResponseBody response = httpClient.newCall(request).execute().body();

        String respText = new String(response.bytes(), "UTF-8");
        MDLog.i("Cosmos-API", "action: %s response：%s", action, respText);

        // For "play" the decrypted data must be a JSON array; other actions expect an object and
        // keep the original data when mzip is empty.
        if ("play".equals(action)) {
            JSONObject respJson = new JSONObject(respText);
            int ec = respJson.optInt("ec", -1);
            // When ec is not 0, the response text is returned unchanged.
            if (ec == 0) {
                JSONObject data = respJson.getJSONObject("data");
                String dZip = data.optString("mzip");

                JSONArray dArray = new JSONArray(CryptoUtil.getCipher().decrypt(dZip, key));
                respJson.put("data", dArray);
                respText = respJson.toString();
            }
        } else {
            JSONObject respJson = new JSONObject(respText);
            int ec = respJson.optInt("ec", -1);
            if (ec == 0) {
                JSONObject data = respJson.getJSONObject("data");
                String dZip = data.optString("mzip");

                if (!TextUtils.isEmpty(dZip)) {
                    JSONObject dJson = new JSONObject(CryptoUtil.getCipher().decrypt(dZip, key));
                    respJson.put("data", dJson);
                    respText = respJson.toString();
                }
            }
        }

        return respText;
    }

}
