/*
 * A single no-argument hook; onFinished carries no result or error.
 */
package app.chat.im

/**
 * 刷新完成回调
 */
interface RefreshCallback {
    fun onFinished()
}
