/*
 * Keeps the shared flash session bookkeeping. checkUidList collects uids to ask about, pendingUids
 * holds uids that a query found not passing, and flashUidSet holds uids that passed. addCheckList
 * filters new uids against both sets. checkFlashSession sends the numeric ones in one GraphQL
 * query handled by FlashSessionCallback, and clearCheckList empties the list. FlashSessionCallback
 * writes both sets on the BackgroundExecutor executor given to the Apollo callback.
 */
package app.flash.match.request

import android.os.Looper
import android.os.Process
import android.util.Log
import common.thread.BackgroundExecutor
import com.apollographql.apollo.ApolloCallback as ResponseCallback
import e.n.c.network.ApolloClientUtils
import app.graphql.VallaRiaInfoQuery
import app.log.ImLogger
import app.media.util.MediaUtils

object FlashSessionModel {
    /**
     * Filled by FlashSessionCallback, and addCheckList never queues a uid that is in it.
     */
    val pendingUids = LinkedHashSet<String>()
    /**
     * checkFlashSession does not clear this list, so the same uids are sent again on the next
     * check until clearCheckList runs.
     */
    val checkUidList = ArrayList<String>()
    /**
     * Emptied by ClearFlashSessionTask after ReportVallaRiaTask has tagged each session.
     */
    val flashUidSet = LinkedHashSet<String>()

    var tag = "CheckFlashSessionModel"

    fun clearCheckList() {
        checkUidList.clear()
    }

    fun checkFlashSession() {
        if (checkUidList.isNotEmpty()) {
            val msg = "queryFlashInfo checkUidList:" + FlashSessionModel.checkUidList
            try {
                ImLogger.instance.i(FlashSessionModel.tag, "", "", 0, Process.myPid(), Thread.currentThread().id,
                        Looper.getMainLooper().thread.id, msg)
            } catch (e: Exception) {
                "logi:" + Log.getStackTraceString(e)
            }
            // Only numeric uids are sent, so ["123", "abc"] sends ["123"]. A list with no numeric
            // uid still sends a query with an empty list.
            val numList = arrayListOf<String>()
            FlashSessionModel.checkUidList.forEach {
                if (MediaUtils.isNumeric(it)) {
                    numList.add(it)
                }
            }
            ApolloClientUtils.getInstance().apolloClient.query<VallaRiaInfoQuery.VallaRiaInfoData>(VallaRiaInfoQuery.builder().uidList(numList).build())
                    .enqueue(ResponseCallback(FlashSessionCallback(), BackgroundExecutor.getExecutor()))
        }
    }

    fun addCheckList(uid: String) {
        // Duplicates are kept, so adding the same uid twice puts it in the list twice.
        if (!pendingUids.contains(uid)) {
            val msg = "addCheckList uid:" + uid
            try {
                ImLogger.instance.i(FlashSessionModel.tag, "", "", 0, Process.myPid(), Thread.currentThread().id,
                        Looper.getMainLooper().thread.id, msg)
            } catch (e: Exception) {
                "logi:" + Log.getStackTraceString(e)
            }
            // A uid already in flashUidSet is logged but not queued.
            if (!flashUidSet.contains(uid)) {
                checkUidList.add(uid)
            }
        }

    }
}
