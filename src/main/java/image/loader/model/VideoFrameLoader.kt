/*
 * Plugs VideoFrameModel into Glide as a loader that yields a Bitmap. Glide calls handles and then
 * buildLoadData, which pairs a cache key with a fetcher. The fetcher hands the model to the shared
 * transformer function and passes the resulting bitmap back. register must run, and transformer
 * must be assigned, before any VideoFrameModel is requested.
 */
package image.loader.model

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.security.MessageDigest

class VideoFrameLoader : ModelLoader<VideoFrameModel, Bitmap> {

    override fun buildLoadData(model: VideoFrameModel, width: Int, height: Int, options: Options): ModelLoader.LoadData<Bitmap> {
        return ModelLoader.LoadData(VideoFrameKey(model), VideoFrameFetcher(model))
    }

    override fun handles(model: VideoFrameModel): Boolean {
        // An empty videoPath makes Glide skip this loader for the model.
        return model.videoPath.isNotEmpty()
    }

    inner class VideoFrameKey(private val model: VideoFrameModel) : Key {
        /**
         * The key comes from toString, which covers videoPath and pts, so equals, hashCode and the
         * disk-cache digest all agree.
         */
        override fun updateDiskCacheKey(digest: MessageDigest) {
            digest.update(model.toString().toByteArray(Key.CHARSET))
        }

        override fun equals(other: Any?): Boolean {
            return other is VideoFrameKey && model.toString() == other.model.toString()
        }

        override fun hashCode(): Int {
            return model.toString().hashCode()
        }
    }

    inner class VideoFrameFetcher(private val model: VideoFrameModel) : DataFetcher<Bitmap> {
        override fun getDataClass(): Class<Bitmap> {
            return Bitmap::class.java
        }

        override fun cleanup() {
            //nothing to clean up
        }

        override fun cancel() {
            //nothing to cancel
        }

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
            // The transformer runs on whatever thread Glide calls loadData on, and its bitmap goes
            // straight to onDataReady.
            transformer?.let {
                callback.onDataReady(it(model))
            }
        }

        override fun getDataSource(): DataSource {
            return DataSource.LOCAL
        }
    }

    companion object {
        var transformer: ((VideoFrameModel) -> Bitmap)? = null

        private var registered = false

        /** Puts this loader into Glide's registry once, ahead of the built-in loaders. */
        fun register(context: Context) {
            if (!registered) {
                Glide.get(context).registry.prepend(VideoFrameModel::class.java, Bitmap::class.java, Factory())
                registered = true
            }
        }
    }

    class Factory : ModelLoaderFactory<VideoFrameModel, Bitmap> {
        /**
         * Each build returns a new loader; the loader keeps no state of its own, because
         * transformer lives in the companion object.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<VideoFrameModel, Bitmap> {
            return VideoFrameLoader()
        }

        override fun teardown() {
            //nothing to do
        }

    }
}
