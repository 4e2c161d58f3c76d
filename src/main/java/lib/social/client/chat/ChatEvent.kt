/*
 * Declares a class with no fields or methods; an instance carries only its type.
 */
package lib.social.client.chat

class ChatEvent
