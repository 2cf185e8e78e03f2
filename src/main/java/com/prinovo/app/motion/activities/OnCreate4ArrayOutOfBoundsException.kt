package com.prinovo.app.motion.activities

/**
 * Unchecked marker exception, caught silently by FontFilterSerifRef's get and set.
 */
open class OnCreate4ArrayOutOfBoundsException : RuntimeException()
