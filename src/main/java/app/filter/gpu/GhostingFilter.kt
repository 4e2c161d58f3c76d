/*
 * Combines four GPU sub-filters into one named ghosting effect with three styles. Either a circle
 * head or a vertical head feeds a shared chain of dispersion, colour lookup and blend stages, and
 * that chain feeds back into this filter. setFilterOptions takes the options and picks a style
 * from field h. applyMode then loads the sub-filters' files from under directory d and relinks the
 * chain. Sub-filters are created on first access, and currentFilter records which head is live, so
 * a switch detaches the other head before linking the new one.
 */
package app.filter.gpu

import android.text.TextUtils
import app.vision.cv.info.ImageItem as i_2
import gl.filter.ColorLookupFilter as CXLookupFilter
import app.filter.base.NamedFilter
import java.io.File
import n.a.a.f.a_2

class GhostingFilter : NamedFilter("ghosting", true) {
    /**
     * Each factory object is a Function0, so it serves directly as the lazy initializer; the
     * sub-filter is built on the first read of the delegating property below and then reused.
     */
    private val ghostingCircleLazy = lazy(GhostingCircleFactory)
    private val dispersionLazy = lazy(DispersionFilterFactory)
    private val lookupLazy = lazy(LookupFilterFactory)
    private val ghostingBlendLazy = lazy(GhostingBlendFactory)
    private val ghostingVerticalLazy = lazy(GhostingVerticalFactory)

    val mGhostingCircleFilter: GhostingCircleFilter by ghostingCircleLazy
    val mDispersionFilter: DispersionFilter by dispersionLazy
    val mLookupFilter: CXLookupFilter by lookupLazy
    val mGhostingBlendFilter: GhostingBlendFilter by ghostingBlendLazy
    val mGhostingVerticalFilter: GhostingVerticalFilter by ghostingVerticalLazy

    /**
     * These keys are compared against name in applyMode and also name the asset subfolder, except
     * verticle2, which reads from the verticle folder.
     */
    private var circleStyle = "circle"
    private var verticleStyle = "verticle"
    private var verticle2Style = "verticle2"

    /**
     * Stores the options even when they are null, but skips selectStyle when options are null or d
     * is empty; h values other than 0, 1 and 2 also skip it.
     */
    override fun setFilterOptions(options: a_2?) {
        mOptions = options
        if (this.mOptions == null) return
        if (TextUtils.isEmpty(mOptions.d)) return

        when (mOptions.h) {
            0 -> selectStyle(circleStyle)
            1 -> selectStyle(verticleStyle)
            2 -> selectStyle(verticle2Style)
        }
    }

    /**
     * Accepts the image item but does nothing with it, so it plays no part in this filter's setup.
     */
    override fun setMMCVInfo(imageItem: i_2?) {
    }

    /**
     * Links the vertical head to dispersion, lookup, blend and then this filter. From the default
     * chain it first calls useDefaultChain. From the circle chain it removes every circle edge and
     * turns circle and blend from initial and terminal filters back into plain registered ones. If
     * the vertical head is already live, it returns without relinking.
     */
    fun useVerticalChain() {
        if (currentFilter == defaultFilter()) {
            useDefaultChain()
        } else if (currentFilter == mGhostingCircleFilter) {
            mGhostingCircleFilter.removeTarget(mDispersionFilter)
            mDispersionFilter.removeTarget(mLookupFilter)
            mLookupFilter.removeTarget(mGhostingBlendFilter)
            mGhostingBlendFilter.removeTarget(this)
            removeInitialFilter(mGhostingCircleFilter)
            removeTerminalFilter(mGhostingBlendFilter)
            registerFilter(mGhostingCircleFilter)
            registerFilter(mGhostingBlendFilter)
        } else if (currentFilter == mGhostingVerticalFilter) {
            return
        }
        // Edges are added from head to tail and the ends are registered as initial and terminal;
        // setting currentFilter last makes a repeat call take the early return above.
        mGhostingVerticalFilter.addTarget(mDispersionFilter)
        mDispersionFilter.addTarget(mLookupFilter)
        mLookupFilter.addTarget(mGhostingBlendFilter)
        mGhostingBlendFilter.addTarget(this)
        registerInitialFilter(mGhostingVerticalFilter)
        registerFilter(mDispersionFilter)
        registerFilter(mLookupFilter)
        registerTerminalFilter(mGhostingBlendFilter)
        currentFilter = mGhostingVerticalFilter
    }

