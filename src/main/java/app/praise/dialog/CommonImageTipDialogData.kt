/*
 * Holds one pager page's title, body text and image; a non-empty imageUrl takes precedence over
 * imageResID.
 */
package app.praise.dialog

data class CommonImageTipDialogData(
        var title: String = "",
        var contentInfo: String = "",
        var imageUrl: String = "",
        var imageResID: Int = 0,
) {
    override fun toString(): String {
        return "CommonImageTipDialogData(title=$title, contentInfo=$contentInfo, imageUrl=$imageUrl, imageResID=$imageResID)"
    }
}
