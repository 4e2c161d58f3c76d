/*
 * DialogFragment base whose show and dismiss wrappers log exceptions instead of throwing, and
 * which gives subclasses a hook to drop view references once the view is destroyed.
 */
package app.ui.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.galravan.mdlog.MDLog

open class BaseDialog : DialogFragment() {

    /**
     * 使用show(FragmentManager, String)方法显示对话框
     *
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    /**
     * 显示对话框，捕获并记录显示时抛出的异常
     */
    fun showSafely(manager: FragmentManager,tag: String?) : BaseDialog {
        try {
            show(manager,tag)
        } catch (e: Exception){
            MDLog.printErrStackTrace("common",e)
        }
        // Returning the dialog lets callers chain or keep it even when showing failed.
        return this
    }

    /**
     * 隐藏对话框，捕获并记录隐藏时抛出的异常
     */
    fun dismissSafely() {
        try {
            dismiss()
        } catch (e:Exception){
            MDLog.printErrStackTrace("common",e)
        }
    }

    /**
     * 视图销毁时调用，供子类清理
     */
    protected open fun clearViewCache(){
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, so subclasses clear caches once the view hierarchy is
        // gone.
        clearViewCache()
    }
}
