/*
 * Application interceptor that retries file uploads after socket timeouts. intercept only treats a
 * request as an upload when its body is multipart and at least one part has an octet-stream
 * content type, matching the type HttpClient gives file parts. All other requests proceed once
 * with no retry. Each upload gets a fresh RetryChain, so the retry count never carries over
 * between requests.
 */
package app.network;

import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {

    class RetryChain {

        /**
         * With maxRetries 3, a call that always times out is tried four times (retryCount 0, 1, 2,
         * 3), and then the last exception is rethrown.
         */
        public int maxRetries = 3;
        public int retryCount = 0;

        public RetryChain() {
        }

        public final Response proceedWithRetry(Chain chain) throws IOException
        {
            try {
                Response response = chain.proceed(chain.request());
                Log.e("RetryInterceptor", "上传文件成功 "+ describeParts(chain.request()));
                return response;
            } catch (SocketTimeoutException e) {
                e.printStackTrace();

                if (retryCount == maxRetries) {
                    Log.e("RetryInterceptor", "重试失败" + retryCount + " "+ describeParts(chain.request()));
                    //throw again
                    throw e;
                }
                retryCount ++ ;
                Log.e("RetryInterceptor", "重试 " + retryCount + " "+ describeParts(chain.request()));
                // Each retry re-sends the same request through the same chain by recursing.
                return proceedWithRetry(chain);
            }
        }
    }

    /**
     * Builds a log string from multipart part headers; a non-multipart body gives an empty string.
     */
    public final String describeParts(Request request) {

        StringBuilder builder = new StringBuilder();

        if (request.body() instanceof MultipartBody) {
            for (MultipartBody.Part part : ((MultipartBody) request.body()).parts()) {
                builder = new StringBuilder();
                builder.append(part.headers());
            }
        }

        return builder.toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request request = chain.request();

        //只针对上传文件进行处理
        boolean isUploadFile = false;

        if (request.body() instanceof MultipartBody) {

            outLoop: {
                for (MultipartBody.Part part : ((MultipartBody) request.body()).parts()) {
                    // The comparison uses MediaType.equals, so the content type must match
                    // exactly, including any parameters.
                    if (part.body().contentType() != null && part.body().contentType().equals((MediaType.parse("application/octet-stream")))) {
                        isUploadFile = true;
                        break outLoop;
                    }
                }
            }
        }

        if (isUploadFile == false) {
            return chain.proceed(request);
        }

        Log.e("RetryInterceptor", "开始上传文件 " + describeParts(request));

        return new RetryChain().proceedWithRetry(chain);
    }
}
