package app.logging

/**
 * One output of [app.log.ImLogger]: each call carries the tag, the source position, the process
 * id, the calling and main thread ids and the message.
 */
interface ImLogSink {

    fun verbose(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?)

    fun debug(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?)

    fun info(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?)

    fun warn(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?)

    fun error(tag: String, filename: String, funcname: String, line: Int, pid: Int, tid: Long, mainTid: Long, msg: String?)
}
