/*
 * Static helpers for EGL contexts: rejecting EGL_NO_CONTEXT, comparing two contexts, describing
 * one as text and hashing it. validate returns null and isSameContext returns false when the
 * ParseException type named in their catch blocks is raised.
 */
package app.gl

import android.opengl.EGL14
import android.opengl.EGLContext
import com.prinovo.gl.egl.`FEGLContext$ParseException`
import util.StringDecoder

object EglContext {
    // Rejects EGL_NO_CONTEXT (by identity) and hands back the given context.
    @JvmStatic
    fun validate(context: EGLContext): EGLContext? {
        try {
            require(context !== EGL14.EGL_NO_CONTEXT) {
                "${StringDecoder.decode("", 897)}${context}"
            }
            return context
        } catch (e: `FEGLContext$ParseException`) {
            return null
        }
    }

    @JvmStatic
    fun isSameContext(first: EGLContext?, second: EGLContext?): Boolean {
        try {
            // Kotlin == calls equals, so two nulls compare equal and a null against a non-null
            // gives false.
            return first == second
        } catch (e: `FEGLContext$ParseException`) {
            return false
        }
    }

    @JvmStatic
    fun describe(context: EGLContext): String {
        // The result is a decoded prefix, then the context's own toString, then a closing
        // parenthesis.
        return buildString {
            append(StringDecoder.decode("", 27))
            append(context)
            append(')')
        }
    }

    @JvmStatic
    fun contextHash(context: EGLContext): Int = context.hashCode()
}
