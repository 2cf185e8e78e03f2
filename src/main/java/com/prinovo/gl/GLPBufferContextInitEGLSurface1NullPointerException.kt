/*
 * Defines a plain RuntimeException subclass that adds no fields or behaviour of its own.
 */
package com.prinovo.gl

class GLPBufferContextInitEGLSurface1NullPointerException : java.lang.RuntimeException() {
}
