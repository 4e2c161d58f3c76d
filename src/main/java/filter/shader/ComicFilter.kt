/*
 * Turns frames into one of two comic looks by linking lazily created shader stages into a graph
 * behind the default NormalFilter. setFilterOptions checks for a lookup image and picks the mode,
 * and changing mode makes the base class call applyMode on the next frame. applyMode reads
 * currentFilter to tell which graph is live, unlinks that graph, then links the new one with
 * addTarget, fixes input slots with registerFilterLocation and registers its first, inner and last
 * stages. The two graphs share the Sobel, blur, quantize and first two combine stages, and only
 * comic_town ends in the lookup filter.
 */
package filter.shader

import android.text.TextUtils
import gl.filter.ColorLookupFilter as CXLookupFilter
import app.filter.base.NamedFilter
import app.vision.cv.info.ImageItem
import java.io.File
import unnamed.BlurFilterFactories
import unnamed.QuanticeFilterFactories
import unnamed.SobelFilterFactories

class ComicFilter : NamedFilter("comic", true) {

    /**
     * Each stage is built the first time it is accessed, mostly inside applyMode. Two instances
     * each of the Sobel, blur and quantize types exist because comic_town runs that sequence
     * twice.
     */
    val mComicSobelFilter: ComicSobelFilter by lazy(SobelFilterFactories.SOBEL_FACTORY)

    val mComicSobel2Filter: ComicSobelFilter by lazy(SobelFilterFactories.SOBEL2_FACTORY)

    val mComicBlurFilter: ComicBlurFilter by lazy(BlurFilterFactories.BLUR_FACTORY)

    val mComicBlur2Filter: ComicBlurFilter by lazy(BlurFilterFactories.BLUR2_FACTORY)

    val mComicQuanticeFilter: ComicQuanticeFilter by lazy(QuanticeFilterFactories.QUANTICE_FACTORY)

    val mComicQuantice2Filter: ComicQuanticeFilter by lazy(QuanticeFilterFactories.QUANTICE2_FACTORY)

    val mComicCombineFilter: ComicCombineFilter by lazy(ComicCombineFilterFactory)

    val mComicCombine2Filter: ComicCombine2Filter by lazy(ComicCombine2FilterFactory)

    val mComicCombine3Filter: ComicCombine3Filter by lazy(ComicCombine3FilterFactory)

    val mComicCombine4Filter: ComicCombine4Filter by lazy(ComicCombine4FilterFactory)

    val mComicToneFilter: ComicToneFilter by lazy(ComicToneFilterFactory)

    val mComicStrokeFilter: ComicStrokeFilter by lazy(ComicStrokeFilterFactory)

    val mComicInkFilter: ComicInkFilter by lazy(ComicInkFilterFactory)


    /**
     * Used only as the last stage of comic_town; setFilterOptions sets its image and intensity.
     */
    val mLookupFilter: CXLookupFilter by lazy(LookupFilterFactory)

