/*
 * Declares an empty class with no members or behavior.
 */
package e.n.c.placeholder

class Placeholder {
}
