package app.chat.ui.common.emoji.pager.data

/**
 * Page shape of the emoji grid: each page holds rows x columns entries of type T.
 */
class EmojiPagination<T>(val columns: Int, val rows: Int = 5) {

    val pageSize: Int
        get() = rows * columns
}
