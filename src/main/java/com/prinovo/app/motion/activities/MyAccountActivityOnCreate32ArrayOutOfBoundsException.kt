package com.prinovo.app.motion.activities

/**
 * Unchecked, subclassable exception that adds nothing to RuntimeException and takes no message.
 */
open class MyAccountActivityOnCreate32ArrayOutOfBoundsException : RuntimeException()
