package app.resource;

/**
 * The dynamic resource requests.
 */
public final class ResourceRequests {

  private ResourceRequests() {
  }

  /** A request that queues its resources for download. */
  public interface Callback {
    void enqueue();
  }
}