    override fun applyMode(): Boolean {
        if (TextUtils.equals("ink", mode)) {
            // mNormalFilter here means no graph has been built yet, so only the default link to
            // this object and its endpoint roles are dropped.
            if (currentFilter == mNormalFilter) {
                reset()
            } else if (currentFilter == mComicStrokeFilter) {
                // 拆除 comic_town 的滤镜链
                mNormalFilter.removeTarget(mComicSobelFilter)
                mComicSobelFilter.removeTarget(mComicBlurFilter)
                mComicBlurFilter.removeTarget(mComicQuanticeFilter)

                // Together with the lines around them, these removals undo every link the
                // comic_town build adds, pair for pair, so the shared stages have no old targets
                // before ink links them again.
                mNormalFilter.removeTarget(mComicCombineFilter)
                mComicQuanticeFilter.removeTarget(mComicCombineFilter)
                mComicCombineFilter.removeTarget(mComicCombine2Filter)
                mComicQuanticeFilter.removeTarget(mComicCombine2Filter)
                mComicCombine2Filter.removeTarget(mComicToneFilter)

                mComicToneFilter.removeTarget(mComicSobel2Filter)
                mComicSobel2Filter.removeTarget(mComicBlur2Filter)
                mComicBlur2Filter.removeTarget(mComicQuantice2Filter)
                mComicToneFilter.removeTarget(mComicCombine3Filter)
                mComicQuantice2Filter.removeTarget(mComicCombine3Filter)

                mComicCombine2Filter.removeTarget(mComicCombine4Filter)
                mComicQuanticeFilter.removeTarget(mComicCombine4Filter)
                mComicCombine4Filter.removeTarget(mComicStrokeFilter)
                mComicCombine3Filter.removeTarget(mComicStrokeFilter)
                mComicStrokeFilter.removeTarget(mLookupFilter)
                mLookupFilter.removeTarget(this)

                // The old endpoints become ordinary registered filters; mNormalFilter is made the
                // initial filter again in the build below.
                removeInitialFilter(mNormalFilter)
                removeTerminalFilter(mLookupFilter)
                registerFilter(mNormalFilter)
                registerFilter(mLookupFilter)
            } else if (currentFilter == mComicInkFilter) {
                // Ink is already live; returning true stops further calls until mode is assigned
                // again.
                return true
            }
            // 搭建 ink 的滤镜链
            mNormalFilter.addTarget(mComicSobelFilter)
            // Ink graph: NormalFilter, then Sobel, then blur, then quantize; the combine stages
            // then merge that result with earlier images.
            mComicSobelFilter.addTarget(mComicBlurFilter)
            mComicBlurFilter.addTarget(mComicQuanticeFilter)

            mNormalFilter.addTarget(mComicCombineFilter)
            mComicQuanticeFilter.addTarget(mComicCombineFilter)
            // Slot 0 takes the unprocessed image and slot 1 the quantized one. Combine2 and
            // Combine4 below take the previous combine in slot 0 and the same quantized image in
            // slot 1.
            mComicCombineFilter.registerFilterLocation(mNormalFilter, 0)
            mComicCombineFilter.registerFilterLocation(mComicQuanticeFilter, 1)

            mComicCombineFilter.addTarget(mComicCombine2Filter)
            mComicQuanticeFilter.addTarget(mComicCombine2Filter)
            mComicCombine2Filter.registerFilterLocation(mComicCombineFilter, 0)
            mComicCombine2Filter.registerFilterLocation(mComicQuanticeFilter, 1)

            mComicCombine2Filter.addTarget(mComicCombine4Filter)
            mComicQuanticeFilter.addTarget(mComicCombine4Filter)
            mComicCombine4Filter.registerFilterLocation(mComicCombine2Filter, 0)
            mComicCombine4Filter.registerFilterLocation(mComicQuanticeFilter, 1)

            // The ink stage has a single input, so it needs no slot, and it passes its output
            // straight to this object.
            mComicCombine4Filter.addTarget(mComicInkFilter)
            mComicInkFilter.addTarget(this)

            registerInitialFilter(mNormalFilter)
            registerFilter(mComicSobelFilter)
            registerFilter(mComicBlurFilter)
            registerFilter(mComicQuanticeFilter)

            registerFilter(mComicCombineFilter)
            registerFilter(mComicCombine2Filter)
            registerFilter(mComicCombine4Filter)

            // The ink stage is the terminal, so the lookup image has no effect in this mode.
            registerTerminalFilter(mComicInkFilter)

            // The next applyMode call compares against this value to decide which graph to take
            // apart.
            currentFilter = mComicInkFilter
        } else if (TextUtils.equals("comic_town", mode)) {
            if (currentFilter == mNormalFilter) {
                reset()
            } else if (currentFilter == mComicInkFilter) {
                // 拆除 ink 的滤镜链
                mNormalFilter.removeTarget(mComicSobelFilter)
                mComicSobelFilter.removeTarget(mComicBlurFilter)
                mComicBlurFilter.removeTarget(mComicQuanticeFilter)

                // These removals undo, pair for pair, each link the ink build adds.
                mNormalFilter.removeTarget(mComicCombineFilter)
                mComicQuanticeFilter.removeTarget(mComicCombineFilter)
                mComicCombineFilter.removeTarget(mComicCombine2Filter)
                mComicQuanticeFilter.removeTarget(mComicCombine2Filter)

                mComicCombine2Filter.removeTarget(mComicCombine4Filter)
                mComicQuanticeFilter.removeTarget(mComicCombine4Filter)
                mComicCombine4Filter.removeTarget(mComicInkFilter)
                mComicInkFilter.removeTarget(this)

                removeInitialFilter(mNormalFilter)
                removeTerminalFilter(mComicInkFilter)
                registerFilter(mNormalFilter)
                registerFilter(mComicInkFilter)
            } else if (currentFilter == mComicStrokeFilter) {
                // comic_town is already live, so there is nothing to rebuild.
                return true
            }

            // 搭建 comic_town 的滤镜链
            mNormalFilter.addTarget(mComicSobelFilter)
            mComicSobelFilter.addTarget(mComicBlurFilter)
            mComicBlurFilter.addTarget(mComicQuanticeFilter)

            mNormalFilter.addTarget(mComicCombineFilter)
            mComicQuanticeFilter.addTarget(mComicCombineFilter)
            mComicCombineFilter.registerFilterLocation(mNormalFilter, 0)
            mComicCombineFilter.registerFilterLocation(mComicQuanticeFilter, 1)

            mComicCombineFilter.addTarget(mComicCombine2Filter)
            mComicQuanticeFilter.addTarget(mComicCombine2Filter)
            mComicCombine2Filter.registerFilterLocation(mComicCombineFilter, 0)
            mComicCombine2Filter.registerFilterLocation(mComicQuanticeFilter, 1)

            // Second branch: the tone output goes through its own Sobel, blur and quantize
            // instances, and Combine3 merges tone (slot 0) with that result (slot 1).
            mComicCombine2Filter.addTarget(mComicToneFilter)
            mComicToneFilter.addTarget(mComicSobel2Filter)
            mComicSobel2Filter.addTarget(mComicBlur2Filter)
            mComicBlur2Filter.addTarget(mComicQuantice2Filter)
            mComicToneFilter.addTarget(mComicCombine3Filter)
            mComicQuantice2Filter.addTarget(mComicCombine3Filter)
            mComicCombine3Filter.registerFilterLocation(mComicToneFilter, 0)
            mComicCombine3Filter.registerFilterLocation(mComicQuantice2Filter, 1)

            mComicCombine2Filter.addTarget(mComicCombine4Filter)
            mComicQuanticeFilter.addTarget(mComicCombine4Filter)
            mComicCombine4Filter.registerFilterLocation(mComicCombine2Filter, 0)
            mComicCombine4Filter.registerFilterLocation(mComicQuanticeFilter, 1)

            // The stroke stage merges the Combine4 image in slot 0 with the Combine3 image in slot
            // 1, and the lookup filter colours the result before it reaches this object.
            mComicCombine4Filter.addTarget(mComicStrokeFilter)
            mComicCombine3Filter.addTarget(mComicStrokeFilter)
            mComicStrokeFilter.registerFilterLocation(mComicCombine4Filter, 0)
            mComicStrokeFilter.registerFilterLocation(mComicCombine3Filter, 1)

            mComicStrokeFilter.addTarget(mLookupFilter)
            mLookupFilter.addTarget(this)

            registerInitialFilter(mNormalFilter)
            registerFilter(mComicSobelFilter)
            registerFilter(mComicBlurFilter)
            registerFilter(mComicQuanticeFilter)

            registerFilter(mComicCombineFilter)
            registerFilter(mComicCombine2Filter)
            registerFilter(mComicToneFilter)
            registerFilter(mComicSobel2Filter)
            registerFilter(mComicBlur2Filter)
            registerFilter(mComicQuantice2Filter)
            registerFilter(mComicCombine3Filter)
            registerFilter(mComicCombine4Filter)
            registerFilter(mComicStrokeFilter)

            registerTerminalFilter(mLookupFilter)

            // Set to the stroke stage rather than the terminal lookup filter, because the ink
            // teardown branch tests for this value.
            currentFilter = mComicStrokeFilter
        }
        // Also reached for any other mode string. In that case the current graph stays as it is
        // and is not retried until mode changes.
        return true
    }

    override fun newTextureReady(textureId: Int, frame: n.a.a.d.a_2?, flag: Boolean) {

        // Adds nothing; the base class records the frame size and runs applyMode.
        super.newTextureReady(textureId, frame, flag)
    }

    override fun setFilterOptions(options: n.a.a.f.a_2?) {
        mOptions = options
        if (options != null) {
            // The lookup image is expected as lookup.png directly under options.d, joined with the
            // platform separator.
            val path = "${options.d}${File.separator}lookup.png"
            val exists = File(path).exists()
            if (exists) {
                mLookupFilter.setLutPath(path)
                mLookupFilter.intensity = 1F
                // An h of 0 selects comic_town and any other value selects ink. Assigning mode
                // schedules applyMode even if the value is unchanged, and applyMode then returns
                // early.
                mode = if (options.h == 0) {
                    "comic_town"
                } else {
                    "ink"
                }
                return
            }
        }
        // Reached for null options or a missing file: intensity is set to 0 and mode is left
        // unchanged, so no rebuild is scheduled.
        mLookupFilter.intensity = 0F
    }

    override fun setMMCVInfo(info: ImageItem) {
    }
}
