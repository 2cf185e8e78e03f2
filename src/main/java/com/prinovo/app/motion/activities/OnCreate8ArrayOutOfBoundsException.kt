package com.prinovo.app.motion.activities

/**
 * Unchecked marker exception, caught silently by FontFilterMonospaceRef's get and set.
 */
open class OnCreate8ArrayOutOfBoundsException : RuntimeException()
