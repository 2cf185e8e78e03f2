package com.prinovo.app.motion.activities

/**
 * Unchecked exception type with no message, cause or added members.
 */
open class OnCreate5ArrayOutOfBoundsException : RuntimeException()
