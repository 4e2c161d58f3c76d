/*
 * Login switch codes from JSON; absent keys keep the defaults 1 and 2.
 */
package com.zenrodor.framework.domain

import com.google.gson.annotations.SerializedName

class LoginSwitchConfig{

    @SerializedName("facebookSwitch")
    var facebookSwitch: Int = 1

    @SerializedName("phoneSwitch")
    var phoneSwitch: Int = 2
}
