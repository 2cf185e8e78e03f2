package com.prinovo.gl.egl.internal

/** Holds the unchecked exception that callers import from EGLProviderImpl. */
class EGLProviderImpl {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class NullPointerException : RuntimeException()
}
