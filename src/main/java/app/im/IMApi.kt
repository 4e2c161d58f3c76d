/*
 * Posts form fields to IM and report endpoints through the inherited doPost and returns the raw
 * response string; doPost's exceptions reach the caller. Callers share the single instance built
 * in InstanceHolder and exposed as INSTANCE.
 */
package app.im

import android.util.Log
import app.account.AccountManager
import e.n.c.network.GraphqlResponseParser as BaseApi
import app.resources.strings2.util.CollectionUtils

class IMApi : BaseApi() {

    @Throws(Exception::class)
    fun fetchImToken(): String {
        val fields = HashMap<String, String>()
        // With no user id, the token request is sent without a uid field.
        AccountManager.getInstance().userId?.run {
            fields["uid"] = this
        }

        val result = doPost(BaseApi.API + "im/token", fields)
        Log.i("alex", "sendGetIMTokenRequest")
        return result
    }

    @Throws(Exception::class)
    fun commitReport(
        remoteId: String, remoteType: String?, type: String,
        images: String, block: Boolean
    ): String {
        Log.i("IMApi", "commitReport remoteId:$remoteId,reportType:$type")
        val fields = HashMap<String, String>()
        fields["remote_id"] = remoteId
        fields["report_type"] = type
        fields["images"] = images
        // block is sent as the text "true" or "false".
        fields["block"] = block.toString()

        // remote_type is left out when null.
        remoteType?.run {
            fields["remote_type"] = this
        }


        return doPost(BaseApi.API + "/user/report", fields)
    }


    fun autoFeedback(type: String): String {
        Log.i("IMApi", "autoFeedback from:$type")
        val fields = HashMap<String, String>()
        fields["type"] = type

        return doPost(BaseApi.API + "/im/autoFeedback", fields)
    }


    /**
     * Headers come from a new CollectionUtils map instead of the base class defaults.
     */
    override fun defaultHeaders(): Map<String, String>? {
        return CollectionUtils.newMap()
    }


    companion object {

        /**
         * Every access returns the one IMApi built inside InstanceHolder.
         */
        val INSTANCE = InstanceHolder.getInstance()

    }

    private object InstanceHolder {

        private val INSTANCE = IMApi()

        fun getInstance(): IMApi {
            return INSTANCE
        }
    }
}
