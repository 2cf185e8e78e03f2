/*
 * Maps each display id to an EGL driver, built on first request by getting and initializing the
 * display through EGL14 and passing it with its reported version to a pluggable factory. A
 * non-null driver is kept per id and returned by later calls without going back to EGL.
 */
package app.gl.egl

import android.opengl.EGL14
import android.opengl.EGLDisplay
import app.gl.EglDriver
import com.prinovo.gl.egl.EGLException
import com.prinovo.gl.egl.internal.EGLProviderImpl
import util.StringDecoder

class EglDisplayCache(private val eglFactory: (EGLDisplay, EglDriver.Version) -> EglDriver? = DefaultDisplayFactory): EglDriver.DisplayProvider {
    private val displays = mutableMapOf<Int, EglDriver?>()

    override fun getEglDriver(id: Int): EglDriver? {
        var provider = displays[id]
        if (provider == null) {
            val display = EGL14.eglGetDisplay(id)
            // Failure throws with the current EGL error code and caches nothing.
            if (display == EGL14.EGL_NO_DISPLAY) throw EGLException(EGL14.eglGetError(), StringDecoder.decode("", 5))

            val version: IntArray? = IntArray(2)
            // The major version goes into slot 0 and the minor into slot 1 of one array, so EGL
            // 1.4 gives [1, 4].
            if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
                throw EGLException(EGL14.eglGetError(), StringDecoder.decode("", 135))
            }

            provider = eglFactory(display, EglDriver.Version(version!![0], version[1]))
            displays.put(id, provider)
        }
        return provider
    }

    object DefaultDisplayFactory: (EGLDisplay, EglDriver.Version) -> EglDriver? {
        override fun invoke(display: EGLDisplay, eglVersion: EglDriver.Version): EglDriver? {
            // A construction failure of this exception type gives null instead of propagating.
            try {
                return EglBackendImpl(display, eglVersion)
            } catch (e: EGLProviderImpl.NullPointerException) {
                return null
            }
        }
    }
}
