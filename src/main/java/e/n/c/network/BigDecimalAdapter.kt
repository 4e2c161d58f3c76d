/*
 * Custom scalar adapter that passes BigDecimal values through on decode and sends them as GraphQL
 * strings on encode.
 */
package e.n.c.network

import com.apollographql.apollo.response.CustomTypeAdapter
import com.apollographql.apollo.response.CustomTypeValue
import java.math.BigDecimal

/**
 * 接收和返回浮点型BigDecimal使用
 */
class BigDecimalAdapter : CustomTypeAdapter<Any> {
    override fun decode(jsonScalar: CustomTypeValue<*>): Any {
        // Throws ClassCastException unless the parsed scalar already holds a BigDecimal.
        return jsonScalar.value as BigDecimal
    }

    override fun encode(value: Any): CustomTypeValue<*> {
        val bigDecimal = value as BigDecimal
        return CustomTypeValue.GraphQLString(bigDecimal.toString())
    }
}
