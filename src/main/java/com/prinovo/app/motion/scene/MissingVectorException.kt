/*
 * Declares an unchecked exception type that carries no message or cause.
 */
package com.prinovo.app.motion.scene

class MissingVectorException : RuntimeException()
