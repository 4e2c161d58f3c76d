/*
 * MMFile upload hook that reports every file as uploaded without sending it anywhere.
 */
package app.filelog

import mmfile.FileUploader
import java.io.File

object LogUploader : FileUploader {
    override fun upload(file: File?): Boolean {
        val msg = "File:$file"
        return true
    }
}
