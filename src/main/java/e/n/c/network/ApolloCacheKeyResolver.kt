/*
 * Gives Apollo's normalized cache a key from an object's "id". Returned records supply it
 * directly, and field arguments supply it either as a literal or through a request variable. Both
 * paths end in resolveCacheKey.
 */
package e.n.c.network

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.cache.normalized.CacheKey
import com.apollographql.apollo.cache.normalized.CacheKeyResolver

class ApolloCacheKeyResolver : CacheKeyResolver() {
    override fun fromFieldRecordSet(field: ResponseField, recordSet: Map<String, Any>): CacheKey {
        return resolveCacheKey(recordSet["id"] as String?)
    }

    /**
     * Null and "" both map to NO_KEY, so such objects get no cache key of their own.
     */
    fun resolveCacheKey(id: String?): CacheKey {
        return if (id == null || id.isEmpty()) {
            CacheKey.NO_KEY
        } else CacheKey.from(id)
    }

    // Called to resolve the arguments with actual GraphQL request variables
    override fun fromFieldArguments(field: ResponseField, variables: Operation.Variables): CacheKey {
        checkNotNull("id") { "name == null" }
        checkNotNull(variables) { "variables == null" }
        val valueMap = variables.valueMap()
        // Example: a variable map whose variableName is "userId" resolves to valueMap["userId"]. A
        // map that is not a variable reference becomes null, which gives NO_KEY.
        var `object` = field.arguments()["id"]
        if (`object` is Map<*, *>) {
            val argument = `object` as Map<String, Any>
            `object` = if (ResponseField.isArgumentValueVariableType(argument)) {
                // Look up the actual variable value
                val variableName = argument["variableName"].toString()
                valueMap[variableName]
            } else {
                null
            }
        }
        // A non-String value, such as a numeric id, throws ClassCastException here.
        return resolveCacheKey(`object` as String?)
    }
}
