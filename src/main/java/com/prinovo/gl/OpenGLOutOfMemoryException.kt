package com.prinovo.gl

internal class OpenGLOutOfMemoryException {

    class IOException : RuntimeException()

}
