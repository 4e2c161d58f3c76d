package app.chat.im.report

import framework.utils.work.BackgroundTask

class CheatCameraGrantedAction(val holder: CheatPhotoSourceListener) : BackgroundTask() {
    override fun call() {
        // Set as onGranted in CheatPhotoSourceListener; opens the image selector's camera.
        holder.activity.imageSelector.openCamera()
    }
}
