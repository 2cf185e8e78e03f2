package app.gl

import android.opengl.EGL14
import android.opengl.EGLContext

/** An EGL context that is not EGL_NO_CONTEXT. */
@JvmInline
value class EglContextHandle(val context: EGLContext) {

    init {
        require(context !== EGL14.EGL_NO_CONTEXT) { "no context: $context" }
    }

    override fun toString(): String = "EglContextHandle($context)"
}
