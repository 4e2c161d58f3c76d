/*
 * Supplies an empty default header map and returns each response unparsed, turning a null response
 * into an empty string.
 */
package app.debug.actions

import e.n.c.network.GraphqlResponseParser
import app.resources.strings2.util.CollectionUtils

object DefaultHeaderProvider : GraphqlResponseParser() {
    override fun defaultHeaders(): MutableMap<String, String> {
        return CollectionUtils.newMap()
    }

    override fun parseResponse(key: String?, response: String?): String {
        return response ?: ""
    }
}
