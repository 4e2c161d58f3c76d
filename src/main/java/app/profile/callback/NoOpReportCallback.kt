package app.profile.callback

import app.filelog.FileLogComposer

/**
 * no-op [FileLogComposer.Listener] impl
 */
class NoOpReportCallback : FileLogComposer.Listener
