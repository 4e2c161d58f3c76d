package app.event

/**
 * Posted by LocationHelper when the first location is set. Carries no fields.
 */
class LocationReadyEvent
