package app.im

import app.im2.IMModel

/**
 * Told of IM state changes through ImStateListener, which stores each state on imModel.
 */
interface InitCallback {
    val imModel: IMModel
}
