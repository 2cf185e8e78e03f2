/*
 * Declares an unchecked exception that carries no message, cause or extra members.
 */
package com.prinovo.gl

class GLPBufferContextInitEGLContext1NullPointerException : java.lang.RuntimeException() {
}
