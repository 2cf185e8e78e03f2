/*
 * Extensions that render an EGLException's error code either as hex or as EGL's named error
 * string.
 */
package app.gl

import android.opengl.GLUtils
import com.prinovo.gl.egl.EGLException

fun EGLException.hexError(): String = Integer.toHexString(error)

fun EGLException.stringError(): String = GLUtils.getEGLErrorString(error)
