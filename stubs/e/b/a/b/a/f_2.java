package e.b.a.b.a;

import com.apollographql.apollo.api.cache.http.HttpCacheRecord;
import com.apollographql.apollo.api.cache.http.HttpCacheRecordEditor;
import com.apollographql.apollo.api.cache.http.HttpCacheStore;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * Stand-in for Apollo's DiskLruHttpCacheStore (apollo-http-cache, not served): each record is a
 * header file and a body file in the directory; past maxSize bytes the oldest records go.
 */
public class f_2 implements HttpCacheStore {
    final File directory;
    final long maxSize;

    public f_2(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    File file(String key, String suffix) {
        return new File(directory, key + suffix);
    }

    @Override
    public HttpCacheRecord cacheRecord(String key) throws IOException {
        File header = file(key, ".0");
        File body = file(key, ".1");
        if (!header.exists() || !body.exists()) {
            return null;
        }
        Source headerSource = Okio.source(header);
        Source bodySource = Okio.source(body);
        return new HttpCacheRecord() {
            @Override
            public Source headerSource() {
                return headerSource;
            }

            @Override
            public Source bodySource() {
                return bodySource;
            }

            @Override
            public void close() {
                try {
                    headerSource.close();
                    bodySource.close();
                } catch (IOException ignored) {
                }
            }
        };
    }

    /**
     * Opens a new editor even while another edit of the same key is still open, whereas OkHttp's
     * DiskLruCache, behind Apollo's store, gives no editor (null) for an entry already being
     * edited.
     */
    @Override
    public HttpCacheRecordEditor cacheRecordEditor(String key) throws IOException {
        directory.mkdirs();
        File header = file(key, ".0.tmp");
        File body = file(key, ".1.tmp");
        Sink headerSink = Okio.sink(header);
        Sink bodySink = Okio.sink(body);
        return new HttpCacheRecordEditor() {
            @Override
            public Sink headerSink() {
                return headerSink;
            }

            @Override
            public Sink bodySink() {
                return bodySink;
            }

            @Override
            public void abort() throws IOException {
                headerSink.close();
                bodySink.close();
                header.delete();
                body.delete();
            }

            @Override
            public void commit() throws IOException {
                headerSink.close();
                bodySink.close();
                if (!header.renameTo(file(key, ".0")) || !body.renameTo(file(key, ".1"))) {
                    throw new IOException("can't commit cache record " + key);
                }
                trim();
            }
        };
    }

    /**
     * Evicts single files by last-modified time, oldest write first; Apollo's store relies on
     * DiskLruCache, which evicts least recently used entries, reads included.
     */
    void trim() {
        File[] files = directory.listFiles((dir, name) -> !name.endsWith(".tmp"));
        if (files == null) {
            return;
        }
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && size > maxSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    @Override
    public void remove(String key) throws IOException {
        file(key, ".0").delete();
        file(key, ".1").delete();
    }

    @Override
    public void delete() throws IOException {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
