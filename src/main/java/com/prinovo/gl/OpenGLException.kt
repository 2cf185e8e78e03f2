package com.prinovo.gl

class OpenGLException {

    class ParseException : RuntimeException()

}
