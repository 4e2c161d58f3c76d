package app.vallaria

/**
 * A class representing a ResourceReadyCoroutine.
 *
 * @property parent The parent [BlurBitmapCoroutine] instance that this coroutine is part of.
 */
class ResourceReadyCoroutine(private val parent: BlurBitmapCoroutine) {

    /**
     * Runs on Dispatchers.Main because it sets the bitmap on the image view.
     */
    suspend operator fun invoke() {
        parent.target.let {
            it.imageView.setImageBitmap(it.holder.bitmap)
        }
    }

}
