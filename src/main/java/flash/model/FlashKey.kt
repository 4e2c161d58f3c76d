/*
 * Pairs a nullable type string and id string, both null until set.
 */
package flash.model

class FlashKey {
    var type: String? = null
    var id: String? = null
}
