/*
 * Turns the polling tasks' messages into model calls on the handler's thread: 1 sends the publish
 * request with obj as the category, 2 reports a Double percentage truncated to Int, and 3 reports
 * failure.
 */
package app.feed.upload

import android.os.Handler
import android.os.Message
import app.feed.upload.FeedPublishModel.onPublishResult
import app.feed.upload.FeedPublishModel.publishState
import app.feed.upload.FeedPublishModel.sendPublishRequest

/***********************
 * 进度栏Handler
 **********************/
internal class PublishHandler : Handler() {

    public override fun dispatchMessage(msg: Message) {
        super.dispatchMessage(msg)
        when (msg?.what) {
            1 -> {
                sendPublishRequest(publishState.value!!, msg?.obj as String)
            }
            2 -> {
                onPublishResult((msg?.obj as Double).toInt())
            }
            3 -> {
                onPublishResult(-1)
            }
        }
    }
}
