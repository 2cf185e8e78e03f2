package com.prinovo.gl

/** Thrown when a shader stage fails to compile or a program fails to link; the message holds the GL log. */
class ShaderCompileError(message: String? = null) : RuntimeException(message) {

    class NullPointerException : RuntimeException()

}
