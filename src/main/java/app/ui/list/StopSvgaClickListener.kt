/*
 * Click handler that hides a view and fully stops an SVGA animation view; both must be non-null.
 */
package app.ui.list

import android.view.View
import com.talvetra.svgaplayer.view.MomoSVGAImageView

class StopSvgaClickListener(private val view: View?, private val svgaView: MomoSVGAImageView?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        view!!.visibility = View.GONE
        svgaView!!.stopAnimCompletely()
    }
}
