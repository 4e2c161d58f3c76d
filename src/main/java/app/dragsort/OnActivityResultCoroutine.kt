/*
 * Invoking it as a suspend function shows a short toast carrying the tip_limit_video_size string
 * resource.
 */
package app.dragsort

import android.widget.Toast
import app.framework.R
import base.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import common.ui.UIUtils

/**
 * 提示视频大小超出限制
 */
class OnActivityResultCoroutine {

    suspend operator fun invoke(scope: CoroutineScope) {
        ToastUtils.show(UIUtils.getString(R.string.tip_limit_video_size), Toast.LENGTH_SHORT, false)
    }
}
