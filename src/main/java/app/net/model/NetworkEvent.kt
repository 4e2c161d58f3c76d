package app.net.model

/**
 * Carries no fields; AppEventReceiver subscribes to it.
 */
class NetworkEvent
