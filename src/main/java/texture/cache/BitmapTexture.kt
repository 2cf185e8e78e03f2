/*
 * Uploads a Bitmap into a new GL 2D texture at construction and exposes it as a CachedFrame. The
 * constructor selects the texture unit, binds, sets linear filtering and the wrap mode, uploads
 * level 0, then records the allocation with GlContextStats. release deletes the texture once and
 * clears isValid, after which frameCount throws; rotation and duration always throw
 * UnsupportedOperationException.
 */
package texture.cache

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import java.lang.ref.WeakReference

class BitmapTexture(bitmap: Bitmap, wrap: WrapMode, texUnitID: Int) : CachedFrame {
    private val textureId = createLabeledTexture(util.StringDecoder.h(-5, ""))
    private val bitmapRef = WeakReference(bitmap);
    override val width = bitmap.width
    override val height = bitmap.height
    /**
     * Yields the GL texture id while valid; after release it throws IllegalStateException.
     */
    override val frameCount: Int
        get() {
            if(!isValid) throw IllegalStateException()
            return textureId
        }

    override val rotation: Int
        get() = throw UnsupportedOperationException()

    override val duration: Int
        get() = throw UnsupportedOperationException()

    private val hasAlpha = bitmap.hasAlpha()
    fun hasAlphaChannel():Boolean = hasAlpha

    /**
     * Estimated bytes: 4 per pixel with alpha, else 3, e.g. 100x50 with alpha gives 20000.
     */
    override val size: Int = (width*height*(if(hasAlphaChannel()) 4 else 3))

    private var valid = true
    val isValid get() = valid

    private var generationId: Int = 0

    init {
        // The unit is activated before binding so the parameters and upload below apply to this
        // texture on that unit.
        GLES20.glActiveTexture(texUnitID)
        checkError()

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        checkError()

        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        checkError()

        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrap.wrapMode)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrap.wrapMode)
        checkError()

        // Level 0 takes the bitmap's own format and dimensions.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        // The error text lists the bitmap, its size, config, alpha, premultiplied flag and
        // generation.
        checkErrorWith {
            util.StringDecoder.h("", 135) + bitmap + util.StringDecoder.h("", 65) + bitmap.width + ',' + bitmap.height +
                    util.StringDecoder.h("", 3) + bitmap.config?.name + util.StringDecoder.h("", 3) + bitmap.hasAlpha() +
                    util.StringDecoder.h("", 817) + bitmap.isPremultiplied + util.StringDecoder.h("", 117) + bitmap.generationId
        }

        // Stats receive the bitmap's real byteCount, which can differ from size.
        GlContextStats.recordAllocation(textureId, bitmap.width, bitmap.height, bitmap.byteCount)
        generationId = bitmap.generationId
    }

    override fun release() {
        // The flag is cleared before deleting, so repeated calls delete nothing more.
        if(isValid)
        {
            valid = false;
            deleteTexture(textureId)
        }
    }
}
