package app.im

import app.im2.IMModel
import app.im2.ImClientDelegate

/**
 * The listener IMModel.init registers: IM state changes and received messages reach imModel
 * through it.
 */
class ConnectionListener(override val imModel: IMModel) : ImClientDelegate, InitCallback
