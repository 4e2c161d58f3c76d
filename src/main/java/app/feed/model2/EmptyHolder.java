/*
 * A class with no fields or methods; it carries no state.
 */
package app.feed.model2;

public class EmptyHolder {
}
