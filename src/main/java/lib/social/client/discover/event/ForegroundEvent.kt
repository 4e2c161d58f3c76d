/*
 * Fieldless marker event; receivers react to its type alone.
 */
package lib.social.client.discover.event

class ForegroundEvent
