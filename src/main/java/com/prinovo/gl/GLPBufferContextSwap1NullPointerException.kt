/*
 * Provides an empty RuntimeException subclass, constructed only through its no-argument
 * constructor.
 */
package com.prinovo.gl

class GLPBufferContextSwap1NullPointerException : java.lang.RuntimeException() {
}
