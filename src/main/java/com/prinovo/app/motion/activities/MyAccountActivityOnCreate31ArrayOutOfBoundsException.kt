package com.prinovo.app.motion.activities

/**
 * Open RuntimeException subclass without a message, cause or any added state.
 */
open class MyAccountActivityOnCreate31ArrayOutOfBoundsException : RuntimeException()
