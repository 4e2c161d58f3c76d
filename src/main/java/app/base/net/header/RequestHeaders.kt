package app.base.net.header

/**
 * Sources of request header values, read again for each request.
 */
object RequestHeaders {
    interface TokenSource {
        fun getValue(): String
    }

    interface UserAgentSource {
        fun getValue(): String
    }
}
