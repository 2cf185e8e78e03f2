/*
 * Defines an abstraction over one EGL display: choosing configs, creating and destroying contexts
 * and pbuffer or window surfaces, swapping buffers, setting presentation time, making a context
 * current and querying surface attributes. Callers get an instance through the companion's create,
 * which asks a DisplayProvider for display 0. Config, context and surface attributes are passed as
 * maps from Int attribute keys to Int values. The querySurfaceSize extension combines two
 * querySurface calls into a width and height pair.
 */
package app.gl

import shared.strings.StringConstants
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLSurface
import android.view.Surface
import util.StringDecoder
import util.RandomUtils

interface EglDriver {
    companion object {
        /** The driver of the default display. */
        fun create(provider: DisplayProvider): EglDriver =
                checkNotNull(provider.getEglDriver()) { "no EGL display" }
    }

    interface DisplayProvider {
        /**
         * Returns null when no driver exists for displayId, which create turns into an exception.
         */
        fun getEglDriver(displayId: Int = 0): EglDriver?
    }

    fun chooseConfigs(
            attributeList: Map<Int, Int>
    ): List<EGLConfig>

    fun createContext(
            config: EGLConfig,
            sharedContext: EGLContext?,
            contextConfig: Map<Int, Int>
    ): EGLContext

    fun destroyContext(
            context: EGLContext
    )

    fun createPbufferSurface(
            config: EGLConfig,
            surfaceConfig: Map<Int, Int>
    ): EGLSurface

    fun createWindowSurface(
            config: EGLConfig,
            surface: Surface,
            surfaceConfig: Map<Int, Int> = emptyMap()
    ): EGLSurface

    fun destroySurface(
            surface: EGLSurface
    )

    fun swapBuffers(
            surface: EGLSurface
    )

    fun setPresentationTime(
            surface: EGLSurface,
            time: Long
    )

    fun makeCurrent(
            contextAndSurfaces: EglContextAndSurfaces?
    )

    fun querySurface(
            surface: EGLSurface,
            attribute: Int
    ): Int

    /**
     * Holds a major and minor version number; toString puts each number after a decoded prefix and
     * ends with a closing parenthesis.
     */
    data class Version(
            val major: Int,
            val minor: Int
    ) {
        override fun toString(): String =
            buildString {
                append(RandomUtils.decode(55, ""))
                append(major)
                append(RandomUtils.decode(116, ""))
                append(minor)
                append(')')
            }
    }

    /**
     * The draw and read surfaces may be different surfaces. Each handle has already rejected
     * EGL_NO_SURFACE in its own constructor.
     */
    data class EglContextAndSurfaces(
            val drawSurface: EglSurfaceHandle,
            val readSurface: EglSurfaceHandle,
            val context: EglContextHandle
    ) {
        override fun toString(): String =
            buildString {
                append(StringDecoder.decode("", 212))
                append(drawSurface)
                append(StringDecoder.decode(StringConstants.ENCODED_SEPARATOR, 3))
                append(readSurface)
                append(StringDecoder.decode("", 92))
                append(context)
                append(')')
            }
    }
}

/** Width and height of [surface]. */
fun EglDriver.querySurfaceSize(surface: EGLSurface): Pair<Int, Int> =
        Pair(querySurface(surface, EGL14.EGL_WIDTH), querySurface(surface, EGL14.EGL_HEIGHT))
