/*
 * A serializable quick greeting message and its id, both empty by default.
 */
package com.zenrodor.framework.domain

import java.io.Serializable

class SayHiQuick : Serializable{

    var quickMsgId: String = ""
    var quickMsg: String = ""
}
