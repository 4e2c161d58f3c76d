/*
 * Marker event without fields; only its type tells receivers anything.
 */
package lib.social.client.discover.event

class ChatTabAnimEvent
