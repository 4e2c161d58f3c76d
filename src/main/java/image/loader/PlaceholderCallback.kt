package image.loader

import android.graphics.drawable.Drawable

/**
 * Placeholder Drawable的加载回调接口类
 */
interface PlaceholderCallback {
    //开始加载Placeholder
    fun onLoadStarted()

    //加载成功
    fun onLoadPlaceholder(placeholder: Drawable)

    //加载被取消
    fun onLoadCleared()

    //加载失败
    fun onLoadFailed()
}
