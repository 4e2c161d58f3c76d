/*
 * Shows a vertical list of APK entries that a background request task fetches. onCreate builds the
 * adapter with a download click handler, attaches it to the RecyclerView, and only then queues
 * AppListRequestTask. A result string handed to handleAppData goes to parseApps, which pulls
 * ApkData out of the "data" array. updateList then wraps each entry in an ApkItem for the adapter.
 * The static helpers let callers reach the activity's downloadManager field.
 */
package com.zenrodor.colombo.debug

import android.app.DownloadManager
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galravan.mdlog.MDLog
import app.util.LogHelper as ActivityStarter
import app.util.task.executor.TaskExecutor
import app.debug.actions.ApkData
import app.debug.actions.ApkItem
import app.debug.actions.ApkDownloadClickHandler
import app.debug.actions.AppListRequestTask
import app.debug.actions.FinishClickListener
import app.ui2.BaseActivity
import app.recycler.items.FeedAdapter
import app.dragsort.GsonUtils
import app.log.ImLogger
import org.json.JSONObject
import sg.olaa.chat.R

class AppApKActivity : BaseActivity() {
    private lateinit var adapter: FeedAdapter
    /**
     * Starts as null; the companion's setter and getter are the only code shown that writes or
     * reads it.
     */
    var downloadManager: DownloadManager? = null

    // 解析返回的数据
    fun parseApps(result: String) {
        // The outer catch logs any failure through MDLog, such as a result that is not JSON or has
        // no "data" array, and leaves the list as it was.
        try {
            val json = JSONObject(result)
            val dataArray = json.getJSONArray("data")
            // An empty array returns here, so no size line is logged and the adapter is not
            // touched.
            if (dataArray.length() == 0) {
                return
            }
            val list = ArrayList<ApkData>()
            for (i in 0 until dataArray.length()) {
                // Every key of each element is visited, so {"a":"{...}","b":"{...}"} can yield two
                // items from one element.
                val localKey = dataArray.getJSONObject(i).keys()
                while (localKey.hasNext()) {
                    // data->[index]->每个值都是一个子 Json 字符串
                    val key = localKey.next()
                    val dataJsonString = dataArray.getJSONObject(i).getString(key)
                    // A logging failure is swallowed so that it cannot stop the parse of this
                    // value.
                    try {
                        ImLogger.log(
                            TAG, "", "", 0, Process.myPid(), Thread.currentThread().id,
                            Looper.getMainLooper().thread.id, dataJsonString
                        )
                    } catch (e: Exception) {
                        val message = "logd:" + Log.getStackTraceString(e)
                    }
                    // Invalid JSON values are skipped without notice, and a Gson failure moves on
                    // to the next key.
                    if (GsonUtils.isValidJson(dataJsonString)) {
                        val item: ApkData?
                        try {
                            item = GsonUtils.fromJson(dataJsonString, ApkData::class.java)
                        } catch (e: Exception) {
                            continue
                        }
                        // Entries that are null or have an empty url are dropped.
                        if (item != null && item.url.isNotEmpty()) {
                            list.add(item)
                        }
                    }
                }
            }
            // An empty result keeps whatever the adapter already shows.
            if (!list.isEmpty()) {
                updateList(list)
            }
            val sizeMessage = "list size:${list.size}"
            try {
                ImLogger.log(
                    TAG, "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, sizeMessage
                )
            } catch (e: Exception) {
                val message = "logd:" + Log.getStackTraceString(e)
            }
        } catch (e: Exception) {
            MDLog.printErrStackTrace(TAG, e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_apk)
        // The toolbar is handled by FinishClickListener, built with this activity.
        findViewById<View>(R.id.toolbar_id)!!.setOnClickListener(FinishClickListener(this))
        adapter = FeedAdapter()
        // The handler applies to ApkItem.ApkViewHolder rows and is registered before the adapter
        // is attached.
        adapter.addClickHandler(ApkDownloadClickHandler(this, ApkItem.ApkViewHolder::class.java))
        findViewById<RecyclerView>(R.id.app_list)!!.adapter = adapter
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.app_list)!!.layoutManager = layoutManager

        val requestTaskTaskId = 2
        // This runs after the lateinit adapter is set, so parseApps can safely reach updateList.
        TaskExecutor.execute(requestTaskTaskId, getActivityId(), AppListRequestTask(this))
    }

    // 更新列表
    private fun updateList(dataList: List<ApkData>) {
        val items = ArrayList<ApkItem>()
        dataList.forEach { item ->
            val listViewModel = ApkItem(item)
            items.add(listViewModel)
        }
        // Passes the adapter's own hasMore back unchanged.
        adapter.updateDataList(items, adapter.hasMore)
    }

    companion object {
        private const val TAG = "AppApKActivity"

        @JvmStatic
        fun handleAppData(activity: AppApKActivity, result: String) {
            activity.parseApps(result)
        }

        @JvmStatic
        fun getDownloadManager(activity: AppApKActivity): DownloadManager? {
            return activity.downloadManager
        }

        @JvmStatic
        fun setDownloadManager(activity: AppApKActivity, downloadManager: DownloadManager?) {
            activity.downloadManager = downloadManager
        }

        @JvmStatic
        fun start(activity: FragmentActivity) {
            ActivityStarter.start(activity, AppApKActivity::class.java)
        }
    }
}
