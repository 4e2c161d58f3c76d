package app.dragsort

/** The extension of a file name: the text after its last dot, empty when it has none. */
object FileExtension {
    fun getExtension(path: String?): String {
        if (path == null) {
            return ""
        }
        val name = path.substring(path.lastIndexOf('/') + 1)
        val dot = name.lastIndexOf('.')
        return if (dot < 0) "" else name.substring(dot + 1)
    }
}
