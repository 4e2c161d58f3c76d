package app.resource;

/**
 * Told once every resource of a requested batch is on disk, or when one of them failed.
 */
public interface DownloadListener {
  void onComplete(boolean success);
}
