/*
 * Busy-polls the entity's image upload flags on the executor thread, reporting progress until all
 * uploads succeed or one fails.
 */
package app.feed.upload

import android.os.Message
import app.feed.upload.FeedPublishModel.PublishEntity
import app.feed.upload.FeedPublishModel.handler

internal class PublishProgressTask(
    private val entity: PublishEntity,
    private val from: String
) : Runnable {

    override fun run() {
        // Starts the shown progress at 0.
        handler.sendMessage(Message.obtain(handler, 2, 0.0))
        var success = 0
        var lastSuccess = 0
        while (true) {
            val images = entity.images
            // The check uses the count from the previous pass, so the request follows one pass
            // after the last upload; an empty non-null list requests at once.
            if (images != null && success == images.size) {
                handler.sendMessage(Message.obtain(handler, 1, from))
                return
            }
            val current = entity.images
            success = 0
            if (current != null) {
                for (image in current) {
                    if (image.isUploadSuccess) {
                        success++
                    } else if (image.isUploadFailed) {
                        handler.sendEmptyMessage(3)
                        return
                    }
                }
            }
            // report progress only when the count of finished uploads changed
            if (lastSuccess != success) {
                // Scaled to at most 90, e.g. 2 of 3 images gives 60.0.
                handler.sendMessage(
                    Message.obtain(
                        handler,
                        2,
                        success * 1.0 / entity.images!!.size * 100 * 0.9
                    )
                )
            }
            lastSuccess = success
        }
    }

}
