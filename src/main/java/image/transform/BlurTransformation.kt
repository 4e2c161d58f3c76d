package image.transform

import android.graphics.Bitmap
import c.A.N
import app.context.AppContextHolder
import e.c.a.d.b.a.d_2
import e.c.a.d.d.a.f_2
import e.c.a.d.i_2
import e.c.a.j.m_2
import java.security.MessageDigest

internal class BlurTransformation(private val blurRadius: Int, private val blurScale: Float) : f_2() {
    private val version = 3

    /**
     * Changing version changes both the bytes fed to the digest and the hash code.
     */
    private val cacheKey = javaClass.name + "." + version
    private val cacheKeyBytes = cacheKey.toByteArray(i_2.a)

    override fun a(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
    }

    /**
     * Equality looks at blurRadius only. This matches hashCode, which mixes the key hash with
     * blurRadius alone.
     */
    override fun equals(other: Any?): Boolean {
        return other is BlurTransformation && blurRadius == other.blurRadius
    }

    override fun hashCode(): Int {
        return m_2.a(cacheKey.hashCode(), m_2.b(blurRadius))
    }

    /**
     * Blurs toTransform with the stored radius and scale through the app context.
     */
    override fun a(pool: d_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return N
            .a(AppContextHolder.context, toTransform, blurRadius, blurScale)
    }
}
