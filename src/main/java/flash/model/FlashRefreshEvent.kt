/*
 * Has no fields, so only its type carries meaning to its users.
 */
package flash.model

class FlashRefreshEvent
