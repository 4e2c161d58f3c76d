package lib.social.client.discover

/** Whether the Nearby tab shows its refresh icon. */
object NearbyState {
    @JvmField
    var showRefresh = false
}
