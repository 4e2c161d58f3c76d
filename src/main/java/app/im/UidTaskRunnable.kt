package app.im

import app.flash.match.request.VallaRiaRepository

/**
 * Carries one data string so VallaRiaRepository.handleData can run on an executor.
 */
class UidTaskRunnable(private val data: String) : Runnable {

    override fun run() {
        VallaRiaRepository.handleData(this.data)
    }
}
