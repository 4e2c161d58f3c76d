package e.b.a.b.a;

import com.apollographql.apollo.api.cache.http.HttpCache;
import com.apollographql.apollo.api.cache.http.HttpCacheRecord;
import com.apollographql.apollo.api.cache.http.HttpCacheRecordEditor;
import com.apollographql.apollo.api.cache.http.HttpCacheStore;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Stand-in for Apollo's ApolloHttpCache (apollo-http-cache, not served): keeps GraphQL HTTP
 * responses in its store under the cache key the served runtime puts on each request; g_2 is
 * the interceptor that serves and fills it.
 */
public class b_2 implements HttpCache {
    public final HttpCacheStore a;

    public b_2(HttpCacheStore store) {
        this.a = store;
    }

    @Override
    public void clear() {
        try {
            a.delete();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void remove(String cacheKey) throws IOException {
        a.remove(cacheKey);
    }

    @Override
    public void removeQuietly(String cacheKey) {
        try {
            remove(cacheKey);
        } catch (Exception ignored) {
        }
    }

    @Override
    public Response read(String cacheKey) {
        return read(cacheKey, false);
    }

    @Override
    public Response read(String cacheKey, boolean expireAfterRead) {
        HttpCacheRecord record = null;
        try {
            record = a.cacheRecord(cacheKey);
            if (record == null) {
                return null;
            }
            BufferedSource head = Okio.buffer(record.headerSource());
            int code = Integer.parseInt(head.readUtf8LineStrict());
            String message = head.readUtf8LineStrict();
            String url = head.readUtf8LineStrict();
            Headers.Builder headers = new Headers.Builder();
            String line;
            while ((line = head.readUtf8Line()) != null && !line.isEmpty()) {
                headers.add(line);
            }
            byte[] body = Okio.buffer(record.bodySource()).readByteArray();
            Headers h = headers.build();
            String contentType = h.get("Content-Type");
            Response response = new Response.Builder()
                    .request(new Request.Builder().url(url).build())
                    .protocol(Protocol.HTTP_1_1)
                    .code(code)
                    .message(message)
                    .headers(h)
                    .body(ResponseBody.create(contentType == null ? null : MediaType.parse(contentType), body))
                    .build();
            if (expireAfterRead) {
                removeQuietly(cacheKey);
            }
            return response;
        } catch (Exception e) {
            return null;
        } finally {
            if (record != null) {
                record.close();
            }
        }
    }

    /** Stores the response and hands back one whose body can still be read. */
    Response write(Response response, String cacheKey) throws IOException {
        // Reads the whole body into memory before storing it, unlike Apollo's ApolloHttpCache,
        // which wraps the body and writes it to the store as the caller reads it.
        byte[] body = response.body().bytes();
        HttpCacheRecordEditor editor = a.cacheRecordEditor(cacheKey);
        try {
            BufferedSink head = Okio.buffer(editor.headerSink());
            head.writeUtf8(Integer.toString(response.code())).writeByte('\n');
            head.writeUtf8(response.message()).writeByte('\n');
            head.writeUtf8(response.request().url().toString()).writeByte('\n');
            Headers headers = response.headers();
            for (int i = 0; i < headers.size(); i++) {
                head.writeUtf8(headers.name(i)).writeUtf8(": ").writeUtf8(headers.value(i)).writeByte('\n');
            }
            head.writeUtf8(CACHE_SERVED_DATE_HEADER).writeUtf8(": ").writeUtf8(Long.toString(System.currentTimeMillis())).writeByte('\n');
            head.flush();
            BufferedSink out = Okio.buffer(editor.bodySink());
            out.write(body);
            out.flush();
            editor.commit();
        } catch (IOException e) {
            editor.abort();
        }
        MediaType type = response.body().contentType();
        return response.newBuilder().body(ResponseBody.create(type, body)).build();
    }

    @Override
    public Interceptor interceptor() {
        return new g_2(this);
    }
}
