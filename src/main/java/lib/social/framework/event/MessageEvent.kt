/*
 * Fieldless marker event; receivers react to its type alone.
 */
package lib.social.framework.event

class MessageEvent
