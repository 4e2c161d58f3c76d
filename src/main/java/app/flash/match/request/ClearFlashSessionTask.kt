package app.flash.match.request

class ClearFlashSessionTask : Runnable {
    override fun run() {
        // ReportVallaRiaTask queues this after every uid in the set has been updated.
        FlashSessionModel.flashUidSet.clear()
    }

    companion object {
        val instance = ClearFlashSessionTask()
    }
}
