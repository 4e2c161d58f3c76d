/*
 * Sends HTTP requests through the shared OkHttp client and returns the response body as a string.
 * Subclasses supply default headers and may post-process the body in parseResponse. GET calls
 * build a URL from query parameters. request picks one body type in a fixed order: multipart when
 * any files are given, URL-encoded form when form data is given, otherwise a JSON string. Every
 * call runs synchronously; a 2xx status returns the parsed body, and any other status closes the
 * body and throws HttpCodeException carrying the code.
 */
package app.network;

import android.text.TextUtils;

import com.galravan.http.HttpCodeException;
import com.galravan.mdlog.MDLog;

import app.util.StringUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class HttpClient {

    /**
     * Called on every request, after the per-call headers have been added; returning null adds
     * nothing.
     */
    public abstract Map<String, String> defaultHeaders();

    public String get(String url) throws Exception {
        return getWithParams(url, null);
    }

    public String post(String url, Map<String, String> formData) throws Exception {
        // Method code 1 falls through to the POST branch, since only 2 (PUT) and 3 (DELETE) are
        // treated specially.
        return request(url, formData, null, null, null,null, 1);
    }

    public String doPost(String url, Map<String, String> formData) throws Exception {
        return post(url, formData);
    }

    public String doGet(String url) throws Exception {
        return get(url);
    }

    public String getWithParams(String url, Map<String, String> queryParams) throws Exception {

        String getUrl = StringUtils.buildUrl(url, queryParams);

        Request.Builder builder = new Request.Builder().url(getUrl)
                .get();

        // GET requests carry only the default headers; there is no per-call header map on this
        // path.
        addHeaders(builder, null);

        MDLog.i("OlaaHttp", "get: %s headers:%s", getUrl, null);

        // execute() blocks the calling thread until the response headers arrive, so callers must
        // already be off the Android main thread.
        Response response = OkHttpManager.getInstance().getClient().newCall(builder.build()).execute();
        int code = response.code();
        // Only codes 200 to 299 count as success; for example, 204 returns whatever string()
        // yields for its body, while 304 or 404 throws.
        if(code >= 200 && code <=299) {
            String result = response.body().string();
            MDLog.i("OlaaHttp", "get: result: %s",result);

            return parseResponse(getUrl, result);
        }

        // Closing the unread body frees the connection before throwing, because only the status
        // code is passed to the caller.
        response.body().close();
        throw new HttpCodeException(code);
    }

    /**
     * method selects the verb (2 PUT, 3 DELETE, anything else POST). Files take precedence over
     * formData, and formData over postData.
     */
    public String request(String url, Map<String, String> formData, Map<String, File> fileMap, ProgressRequestBody.ProgressListener progressListener, Map<String, String> headers, String postData,  int method) throws Exception {

        RequestBody formBody = null;
        if (fileMap != null && fileMap.size() > 0) {//multipart/form-data
            // A fixed boundary string is used for every multipart request instead of a generated
            // one.
            MultipartBody.Builder builder = new MultipartBody.Builder("---------------------------7da2137580612");
            builder.setType(MultipartBody.FORM);

            MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");

            if (formData != null) {
                for (String key : formData.keySet()) {
                    builder.addFormDataPart(key, formData.get(key));
                }
            }

            for (String key : fileMap.keySet()) {
                File file = fileMap.get(key);
                // Null file entries are skipped; if nothing at all gets added, OkHttp's
                // MultipartBody build() throws IllegalStateException.
                if (file == null) {
                    continue;
                }

                RequestBody fileBody;
                if (progressListener != null) {
                    // Wrapping lets the listener follow upload progress as OkHttp writes the file
                    // bytes.
                    fileBody = new ProgressRequestBody(RequestBody.create(MEDIA_TYPE, file), progressListener);
                } else {
                    fileBody = RequestBody.create(MEDIA_TYPE, file);
                }

                // The file name is URL-encoded as UTF-8, so "my file.m4a" is sent as
                // "my+file.m4a".
                builder.addFormDataPart(key, URLEncoder.encode(file.getName(), "UTF-8"), fileBody);
            }

            formBody = builder.build();

        }
        else if (formData != null && formData.size() > 0) {
            //content type is www-form-urlencoded

            FormBody.Builder formBuilder = new FormBody.Builder();

            for (String key : formData.keySet()) {

                String value = formData.get(key);
                if (key == null) {
                    throw new NullPointerException("name == null");
                } else if (value == null) {
                    throw new NullPointerException("value == null");
                } else {
                    // A null key or value throws NullPointerException instead of being dropped.
                    // FormBody.Builder percent-encodes both.
                    formBuilder.add(key, value);
                }
            }

            formBody = formBuilder.build();

        }
        else {

            //payload
            if(TextUtils.isEmpty(postData)) {
                // Reached when there are no files and formData is null or empty, so a request with
                // no payload fails here before anything is sent.
                throw new RuntimeException("禁止post空数据，请使用get请求");

            } else {
                // The string is sent unchanged with a JSON content type; its syntax is not
                // checked.
                formBody = RequestBody.create(MediaType.parse("application/json"), postData);
            }
        }

        MDLog.i("OlaaHttp", "post: %s formData:%s fileMap:%s headers:%s postData:%s", url, formData, fileMap, headers, postData);

        Request.Builder builder = new Request.Builder().url(url);

        if(method == 2) {
            builder.put(formBody);
        }
        else if(method == 3) {
            builder.delete(formBody);
        } else {
            builder.post(formBody);
        }

        // addHeader appends rather than replaces, so a name present in both the per-call and the
        // default headers is sent twice.
        addHeaders(builder, headers);

        Response response = OkHttpManager.getInstance().getClient().newCall(builder.build()).execute();
        int code = response.code();
        if(code >= 200 && code <=299) {
            String result = response.body().string();
            MDLog.i("OlaaHttp", "get: result: %s",result);

            return parseResponse(url, result);
        }

        response.body().close();
        throw new HttpCodeException(code);
    }

    public final void addHeaders(Request.Builder builder, Map<String, String> headers) {
        if(headers != null) {
            for (String key : headers.keySet()) {
                builder.addHeader(key, headers.get(key));
            }
        }

        Map<String, String> defaultHeaders = defaultHeaders();
        if(defaultHeaders != null) {
            for (String key : defaultHeaders.keySet()) {
                builder.addHeader(key, defaultHeaders.get(key));
            }

        }
    }

    /**
     * The default returns the body unchanged; the url is passed so overrides can treat endpoints
     * differently.
     */
    public String parseResponse(String url, String resultString) throws Exception {
        return resultString;
    }
}
