/*
 * Mutable holder for one resolved place and its coordinates.
 */
package app.location

/**
 * 定位结果
 */
open class AddressInfo {
    var city: String? = null
    var address: String? = null
    var district: String? = null
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0

}
