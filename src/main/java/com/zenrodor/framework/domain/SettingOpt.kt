/*
 * Immutable holder of a setting key, its toggle value and a result flag.
 */
package com.zenrodor.framework.domain

class SettingOpt(val optKey: String, val optToggle:Boolean, val result: Boolean)
