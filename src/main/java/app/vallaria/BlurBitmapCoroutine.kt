package app.vallaria

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import c.A.N
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A class representing a Blur Bitmap Coroutine.
 *
 * @property target The target [AvatarImageTarget] for the coroutine.
 * @property drawable The drawable object associated with the coroutine.
 */
class BlurBitmapCoroutine(
    val target: AvatarImageTarget,
    private val drawable: Drawable
) {

    suspend operator fun invoke() {
        // Blur the avatar once and keep it on the holder
        if (target.holder.bitmap == null) {
            val context: Context = target.imageView.context
            // The resource must be a BitmapDrawable, or the cast throws before any bitmap is
            // stored.
            target.holder.bitmap = N.a(
                context,
                (drawable as BitmapDrawable).bitmap,
                25,
                0.7f
            )
        }
        // The blur runs on the caller's dispatcher; only the view update switches to the main
        // thread.
        withContext(Dispatchers.Main) {
            ResourceReadyCoroutine(this@BlurBitmapCoroutine)()
        }
    }
}
