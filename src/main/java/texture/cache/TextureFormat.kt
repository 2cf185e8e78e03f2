package texture.cache

import android.opengl.GLES20

/** Pixel layout of a texture: its GL format and pixel type. */
enum class TextureFormat(val glFormat: Int, val glType: Int, val bytesPerPixel: Int, val hasAlpha: Boolean) {
    /** 8 bits per channel with alpha. */
    RGBA(GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, 4, true),

    /** 16-bit colour with no alpha, for caches of many frames. */
    COMPACT(GLES20.GL_RGB, GLES20.GL_UNSIGNED_SHORT_5_6_5, 2, false);

    companion object {
        val DEFAULT = RGBA
    }
}
