/*
 * Holds four serializable on/off flags for push notifications and nearby visibility, each false by
 * default.
 */
package com.zenrodor.framework.domain

import java.io.Serializable

class UserSetting : Serializable {
    var messagePushEnabled: Boolean = false
    var systemPushEnabled: Boolean = false
    var greetingPushEnabled: Boolean = false
    var nearbyVisibility: Boolean = false
}
