package com.prinovo.gl

/**
 * Unchecked exception that requires a message; the nested IOException is unrelated to java.io.
 */
class OpenGLOutOfMemoryException(message: String) : RuntimeException(message) {

    class IOException : RuntimeException()

}
