/*
 * Marker type with no members, implemented by LogcatLogger.
 */
package app.logger

interface Logger
