/*
 * Gathers image paths picked one at a time and hands the wrapped listener one array once the count
 * equals MediaPickerReceiver.getSelectedCount(); with 3, only the third call delivers. When the
 * receiver is not ready, each path goes out alone at once.
 */
package app.dragsort

class MultiImageSelectListener(val listener: MediaPickerReceiver.ImagesSelectListener?) : MediaPickerReceiver.ImageSelectListener {
    private var selectedCount = 0
    private val selectedImages = mutableListOf<String?>()

    override fun onImageSelect(imagePath: String?) {
        if (!MediaPickerReceiver.isReady()) {
            listener?.onImageSelect(arrayOf(imagePath))
            return
        }
        selectedCount++
        selectedImages.add(imagePath)
        if (MediaPickerReceiver.isReady()) {
            if (selectedCount == MediaPickerReceiver.getSelectedCount()) {
                listener?.onImageSelect(selectedImages.toTypedArray())
            }
        }
    }
}
