/*
 * Custom scalar adapter that turns any JSON scalar into its string form and sends strings back
 * unchanged.
 */
package e.n.c.network

import com.apollographql.apollo.response.CustomTypeAdapter
import com.apollographql.apollo.response.CustomTypeValue

class StringScalarAdapter : CustomTypeAdapter<Any> {

    override fun decode(jsonScalar: CustomTypeValue<*>): Any {
        // Example: a numeric 42 decodes to "42".
        return jsonScalar.value.toString()
    }

    override fun encode(value: Any): CustomTypeValue<*> {
        return CustomTypeValue.GraphQLString(value as String)
    }
}
