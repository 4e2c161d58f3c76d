/*
 * Grid item-click handler for the cheat report screen that reacts only to the slot just past the
 * selected images.
 */
package app.chat.im.report

import android.view.View
import android.widget.AdapterView
import com.zenrodor.colombo.im.view.ReportCheatActivity

class CheatGridItemClickListener(val activity: ReportCheatActivity) : AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // With 2 selected images, only position 2 matches and opens the report dialog. Positions 0
        // and 1 do nothing.
        if (position == activity.selectedImages.size) {
            activity.showReportDialog()
        }
    }
}
