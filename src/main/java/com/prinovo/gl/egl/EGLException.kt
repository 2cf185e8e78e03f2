/*
 * Unchecked EGL failure that keeps the numeric error code and the name of the failing function.
 * Its message is built from StringDecoder text, the stringError() and hexError() results and
 * functionName.
 */
package com.prinovo.gl.egl

import app.gl.hexError
import app.gl.stringError
import util.StringDecoder

class EGLException(val error: Int, private val functionName: String) : RuntimeException() {

    class IOException : RuntimeException()

    /**
     * Rebuilt on every read, since the superclass got no message. trimIndent removes the shared
     * indentation and any blank first or last line.
     */
    override val message: String
        get() {
            val stringBuilder = StringBuilder().apply {
                append(StringDecoder.decode("", 5))
                append(this@EGLException.stringError())
                append(StringDecoder.decode("", 925))
                append(this@EGLException.hexError())
                append(StringDecoder.decode("", 1581))
                append(functionName)
                append(StringDecoder.decode("", 55))
            }
            return stringBuilder.toString().trimIndent()
        }

}
