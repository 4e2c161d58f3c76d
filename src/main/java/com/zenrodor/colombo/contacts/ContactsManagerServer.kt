package com.zenrodor.colombo.contacts

import android.app.Activity

/** Tracks the page that keeps the contacts upload running: start on focus in the foreground, stop on destroy. */
object ContactsManagerServer {
    @JvmStatic
    var owner: Activity? = null
        private set

    @JvmStatic
    fun start(activity: Activity) {
        owner = activity
    }

    @JvmStatic
    fun stop(activity: Activity) {
        if (owner === activity) {
            owner = null
        }
    }
}
