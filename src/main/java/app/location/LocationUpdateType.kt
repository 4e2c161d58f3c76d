/*
 * Chooses getLocation's path: a fresh fused fix, or a cached one under 15 minutes old.
 */
package app.location

enum class LocationUpdateType {
    IMMEDIATELY,
    GET_FIFTEEN_MINIUTES_CACHE
}
