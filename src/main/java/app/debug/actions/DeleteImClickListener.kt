/*
 * Shows a confirmation dialog with a red confirm button before IM data is deleted. The dialog's
 * confirm listener is an ImCleanupCallback, which starts the background cleanup.
 */
package app.debug.actions

import android.view.View
import app.ui.dialog.CommonDialog
import com.zenrodor.colombo.debug.DebugActivity
import sg.olaa.chat.R

//删除Im数据库的监听器
class DeleteImClickListener(private val activity: DebugActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        val dialog = CommonDialog.newInstance()
        dialog.titleText = "删除im数据库"
        dialog.contentText = "是否删除数据库"
        dialog.confirmText = "删除"
        dialog.setConfirmColor(R.color.common_red)
        dialog.confirmListener = ImCleanupCallback()
        dialog.show(activity.supportFragmentManager, "")

    }
}
