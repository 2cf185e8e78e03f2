package com.prinovo.gl.egl

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `FEGLContext$ParseException` : RuntimeException()
