/*
 * Holds a result flag along with visitor avatars and a total count, which defaults to 0.
 */
package com.zenrodor.framework.domain

class ProfileVisitor(val result: Boolean) {
    var avatars: List<String>? = null
    var totalCount: Int = 0
}
