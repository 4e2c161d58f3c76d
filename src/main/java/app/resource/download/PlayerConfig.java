package app.resource.download;

import app.context.AppContextHolder;
import app.media.util.FileSpec;
import app.resource.transfer.DownloadResult;
import app.resource.transfer.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The dynamic resource downloads: pending resources, taken by priority (then by batch order) by
 * DownloadWorker, fetched from baseUrl + name into the resource folder; each batch's listener is
 * told when its last resource is done.
 */
public class PlayerConfig {

  /** Who a resource's download reports to. */
  public interface Owner {
  }

  /** The server the resources come from; a setting. */
  public static String baseUrl = "https://resource.example/sdk/";

  /** Who the downloads report to; none by default. */
  public Owner owner;

  public final Object queueLock = new Object();
  public final LinkedList<FileSpec> pending = new LinkedList<>();
  public final List<VallaRiaConfig2> batches = new ArrayList<>();
  public final Set<String> failed = new HashSet<>();
  private boolean working;
  private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
    Thread t = new Thread(r, "sdk-resource");
    t.setDaemon(true);
    return t;
  });

  public File getDir() {
    return new File(AppContextHolder.context.getFilesDir(), "sdk_resources");
  }

  public File getFile(FileSpec resource) {
    return new File(getDir(), resource.name);
  }

  /** Takes the next resource to fetch, or null when none is left (the worker then ends). */
  public FileSpec next() {
    FileSpec best = null;
    for (FileSpec r : pending) {
      if (best == null || r.priority > best.priority || (r.priority == best.priority && r.seq < best.seq)) {
        best = r;
      }
    }
    if (best == null) {
      working = false;
      return null;
    }
    pending.remove(best);
    return best;
  }

  /** Fetches the resource; with retry, a failed download is tried once more. */
  public DownloadResult download(FileSpec resource, boolean retry) {
    DownloadTask task = new DownloadTask(baseUrl + resource.name, getFile(resource), new DownloadCallback(owner, resource));
    DownloadResult result = task.execute();
    if (!result.success && retry) {
      result = task.execute();
    }
    return result;
  }

  /** Records the result and tells each batch that has nothing left to wait for. */
  public void handleResult(DownloadResult result, FileSpec resource) {
    if (!result.success) {
      failed.add(resource.name);
    }
    for (Iterator<VallaRiaConfig2> it = batches.iterator(); it.hasNext(); ) {
      VallaRiaConfig2 batch = it.next();
      if (isDone(batch)) {
        it.remove();
        notifyBatch(batch);
      }
    }
    if (pending.isEmpty()) {
      working = false;
    }
  }

  private boolean isDone(VallaRiaConfig2 batch) {
    for (FileSpec r : batch.resources) {
      if (pending.contains(r) || (!getFile(r).isFile() && !failed.contains(r.name))) {
        return false;
      }
    }
    return true;
  }

  private void notifyBatch(VallaRiaConfig2 batch) {
    for (FileSpec r : batch.resources) {
      if (failed.contains(r.name)) {
        batch.failed = true;
      }
    }
    if (batch.listener != null) {
      batch.listener.onComplete(!batch.failed);
    }
  }

  /** Queues the batch's missing resources and starts a worker when none runs. */
  public void enqueue(VallaRiaConfig2 batch) {
    synchronized (queueLock) {
      for (FileSpec r : batch.resources) {
        failed.remove(r.name);
        if (!getFile(r).isFile() && !pending.contains(r)) {
          pending.add(r);
        }
      }
      if (isDone(batch)) {
        notifyBatch(batch);
        return;
      }
      batches.add(batch);
      if (!working) {
        working = true;
        executor.execute(new DownloadWorker(this));
      }
    }
  }

  /** The one download queue that resource requests go to. */
  public static final class Dispatcher {
    public static final Dispatcher instance = new Dispatcher();

    public final PlayerConfig manager = new PlayerConfig();

    public void enqueue(VallaRiaConfig2 batch) {
      manager.enqueue(batch);
    }
  }
}
