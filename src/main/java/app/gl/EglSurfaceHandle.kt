/*
 * Wraps an EGLSurface in an inline value class that rejects EGL_NO_SURFACE when it is built, so
 * every handle holds a real surface.
 */
package app.gl

import android.opengl.EGL14
import android.opengl.EGLSurface
import util.StringDecoder
import util.RandomUtils

@JvmInline
value class EglSurfaceHandle(val surface: EGLSurface) {

    init {
        // A failed require throws IllegalArgumentException, with the offending surface in its
        // message.
        require(surface !== EGL14.EGL_NO_SURFACE) {
            buildString {
                append(StringDecoder.decode("", -5))
                append(surface)
            }
        }
    }

    override fun toString(): String =
            buildString {
                append(RandomUtils.decode(-120, ""))
                append(surface)
                append(')')
            }

    companion object {
        /**
         * Uses ==, so two nulls count as the same surface and null never matches a non-null
         * surface.
         */
        @JvmStatic
        fun isSameSurface(first: EGLSurface?, second: EGLSurface?): Boolean = first == second
    }
}
