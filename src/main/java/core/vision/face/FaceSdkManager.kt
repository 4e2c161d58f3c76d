package core.vision.face

import android.content.Context
import talvotix.model.ModelPath

/**
 * The face detection setup: the model's app key and how often and at what scale faces, hands and
 * objects are detected. The camera filters read these.
 */
class FaceSdkManager private constructor() {
    var context: Context? = null
    var modelPath: ModelPath? = null
    var detectConfig: Any? = null
    var faceFrame = 0
    var faceScale = 0
    var handFrame = 0
    var handScale = 0
    var objectScale = 0

    fun init(context: Context, modelPath: ModelPath) {
        this.context = context.applicationContext
        this.modelPath = modelPath
    }

    fun setDetectParams(config: Any?, faceFrame: Int, faceScale: Int, handFrame: Int, handScale: Int, objectScale: Int) {
        this.detectConfig = config
        this.faceFrame = faceFrame
        this.faceScale = faceScale
        this.handFrame = handFrame
        this.handScale = handScale
        this.objectScale = objectScale
    }

    companion object {
        private val instance = FaceSdkManager()

        @JvmStatic
        fun getInstance(): FaceSdkManager = instance
    }
}
