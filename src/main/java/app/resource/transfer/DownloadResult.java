package app.resource.transfer;

import java.io.File;

/**
 * The outcome of one resource download: the file it landed in, or why it failed.
 */
public class DownloadResult {
  public final boolean success;
  public final File file;
  public final String error;

  public DownloadResult(boolean success, File file, String error) {
    this.success = success;
    this.file = file;
    this.error = error;
  }
}
