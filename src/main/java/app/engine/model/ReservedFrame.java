/*
 * Empty class with no fields or methods, so it carries no state.
 */
package app.engine.model;

public class ReservedFrame {
}