    /**
     * Returns false only when options are null or d is empty. Otherwise it sets paths and blend
     * alphas for the style matching name and returns true, even when name matches none of the
     * three. Example: with d = /x and the verticle style, it loads /x/verticle/lookup1.png and
     * alphas 0.4, 0.8, 0.
     */
    override fun applyMode(): Boolean {
        if (mOptions != null && !TextUtils.isEmpty(mOptions.d)) {
            val dir = mOptions.d
            if (TextUtils.equals(name, circleStyle)) {
                mGhostingCircleFilter.setDirectory(dir + File.separator + "circle")
                mLookupFilter.setLutPath(dir + File.separator + "circle" + File.separator + "lookup.png")
                mLookupFilter.intensity = 1f
                mGhostingBlendFilter.setAlphas(0.6f, 0.4f, 0f)
                mGhostingBlendFilter.setDirectory(dir + File.separator + "circle")
                // Does the same switch as useVerticalChain with the roles swapped. The paths and
                // alphas set above are refreshed on every call, but relinking is skipped when the
                // circle head is already live.
                if (currentFilter == defaultFilter()) {
                    useDefaultChain()
                } else if (currentFilter == mGhostingVerticalFilter) {
                    mGhostingVerticalFilter.removeTarget(mDispersionFilter)
                    mDispersionFilter.removeTarget(mLookupFilter)
                    mLookupFilter.removeTarget(mGhostingBlendFilter)
                    mGhostingBlendFilter.removeTarget(this)
                    removeInitialFilter(mGhostingVerticalFilter)
                    removeTerminalFilter(mGhostingBlendFilter)
                    registerFilter(mGhostingVerticalFilter)
                    registerFilter(mGhostingBlendFilter)
                } else if (currentFilter == mGhostingCircleFilter) {
                    return true
                }
                mGhostingCircleFilter.addTarget(mDispersionFilter)
                mDispersionFilter.addTarget(mLookupFilter)
                mLookupFilter.addTarget(mGhostingBlendFilter)
                mGhostingBlendFilter.addTarget(this)
                registerInitialFilter(mGhostingCircleFilter)
                registerFilter(mDispersionFilter)
                registerFilter(mLookupFilter)
                registerTerminalFilter(mGhostingBlendFilter)
                currentFilter = mGhostingCircleFilter
            } else if (TextUtils.equals(name, verticleStyle)) {
                mGhostingVerticalFilter.setMaskDirectory(dir + File.separator + "verticle")
                mLookupFilter.setLutPath(dir + File.separator + "verticle" + File.separator + "lookup1.png")
                mLookupFilter.intensity = 1f
                mGhostingBlendFilter.setAlphas(0.4f, 0.8f, 0f)
                mGhostingBlendFilter.setDirectory(dir + File.separator + "verticle")
                useVerticalChain()
            } else if (TextUtils.equals(name, verticle2Style)) {
                mGhostingVerticalFilter.setMaskDirectory(dir + File.separator + "verticle")
                mLookupFilter.setLutPath(dir + File.separator + "verticle" + File.separator + "lookup2.png")
                mLookupFilter.intensity = 1f
                mGhostingBlendFilter.setAlphas(0.4f, 0.8f, 0f)
                mGhostingBlendFilter.setDirectory(dir + File.separator + "verticle")
                useVerticalChain()
            }
            return true
        }
        return false
    }
}
