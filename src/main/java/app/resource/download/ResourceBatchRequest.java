/*
 * Turns a set of keys into one download batch. Each key is looked up in the index and stamped with
 * a new shared sequence number. The batch goes to the dispatcher with the caller's listener.
 */
package app.resource.download;

import app.util.LogHelper;
import app.resource.ResourceRequests;
import app.resource.DownloadListener;
import app.media.util.FileSpec;
import java.util.LinkedList;
import java.util.List;

public class ResourceBatchRequest implements ResourceRequests.Callback {
  public final String[] keys;
  public final ResourceIndex index;
  public final DownloadListener listener;

  public ResourceBatchRequest(ResourceIndex index, String[] keys,
      DownloadListener listener) {
    this.index = index;
    this.keys = keys;
    this.listener = listener;
  }

  public void enqueue() {
    List<FileSpec> resources = new LinkedList<>();
    long seq = ++SequenceCounter.sequence;
    for (final String key : keys) {
      FileSpec resource = ResourceIndex.entries(index).get(key);
      // An unknown key throws, so no batch is enqueued. Files stamped before it keep the new
      // sequence.
      if (resource == null) {
        throw new RuntimeException(LogHelper.format("do not exit dynamic resource: ", key));
      }

      int priority = resource.priority;
      resources.add(resource);
      resource.seq = seq;
    }

    // Reached only when keys is empty, since each key either adds a file or throws.
    if (resources.isEmpty()) return;

    VallaRiaConfig2 batch =
        new VallaRiaConfig2(resources.toArray(new FileSpec[resources.size()]));
    batch.listener = listener;
    PlayerConfig.Dispatcher.instance.enqueue(batch);
  }
}
