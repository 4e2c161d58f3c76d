/*
 * Mutable holder for a load's context, URL, view and ImageTarget callback.
 */
package image.request

import image.loader.ImageTarget

class ImageHolder() {
    var context: Any? = null

    var url: String? = null

    var callback: ImageTarget? = null

    var view: Any? = null
}
