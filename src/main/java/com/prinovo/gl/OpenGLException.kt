package com.prinovo.gl

/**
 * Unchecked GL error with an optional message; the nested ParseException carries neither.
 */
class OpenGLException(message: String? = null) : RuntimeException(message) {

    class ParseException : RuntimeException()

}
