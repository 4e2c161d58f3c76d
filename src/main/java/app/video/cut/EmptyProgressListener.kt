/*
 * Error listener whose onError ignores every error type, flag and message.
 */
package app.video.cut

import app.media.callback.ErrorListener

/**
 * 空错误监听器。
 *
 * 空实现的错误监听器，用于占位。
 */
object EmptyProgressListener : ErrorListener {

    override fun onError(errType: Int, flags: Int, msg: String?) {

    }

}
