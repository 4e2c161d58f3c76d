package app.imagebrowser

import app.common.imagebrowser.view.photo.PhotoViewListeners

/**
 * Tap callback for a page's PhotoView, created once per page.
 */
class PhotoTapListener(val adapter: ImagePagerAdapter): PhotoViewListeners.ViewTapListener
