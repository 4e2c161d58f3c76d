/*
 * Posts a privilege action for the signed-in user and one product to the payment privileges
 * endpoint. It then shows a toast: a fixed message when the post succeeds, or the exception's
 * message when it fails.
 */
package e.n.b.f.privilege

import app.account.AccountManager
import app.blocklist.JsonResponseProcessor
import e.n.c.network.GraphqlResponseParser as BaseApi
import framework.task.BackgroundTaskHelper
import base.util.ToastUtils

class PrivilegeRequest(val type: String, val productType: String) : BackgroundTaskHelper.Task() {
    override fun doInBackground(context: Any?): Any {
        val args = HashMap<String, String>()
        args["action"] = type
        // The URL is API + "/payment/privileges/" + userId + "/" + productType, and an empty
        // string replaces a null userId. For example, user "u1" and product "p" give
        // ".../payment/privileges/u1/p".
        return JsonResponseProcessor.doPost(
            BaseApi.API + "/payment/privileges/" + (AccountManager.getInstance().userId ?: "") + "/" + productType,
            args
        )
    }

    override fun onSuccess(response: Any?) {
        val responseStr = response as String
        ToastUtils.show("操作成功", 0, false)
    }

    override fun onFailure(e: Exception) {
        ToastUtils.show(e.message, 0, false)
    }
}
