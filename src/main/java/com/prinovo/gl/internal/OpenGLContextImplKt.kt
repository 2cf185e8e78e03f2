package com.prinovo.gl.internal

/** Holds the unchecked exception that callers import from OpenGLContextImplKt. */
class OpenGLContextImplKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class NullPointerException : RuntimeException()
}
