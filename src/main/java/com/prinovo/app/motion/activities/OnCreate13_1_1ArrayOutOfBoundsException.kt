package com.prinovo.app.motion.activities

/**
 * Unchecked exception type with no message, cause or added members.
 */
open class OnCreate13_1_1ArrayOutOfBoundsException : RuntimeException()
