package app.resource.model;

/**
 * A downloadable resource: where it comes from, how to check it and where it goes.
 */
public class BaseResource {

  public String name;
  public String url;
  public String md5;
  public String path;
  public long size;
  public String type;
  public int priority;
  public int version;
  public String unzipPath;

  public BaseResource(String name, String url, String md5, String path, long size, String type,
      int priority, int version, String unzipPath) {
    this.name = name;
    this.url = url;
    this.md5 = md5;
    this.path = path;
    this.size = size;
    this.type = type;
    this.priority = priority;
    this.version = version;
    this.unzipPath = unzipPath;
  }
}
