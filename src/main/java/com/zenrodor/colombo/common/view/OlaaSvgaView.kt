package com.zenrodor.colombo.common.view

import android.content.Context
import android.util.AttributeSet
import com.talvetra.svgaplayer.view.MomoSVGAImageView

/**
 * The app's SVGA view: plays an asset by name and, when set to play in the recent view, picks the
 * animation up again when a recycled row is attached once more.
 */
class OlaaSvgaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MomoSVGAImageView(context, attrs, defStyleAttr) {
    private var playInRecencyView = false
    private var playingWhenDetached = false

    val isPlaying: Boolean
        get() = isAnimating

    fun setPlayInRecencyView(play: Boolean) {
        playInRecencyView = play
    }

    fun playAnimationWithListener(assetName: String, loops: Int) {
        startSVGAAnim(assetName, loops)
    }

    fun pausePlayback() {
        pauseAnimation()
    }

    fun clearAnimationState() {
        playingWhenDetached = false
        stopAnimCompletely()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (playInRecencyView && playingWhenDetached) {
            startAnimation()
        }
        playingWhenDetached = false
    }

    override fun onDetachedFromWindow() {
        playingWhenDetached = isAnimating
        super.onDetachedFromWindow()
    }
}
