package app.im

import app.im2.ImEventHandler

/**
 * The sync event handler IMModel.init registers; sync events are only logged.
 */
class EmptySyncListener : ImEventHandler
