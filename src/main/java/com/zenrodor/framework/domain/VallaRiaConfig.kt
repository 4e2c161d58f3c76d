/*
 * Gson model that groups several nested configs; each stays null when its JSON key is absent.
 */
package com.zenrodor.framework.domain

import com.google.gson.annotations.SerializedName

class VallaRiaConfig {

    /**
     * The map's value type is a class named shareConfig, which is separate from this property of
     * the same name.
     */
    @SerializedName("shareConfig")
    var shareConfig: Map<String, shareConfig>? = null

    @SerializedName("privilegeConfig")
    var privilegeConfig: PrivilegeConfig? = null

    @SerializedName("silentMatchConfig")
    var silentMatchConfig: Map<String, SilentMatchConfig>? = null

    @SerializedName("globalConfig")
    var globalConfig: FlashGlobalConfig? = null

    @SerializedName("heartbeatConfig")
    var heartbeatConfig: HeartbeatConfig? = null

}
