package app.feed.upload

import android.os.Message
import app.feed.upload.FeedPublishModel.PublishEntity
import app.feed.upload.FeedPublishModel.handler

internal class VideoWaitTask(
    private val entity: PublishEntity,
    private val from: String
) : Runnable {

    /**
     * Spins on the executor thread until the entity status equals 95, then asks the handler to
     * send the publish request; a failed upload (status -1) ends the wait with message 3 instead.
     */
    override fun run() {
        handler.sendMessage(Message.obtain(handler, 2, 0.0))
        while (true) {
            if (entity.video!!.isUploadComplete(entity)) {
                break
            }
            if (entity.status == -1) {
                handler.sendEmptyMessage(3)
                return
            }
        }
        handler.sendMessage(Message.obtain(handler, 1, from))
    }

}
