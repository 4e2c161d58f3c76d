/*
 * Keeps three mutable integers in one process-wide singleton object, each starting at zero.
 */
package e.n.b.d.constants

object Constants {

    var firstValue = 0
    var secondValue = 0
    var thirdValue = 0

}
