/*
 * Worker loop that takes files one at a time from the shared PlayerConfig queue and downloads each
 * one. Dequeuing and result handling both hold queueLock, so they are serialized across threads.
 */
package app.resource.download;

import app.media.util.FileSpec;
import app.resource.transfer.DownloadResult;
import com.talvetra.resdownloader.log.MLog;

public class DownloadWorker implements Runnable {

  public final PlayerConfig manager;

  public DownloadWorker(PlayerConfig manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    while (true) {
      FileSpec resource;
      synchronized (manager.queueLock) {
        if ((resource = manager.next()) == null) return;
      }

      MLog.d("SDKResource", "开始下载资源: %s", resource.name);

      // The download runs outside the lock, so other threads can use the queue meanwhile.
      DownloadResult result = manager.download(resource, true);

      MLog.d("SDKResource", "完成资源下载(%s): %s",
          result.success ? "成功" : "失败", resource.name);

      synchronized (manager.queueLock) {
        manager.handleResult(result, resource);

        if (manager.pending.isEmpty()) break;
      }
    }
  }
}
