package flash.model

/**
 * Posted after SendVallaRiaTask saves a new session; it carries no data.
 */
class FlashSessionSavedEvent
