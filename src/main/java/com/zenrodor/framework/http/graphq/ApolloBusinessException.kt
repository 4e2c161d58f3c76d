/*
 * Apollo exception that carries a numeric business code with its message and cause.
 */
package com.zenrodor.framework.http.graphq

import com.apollographql.apollo.exception.ApolloException

class ApolloBusinessException(var code:Int, override val message:String,e:Throwable?=null): ApolloException(message,e) {
}
