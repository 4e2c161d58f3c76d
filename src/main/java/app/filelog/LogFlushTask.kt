/*
 * Flushes buffered "olaa_log" output, then deletes the whole log folder if one is set.
 */
package app.filelog

import app.media.util.MediaUtils
import mmfile.MMFileFacade

object LogFlushTask : Runnable {
    override fun run() {
        MMFileFacade.flush("olaa_log")
        FileLogComposer.logDir?.let { MediaUtils.deleteDirectory(it) }
    }
}
