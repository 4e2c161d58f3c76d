/*
 * Marker event without fields; receivers act on its type alone.
 */
package lib.social.client.im.event

class ImMessageEvent
