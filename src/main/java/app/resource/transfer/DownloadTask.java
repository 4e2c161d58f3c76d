/*
 * Downloads one URL through a shared OkHttp client into a .tmp file beside the target and reports
 * progress after each chunk. When the copy finishes, it deletes any old target and renames the
 * temp file into place. Every outcome comes back as a DownloadResult carrying the file or an error
 * string. The temp file is deleted when the rename fails or an IOException occurs.
 */
package app.resource.transfer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches one URL into a file: written to "name.tmp" first and moved into place when complete.
 */
public class DownloadTask {

  /** Progress of a download; bytes total is -1 when the server doesn't tell. */
  public interface Listener {
    default void onProgress(long bytesRead, long bytesTotal) {
    }
  }

  /**
   * One client serves every task, with a 15 s connect timeout and a 30 s read timeout.
   */
  private static final OkHttpClient client = new OkHttpClient.Builder()
      .connectTimeout(15, TimeUnit.SECONDS)
      .readTimeout(30, TimeUnit.SECONDS)
      .build();

  public final String url;
  public final File target;
  public final Listener listener;

  public DownloadTask(String url, File target, Listener listener) {
    this.url = url;
    this.target = target;
    this.listener = listener;
  }

  public DownloadResult execute() {
    File partFile = new File(target.getPath() + ".tmp");
    File dir = target.getParentFile();
    if (dir != null && !dir.isDirectory()) {
      // The result of mkdirs is not checked; if the folder is still missing, the FileOutputStream
      // throws and the IOException branch returns a failure.
      dir.mkdirs();
    }
    Request request = new Request.Builder().url(url).build();
    try (Response response = client.newCall(request).execute()) {
      if (!response.isSuccessful() || response.body() == null) {
        // A non-2xx status yields an error such as "HTTP 404", and nothing is written.
        return new DownloadResult(false, null, "HTTP " + response.code());
      }
      // OkHttp reports -1 when the length is unknown, and that value is passed on to onProgress
      // unchanged.
      long total = response.body().contentLength();
      long read = 0;
      try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(partFile)) {
        byte[] buf = new byte[8192];
        int n;
        // InputStream.read returns -1 at the end of the stream, which ends the loop.
        while ((n = in.read(buf)) > 0) {
          out.write(buf, 0, n);
          read += n;
          if (listener != null) {
            listener.onProgress(read, total);
          }
        }
      }
      if (target.exists()) {
        // The old target is removed first so that the rename does not meet an existing file.
        target.delete();
      }
      if (!partFile.renameTo(target)) {
        partFile.delete();
        return new DownloadResult(false, null, "cannot move " + partFile);
      }
      return new DownloadResult(true, target, null);
    } catch (IOException e) {
      // A partial temp file from a failed copy is removed before the failure is returned.
      partFile.delete();
      return new DownloadResult(false, null, e.toString());
    }
  }
}
