package app.explore.nearby

/** Posted when the flash-chat guide has played out and closes, so the screen behind it can land. */
class VallaRiaLandingEvent
