/*
 * Keeps an OlaaVideoView's SurfaceTexture in step with its TextureView. A new texture is stored
 * and, when a player exists, wrapped in a fresh Surface that is given to the underlying player.
 * Destruction clears the stored texture, and any updated frame hides the cover if it is showing.
 */
package app.video.cut

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import app.player.VodPlayer
import com.zenrodor.colombo.video.OlaaVideoView

/**
 * Surface 生命周期监听器。
 *
 * 监听 TextureView 的 SurfaceTexture 创建、销毁、更新等事件。
 * 在 Surface 可用时将 SurfaceTexture 设置给播放器和 VideoView，
 * Surface 销毁时清除相关引用。
 */
class VideoSurfaceListener(
    private val videoView: OlaaVideoView,
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
        videoView.surfaceTexture = surfaceTexture
        if (videoView.player != null) {
            (videoView.player!! as VodPlayer).player?.apply {
                // The earlier Surface is released before its replacement is created and passed to
                // setSurface.
                videoView.surface?.release()
                videoView.surface = Surface(videoView.surfaceTexture)
                setSurface(videoView.surface)
            }
        }
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // Only the texture that is still current is cleared, and returning true lets the
        // TextureView release it.
        if (videoView.surfaceTexture === surfaceTexture) {
            videoView.surfaceTexture = null;
        }
        return true;
    }

    override fun onSurfaceTextureSizeChanged(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int,
    ) {

    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        if (videoView.coverVisible) {
            videoView.hideCover()
        }
    }
}
