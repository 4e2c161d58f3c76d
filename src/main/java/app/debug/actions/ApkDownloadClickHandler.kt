/*
 * Turns a tap on an APK list row into a system DownloadManager download of that row's URL. The
 * file is saved in a public external folder under the URL's last path segment, a notification
 * appears when it completes, and a toast says where to look.
 */
package app.debug.actions

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.recycler.items.ListItem
import app.adapter.click.ItemClickBinder
import app.debug.actions.ApkItem.ApkViewHolder
import com.zenrodor.colombo.debug.AppApKActivity
import app.context.AppContextHolder
import base.util.ToastUtils
import app.resources.strings2.util.CollectionUtils

class ApkDownloadClickHandler(private val activity: AppApKActivity, clazz: Class<*>) : ItemClickBinder<ApkViewHolder>(clazz) {
    override fun onItemClick(view: View, viewHolder: ApkViewHolder, pos: Int, rawModel: ListItem<*>) {
        val item = rawModel as ApkItem
        // The manager is also stored on the activity, and the enqueue below goes through that
        // field.
        val dm = AppContextHolder.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        activity.downloadManager = dm
        val request = DownloadManager.Request(Uri.parse(item.data.url))
        val fileName = item.data.url
        // Keeps the text after the last '/', so a URL ending in /builds/app-debug.apk gives
        // app-debug.apk. A URL with no slash keeps its whole text, because lastIndexOf returns -1
        // and the substring starts at 0.
        val name = fileName.substring(fileName.lastIndexOf('/') + 1)
        request.setDestinationInExternalPublicDir("OlaaDownload", name)
        request.setTitle("Olaa安装包")
        request.setDescription("你正在下载$name")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        //set allowed network type is WIFI
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
        activity.downloadManager?.enqueue(request)
        ToastUtils.show("正在下载，请查看通知栏下载进度\n安装包在sd卡下的OlaaDownload文件夹", Toast.LENGTH_SHORT, false)
    }

    override fun getClickableViews(viewHolder: ApkViewHolder): MutableList<TextView> = CollectionUtils.toList(viewHolder.textView)
}
