package core.render.engine.support

/**
 * Render capability flags; a set bit marks a feature this device can't run. The face SDK runs
 * only when none is set.
 */
object DeviceSupport {
    @JvmField
    var flags: Int = 0

    @JvmStatic
    fun isSupported(): Boolean = flags == 0
}
