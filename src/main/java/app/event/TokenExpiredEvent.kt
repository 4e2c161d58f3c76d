/*
 * Empty class whose instances ErrorInterceptor posts on the default EventBus when it sees error
 * code 10009.
 */
package app.event

class TokenExpiredEvent
