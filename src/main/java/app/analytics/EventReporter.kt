/*
 * Posts an event to the server's /event/report endpoint as string pairs and returns what doPost
 * returns.
 */
package app.analytics

import e.n.c.network.GraphqlResponseParser as BaseApi

object EventReporter : BaseApi() {
    @Throws(Exception::class)
    fun reportEvent(action: String, params: Map<String, String>?): String {
        val map: MutableMap<String, String> = HashMap()
        map["action"] = action
        if (params != null) {
            // Added after action, so reportEvent("a", {action: "b"}) posts action=b.
            map.putAll(params)
        }
        val url = BaseApi.API + "/event/report"
        return doPost(url, map)
    }
}
