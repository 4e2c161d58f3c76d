/*
 * Base for mode-driven filters: at construction the lazily made NormalFilter is both the first and
 * last stage and feeds this object. Each frame records its size and, until applyMode returns true,
 * lets the subclass rebuild its chain before the frame goes to the superclass.
 */
package app.filter.base

import app.vision.cv.info.MMCVInfoReceiver as MMCVInfoSetter
import n.a.a.b.b_2
import n.a.a.b.c_2
import n.a.a.d.a_2
import com.dorviria.mcamera.mask.NormalFilter

abstract class NamedFilter(type: String, flag: Boolean) : c_2(), MMCVInfoSetter {
    private var initialized = false

    val mNormalFilter: NormalFilter by lazy(ProcessingFilterFactory)

    /**
     * 当前模式，修改后下一帧会重新调用 applyMode()
     */
    var mode = ""
        set(mode) {
            field = mode
            // Cleared even when the same value is assigned again, so applyMode always runs once
            // more on the next frame.
            initialized = false
        }

    lateinit var currentFilter: b_2

    init {
        mNormalFilter.addTarget(this)
        registerInitialFilter(mNormalFilter)
        registerTerminalFilter(mNormalFilter)
        // 初始化之后，currentFilter就不应该为null了
        currentFilter = mNormalFilter
    }

    fun reset() {
        mNormalFilter.removeTarget(this)
        removeInitialFilter(mNormalFilter)
        removeTerminalFilter(mNormalFilter)
        // Undoes the constructor's wiring and keeps the default filter only as an ordinary member,
        // so a subclass can link it into a longer chain.
        registerFilter(mNormalFilter)
    }

    /** The selected style, under the name the effect filters read it: the mode. */
    val name: String get() = mode

    fun selectStyle(style: String) {
        mode = style
    }

    /** The chain of a filter under another name: currentFilter. */
    var activeFilter: b_2
        get() = currentFilter
        set(filter) {
            currentFilter = filter
        }

    fun defaultFilter(): b_2 = mNormalFilter

    fun useDefaultChain() = reset()

    fun removeDefaultFilter() = reset()

    /**
     * 按当前 mode 搭建滤镜链
     * @return 为 true 时后续帧不再调用
     */
    abstract fun applyMode(): Boolean

    override fun newTextureReady(textureId: Int, frame: a_2?, flag: Boolean) {
        width = frame?.width ?: 0
        height = frame?.height ?: 0

        if (!initialized) {
            // A null frame gives a size of 0 by 0, but applyMode still runs.
            initialized = applyMode()
        }

        super.newTextureReady(textureId, frame, flag)
    }

}
