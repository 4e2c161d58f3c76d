/*
 * Builds a fresh WaterWaveFilter for UnderWaterFilter's lazy delegate.
 */
package filter.underwater

object UnderWaterFilterFactory : () -> Any? {
    override fun invoke(): Any? {
        return WaterWaveFilter()
    }
}
