/*
 * Declares a bare unchecked exception type without a message, fields or methods.
 */
package com.prinovo.gl

class GLPBufferContextInitEGLSurface2NullPointerException : java.lang.RuntimeException() {
}
