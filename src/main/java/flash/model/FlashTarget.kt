/*
 * Holds a nullable uid and name, both null until assigned.
 */
package flash.model

class FlashTarget {
    var uid: String? = null
    var name: String? = null
}
