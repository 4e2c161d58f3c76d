/*
 * Listener for a DownloadTask that keeps the owner of a download and the file it fetches, both
 * fixed at construction.
 */
package app.resource.download;

import app.media.util.FileSpec;
import app.resource.transfer.DownloadTask;

public class DownloadCallback implements DownloadTask.Listener {

  public final PlayerConfig.Owner owner;
  public final FileSpec resource;

  public DownloadCallback(PlayerConfig.Owner owner, FileSpec resource) {
    this.owner = owner;
    this.resource = resource;
  }
}
