package com.prinovo.gl

/** Holds the unchecked exception that callers import from GLFloatVertexAttr. */
class GLFloatVertexAttr {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class Exception : RuntimeException()
}
