/*
 * Holds an optional payload and an optional message, such as a failure's text.
 */
package app.location

open class Resource<T> (
        var message: String? = null,
        var data: T? = null
)
