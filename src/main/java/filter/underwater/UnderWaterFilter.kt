/*
 * Switches the named filter chain to a WaterWaveFilter when the style options point at a directory
 * holding overlay.png. applyMode reads the options stored by setFilterOptions, so setFilterOptions
 * must run first. applyMode returns false when the options are null, the directory is empty or the
 * file is missing.
 */
package filter.underwater

import android.text.TextUtils
import app.filter.base.NamedFilter
import app.vision.cv.info.ImageItem
import com.core.glcore.util.FileUtil
import n.a.a.f.a_2 as FilterOptions
import java.io.File

class UnderWaterFilter : NamedFilter("under_water", false) {

    private val underWaterFilterDelegate = lazy(UnderWaterFilterFactory)

    override fun applyMode(): Boolean {
        val styleOptions = mOptions ?: return false
        if (TextUtils.isEmpty(styleOptions.resourceDir)) {
            return false
        }
        val filename = styleOptions.resourceDir + File.separator + "overlay.png"
        if (!FileUtil.exist(filename)) {
            return false
        }
        underWaterFilter.maskPath = filename
        // If the under-water filter is already active, the call only refreshes the mask path and
        // skips registering the filter again.
        if (activeFilter == defaultFilter()) {
            removeDefaultFilter()
        } else if (activeFilter == underWaterFilter) {
            return true
        }
        underWaterFilter.addTarget(this)
        registerInitialFilter(underWaterFilter)
        registerTerminalFilter(underWaterFilter)
        activeFilter = underWaterFilter
        return true
    }

    override fun setMMCVInfo(mm: ImageItem?) {
    }

    override fun setFilterOptions(options: FilterOptions?) {
        mOptions = options
    }

    private val underWaterFilter: WaterWaveFilter
        get() = underWaterFilterDelegate.value as WaterWaveFilter
}
