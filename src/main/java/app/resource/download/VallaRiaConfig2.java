package app.resource.download;

import app.media.util.FileSpec;
import app.resource.DownloadListener;

/**
 * One batch of resources requested together; its listener is told when all are done.
 */
public class VallaRiaConfig2 {

  public final FileSpec[] resources;
  public DownloadListener listener;
  /** Whether any resource of the batch failed. */
  public boolean failed;

  public VallaRiaConfig2(FileSpec[] resources) {
    this.resources = resources;
  }
}
