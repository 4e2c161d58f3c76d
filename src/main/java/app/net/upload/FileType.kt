/*
 * Upload categories; the constant's name is sent as the type parameter, and only IMG triggers
 * compression.
 */
package app.net.upload

enum class FileType {
    IMG,
    AUDIO,
    VIDEO,
    ZIP,
    UNKNOWN
}
