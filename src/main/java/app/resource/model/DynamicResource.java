/*
 * Resource named by a string key, with null or zero base values.
 */
package app.resource.model;

public class DynamicResource extends BaseResource {

  public String key;

  protected DynamicResource() {
    super(null, null, null, null, 0, null, 0, 0, null);
  }
}
