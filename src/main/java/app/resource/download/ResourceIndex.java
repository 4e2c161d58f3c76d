/*
 * Maps string keys to FileSpec resources; put replaces any earlier entry for the same key, and
 * entries returns the live map.
 */
package app.resource.download;

import app.media.util.FileSpec;

import java.util.HashMap;
import java.util.Map;

/**
 * The dynamic resources by key.
 */
public class ResourceIndex {

  private final Map<String, FileSpec> entries = new HashMap<>();

  public void put(String key, FileSpec resource) {
    entries.put(key, resource);
  }

  public static Map<String, FileSpec> entries(ResourceIndex index) {
    return index.entries;
  }
}
