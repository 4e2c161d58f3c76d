package app.resource.download;

/**
 * Starts at 3, so the first batch enqueued is stamped 4.
 */
public final class SequenceCounter {
  // Incremented once per batch request; each resource in the batch is stamped with it
  public static long sequence = 3;
}
