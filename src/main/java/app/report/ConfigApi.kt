/*
 * Shared client for two POST endpoints built on the inherited doPost and API prefix. One requests
 * a fixed set of config keys, the other records a named client event, and both return the raw
 * response string.
 */
package app.report

import e.n.c.network.GraphqlResponseParser

class ConfigApi : GraphqlResponseParser() {

    /**
     * Rebuilt on each access; the whole comma-separated key list is sent as one configKeys value.
     */
    private val configParams: String
        get() = "upgrade,languages,religions,loginSwitch,nearbyConfig,feedChannel,whiteList,useCustomFront,feedChannelFilter,clientConfig"

    @Throws(Exception::class)
    fun fetchConfig(): String {
        val params = HashMap<String, String>(2)
        params["configKeys"] = configParams
        return doPost(API + "/app/config", params)
    }

    fun trackClientEvent(event: String): String {
        val params = HashMap<String, String>()
        params["action"] = event
        return doPost(API + "/event/clientTracking", params)
    }

    companion object {

        private val instance = ConfigApi()

        fun getInstance(): ConfigApi {
            return instance
        }
    }
}
