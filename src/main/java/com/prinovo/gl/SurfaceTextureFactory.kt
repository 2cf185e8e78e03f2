package com.prinovo.gl

/** Holds the unchecked exception that callers import from SurfaceTextureFactory. */
class SurfaceTextureFactory {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class IOException : RuntimeException()
}
