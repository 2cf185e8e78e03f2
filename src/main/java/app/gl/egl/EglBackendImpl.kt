/*
 * Wraps EGL14 calls against one display fixed at construction. Each operation checks the EGL
 * return value and turns a failure into an EGLException carrying the code from eglGetError.
 * Attribute maps are turned into EGL_NONE-terminated int arrays before being passed on. New
 * surfaces go through EglSurfaceHandle and new contexts through EglContext.validate before being
 * returned.
 */
package app.gl.egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.view.Surface
import cipher.StringCipher
import com.prinovo.gl.egl.EGLException
import util.StringDecoder
import app.gl.EglContext
import app.gl.EglDriver
import app.gl.EglSurfaceHandle

/**
 * Implementation of [EglDriver] talking to EGL14 directly.
 */
public class EglBackendImpl(
        private val display: EGLDisplay,
        private val version: EglDriver.Version) : EglDriver {

    /**
     * EGL writes the queried value into the first slot of a one-element array, which is then
     * returned.
     */
    override fun querySurface(surface: EGLSurface, attribute: Int): Int {
        val result = IntArray(1)
        if (!EGL14.eglQuerySurface(display, surface, attribute, result, 0)) {
            throw EGLException(EGL14.eglGetError(), StringDecoder.decode("", 5))
        }
        return result[0]
    }

    /**
     * A result of EGL_NO_SURFACE is treated as failure; any other handle is returned only after it
     * passes requireValid.
     */
    override fun createWindowSurface(config: EGLConfig, surface: Surface, surfaceConfig: Map<Int, Int>): EGLSurface {
        val egl = EGL14.eglCreateWindowSurface(display, config, surface, surfaceConfig.toAttributes(), 0)
        if (egl === EGL14.EGL_NO_SURFACE) {
            throw EGLException(EGL14.eglGetError(), StringDecoder.decode("", 115))
        }
        return egl.requireValid()
    }

    /**
     * A null shared context becomes EGL_NO_CONTEXT, so the new context shares no objects. A result
     * of EGL_NO_CONTEXT throws; any other result must pass validate.
     */
    override fun createContext(config: EGLConfig, sharedContext: EGLContext?, contextConfig: Map<Int, Int>): EGLContext =
            EGL14.eglCreateContext(display, config, sharedContext.orNoContext(), contextConfig.toAttributes(), 0)
                    .also {
                        if (it === EGL14.EGL_NO_CONTEXT) {
                            throw EGLException(EGL14.eglGetError(), StringDecoder.decode("", -60))
                        }
                    }.validate()

    /**
     * Works like createWindowSurface but without a native window. Size and other options come only
     * from surfaceConfig.
     */
    override fun createPbufferSurface(config: EGLConfig, surfaceConfig: Map<Int, Int>): EGLSurface =
            EGL14.eglCreatePbufferSurface(display, config, surfaceConfig.toAttributes(), 0).also {
                if (it === EGL14.EGL_NO_SURFACE) {
                    throw EGLException(EGL14.eglGetError(), StringDecoder.decode("", 3))
                }
            }.requireValid()

    /**
     * For example, with 200 matching configs the 128-slot pass reports 128, which is not below the
     * buffer size, so it is retried; the 256-slot pass reports 200 and returns those 200. Exactly
     * 128 matches also forces a second pass.
     */
    override fun chooseConfigs(attributeList: Map<Int, Int>): List<EGLConfig> {
        val numConfigs = IntArray(1)
        val attribs = attributeList.toAttributes()
        // Doubles the buffer size until EGL reports fewer matches than the buffer can hold.
        val configuration = generateSequence(128) { it * 2 }.firstNotNullOfOrNull { size ->
            val configs = arrayOfNulls<EGLConfig?>(size)
            if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, configs.size, numConfigs, 0)) {
                throw EGLException(EGL14.eglGetError(), StringDecoder.decode("", -84))
            }
            val realNumConfigs = numConfigs[0]
            // Only the first realNumConfigs slots are kept, and each must be non-null or
            // checkNotNull throws IllegalStateException.
            if (realNumConfigs < configs.size) configs.take(realNumConfigs).map {
                checkNotNull(it) { StringDecoder.decode("", 5) } } else null
        }

        if (configuration == null) {
            throw NoSuchElementException(StringDecoder.decode("", 5))
        } else {
            return configuration
        }
    }

    /**
     * Passing null releases the current binding by making no surfaces and no context current on
     * this display.
     */
    override fun makeCurrent(contextAndSurfaces: EglDriver.EglContextAndSurfaces?) {
        if (contextAndSurfaces == null) {
            val success = EGL14.eglMakeCurrent(
                    display,
                    EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            if (!success) {
                throw EGLException(EGL14.eglGetError(), StringDecoder.decode("", 32))
            }
        } else {
            // The draw and read surfaces may differ; both come from the supplied wrapper together
            // with its context.
            val success = EGL14.eglMakeCurrent(
                    display,
                    contextAndSurfaces.drawSurface.surface, contextAndSurfaces.readSurface.surface, contextAndSurfaces.context.context)
            if (!success) {
                throw EGLException(EGL14.eglGetError(), StringDecoder.decode("", 32))
            }
        }
    }

    override fun destroyContext(context: EGLContext) {
        if (!EGL14.eglDestroyContext(display, context)) {
            throw EGLException(EGL14.eglGetError(), StringCipher.decrypt(75, ""))
        }
    }

    override fun destroySurface(surface: EGLSurface) {
        if (!EGL14.eglDestroySurface(display, surface)) {
            throw EGLException(EGL14.eglGetError(), StringDecoder.decode("", 6))
        }
    }

    /**
     * Uses the EGL_ANDROID_presentation_time extension, where time is in nanoseconds. It takes
     * effect for the next swapBuffers on this surface.
     */
    override fun setPresentationTime(surface: EGLSurface, time: Long) {
        if (!EGLExt.eglPresentationTimeANDROID(display, surface, time)) {
            throw EGLException(EGL14.eglGetError(),
                    StringDecoder.decode("", -19))
        }
    }

    /**
     * Posts the back buffer of this surface. A false return throws instead of being ignored.
     */
    override fun swapBuffers(surface: EGLSurface) {
        if (!EGL14.eglSwapBuffers(display, surface)) {
            throw EGLException(EGL14.eglGetError(), StringCipher.decrypt(27, ""))
        }
    }

    private companion object
}

/** EGL's attribute list: key, value ..., EGL_NONE. */
private fun Map<Int, Int>.toAttributes(): IntArray =
        (entries.flatMap { listOf(it.key, it.value) } + EGL14.EGL_NONE).toIntArray()

/**
 * Returns the surface only after EglSurfaceHandle has been built from it.
 */
private fun EGLSurface.requireValid(): EGLSurface = EglSurfaceHandle(this).surface

private fun EGLContext?.orNoContext(): EGLContext = this ?: EGL14.EGL_NO_CONTEXT

/**
 * checkNotNull throws IllegalStateException when EglContext.validate returns null.
 */
private fun EGLContext.validate(): EGLContext = checkNotNull(EglContext.validate(this))
