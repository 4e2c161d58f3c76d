/*
 * Event carrying a nullable user id, still mutable after construction.
 */
package lib.social.client.discover.event

class OpenProfileEvent(var userId: String?)
