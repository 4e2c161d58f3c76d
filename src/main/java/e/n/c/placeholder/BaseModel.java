/*
 * An empty class with no fields or methods.
 */
package e.n.c.placeholder;

public class BaseModel {
}
