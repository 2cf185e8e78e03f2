package com.prinovo.app.motion.activities

/**
 * Open, unchecked RuntimeException subclass; it carries no message, cause or extra state.
 */
open class MyAccountActivityFirebaseAuthStateChanged6NullPointerException : RuntimeException()
