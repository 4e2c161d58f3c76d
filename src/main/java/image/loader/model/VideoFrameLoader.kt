package image.loader.model

import android.graphics.Bitmap
import e.c.a.d.a.d_2
import e.c.a.d.a_2
import e.c.a.d.c.u
import e.c.a.d.c.v
import e.c.a.d.c.y
import e.c.a.d.i_2
import e.c.a.d.m_2
import e.c.a.j_2
import java.security.MessageDigest

class VideoFrameLoader : u<VideoFrameModel, Bitmap> {

    override fun a(model: VideoFrameModel, width: Int, height: Int, options: m_2): u.a_2<Bitmap> {
        return u.a_2(VideoFrameKey(model), VideoFrameFetcher(model))
    }

    /**
     * An empty videoPath is rejected, so a model with the default path is never handled.
     */
    override fun a(model: VideoFrameModel): Boolean {
        return model.videoPath.isNotEmpty()
    }

    inner class VideoFrameKey(private val model: VideoFrameModel) : i_2 {
        override fun a(digest: MessageDigest) {
            // Key identity is the toString text, which covers only videoPath and pts.
            digest.update(model.toString().toByteArray(i_2.a))
        }

        /**
         * equals and hashCode use the same string as the digest, so all three stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            return other is VideoFrameKey && model.toString() == other.model.toString()
        }

        override fun hashCode(): Int {
            return model.toString().hashCode()
        }
    }

    inner class VideoFrameFetcher(private val model: VideoFrameModel) : d_2<Bitmap> {
        override fun a(): Class<Bitmap> {
            return Bitmap::class.java
        }

        override fun b() {
            //nothing to clean up
        }

        override fun cancel() {
            //nothing to cancel
        }

        override fun a(priority: j_2, callback: d_2.a_2<in Bitmap>) {
            // When transformer is null the callback is never invoked, and the load receives no
            // result.
            transformer?.let {
                callback.a(it(model))
            }
        }

        override fun getDataSource(): a_2 {
            return a_2.LOCAL
        }
    }

    companion object {
        /**
         * Shared by every loader instance and must be set before frames are requested.
         */
        var transformer: ((VideoFrameModel) -> Bitmap)? = null
    }

    class Factory : v<VideoFrameModel, Bitmap> {
        override fun a(multiFactory: y): u<VideoFrameModel, Bitmap> {
            // Returns a new loader on every call. It has no state of its own.
            return VideoFrameLoader()
        }

        override fun a() {
            //nothing to do
        }

    }
}
