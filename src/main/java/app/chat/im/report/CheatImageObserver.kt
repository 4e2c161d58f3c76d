/*
 * Pushes each image emitted by a LiveData into the cheat report screen. The same image goes to the
 * visible DraggableGridView and to the activity's selectedImages list. Both are updated together
 * so the grid and the list stay in step.
 */
package app.chat.im.report

import androidx.lifecycle.Observer
import com.zenrodor.colombo.common.ui.draggablegridview.DraggableGridView
import com.zenrodor.colombo.im.view.ReportCheatActivity
import com.zenrodor.framework.domain.Image
import sg.olaa.chat.R

class CheatImageObserver<T> (val activity: ReportCheatActivity): Observer<T> {
    /**
     * T is cast to Image without a check. A null emission is skipped, so neither the grid nor the
     * list changes.
     */
    override fun onChanged(image: T?) {
        (image as Image?)?.let {
            val draggableGridView =
                activity.findViewById<DraggableGridView>(R.id.draggableGridView)!!
            draggableGridView.addImage(it)
            activity.selectedImages.add(it)
        }
    }
}
